/*
 * Supplier record with code, name, name initials and status; Example saves two through
 * SupplierService and prints all four fields.
 */
package com.fenletra.entity.merchant;

import com.fenletra.entity.IdEntity;
import com.fenletra.enumeration.StatusEnum;

/**
 * 供应商
 */
public class Supplier extends IdEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 供应商编码
     */
    private String code;

    /**
     * 供应商名称
     */
    private String name;

    /**
     * 名称拼音首字母
     */
    private String pinyinInitial;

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

    public String getPinyinInitial() {
        return pinyinInitial;
    }

    /**
     * Like Store, the initials are a plain field changed only through this setter; nothing keeps
     * it in step with name automatically.
     */
    public void setPinyinInitial(String pinyinInitial) {
        this.pinyinInitial = pinyinInitial;
    }

    public StatusEnum getStatus() {
        return status;
    }

    public void setStatus(StatusEnum status) {
        this.status = status;
    }
}
