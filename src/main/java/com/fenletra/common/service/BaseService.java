/*
 * Abstract base for services that gives each subclass a logger created for its own runtime class.
 */
package com.fenletra.common.service;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Service基类
 */

public abstract class BaseService<T> implements IBaseService<T> {

    protected Logger logger = LoggerFactory.getLogger(getClass());

}
