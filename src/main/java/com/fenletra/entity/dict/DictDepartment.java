/*
 * Department dictionary entry with code, name and status. parentId points to another department by
 * id only, so departments form a tree. Moving up that tree means looking up each parentId in turn,
 * since the parent object itself is never held here.
 */
package com.fenletra.entity.dict;

import com.fenletra.entity.IdEntity;
import com.fenletra.enumeration.StatusEnum;

/**
 * 部门字典
 */
public class DictDepartment extends IdEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 部门编码
     */
    private String code;

    /**
     * 部门名称
     */
    private String name;

    /**
     * 上级部门ID
     */
    private Long parentId;

    /**
     * 状态
     */
    private StatusEnum status;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public StatusEnum getStatus() {
        return status;
    }

    public void setStatus(StatusEnum status) {
        this.status = status;
    }
}
