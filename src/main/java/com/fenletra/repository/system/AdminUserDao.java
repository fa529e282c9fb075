package com.fenletra.repository.system;

import com.fenletra.common.dao.CrudDao;
import com.fenletra.entity.system.AdminUser;

import org.springframework.stereotype.Repository;

@Repository
public interface AdminUserDao extends CrudDao<AdminUser> {

    /**
     * 通过用户名获取管理用户信息
     *
     * @param username 用户名
     * @return 管理用户
     */
    AdminUser getAllInfoByUsername(String username);
    
    /**
     * 通过id获取管理用户信息
     *
     * @param id 用户id
     * @return 管理用户
     */
    AdminUser getAllInfoById(Long id);

    /**
     * Returns null for an unknown username; duplicate usernames make MyBatis throw.
     */
    AdminUser getByUsername(String username);

}
