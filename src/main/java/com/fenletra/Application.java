package com.fenletra;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.context.annotation.EnableAspectJAutoProxy;

/**
 * Spring 配置：MyBatis Dao、缓存，以及 AopContext.currentProxy() 所需的暴露的类代理
 */
@SpringBootApplication
@MapperScan("com.fenletra.repository")
@EnableCaching
@EnableAspectJAutoProxy(proxyTargetClass = true, exposeProxy = true)
public class Application {
}
