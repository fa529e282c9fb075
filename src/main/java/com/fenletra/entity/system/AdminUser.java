/*
 * Admin user reduced to its id; the Long constructor makes a reference object for the createUser
 * and updateUser fields.
 */
package com.fenletra.entity.system;

import com.fenletra.entity.IdEntity;

/**
 * 管理用户
 */
public class AdminUser extends IdEntity {

    private static final long serialVersionUID = 1L;

    public AdminUser() {
    }

    public AdminUser(Long id) {
        this.id = id;
    }
}
