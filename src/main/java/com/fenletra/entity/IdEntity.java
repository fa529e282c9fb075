/*
 * Base for every entity, giving a Long id plus the users who created and last updated the record.
 */
package com.fenletra.entity;

import com.fenletra.entity.system.AdminUser;

import java.io.Serializable;

/**
 * 实体基类：主键及创建、更新用户
 */
public abstract class IdEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Protected so subclasses such as AdminUser can assign it in a constructor; null until set.
     */
    protected Long id;

    /**
     * Stored as AdminUser objects, which are themselves IdEntity subclasses; new AdminUser(id)
     * builds one from an id alone.
     */
    protected AdminUser createUser;

    protected AdminUser updateUser;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public AdminUser getCreateUser() {
        return createUser;
    }

    public void setCreateUser(AdminUser createUser) {
        this.createUser = createUser;
    }

    public AdminUser getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(AdminUser updateUser) {
        this.updateUser = updateUser;
    }
}
