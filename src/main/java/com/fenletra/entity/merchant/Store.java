/*
 * Store record with code, name, name initials and two separate states: cooperateStatus for the
 * cooperation relationship and status for whether it is listed. The two are independent fields, so
 * each can change without the other.
 */
package com.fenletra.entity.merchant;

import com.fenletra.entity.IdEntity;
import com.fenletra.enumeration.ListStatusEnum;
import com.fenletra.enumeration.merchant.CooperatingStatusEnum;

/**
 * 门店
 */
public class Store extends IdEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 门店编码
     */
    private String code;

    /**
     * 门店名称
     */
    private String name;

    /**
     * 名称拼音首字母
     */
    private String pinyinInitial;

    /**
     * 合作状态
     */
    private CooperatingStatusEnum cooperateStatus;

    /**
     * 上架状态
     */
    private ListStatusEnum status;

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
     * Stored as given; nothing here derives it from name, so whoever changes name must keep this
     * in step, for instance with PingYinUtil.getFirstSpell.
     */
    public void setPinyinInitial(String pinyinInitial) {
        this.pinyinInitial = pinyinInitial;
    }

    public CooperatingStatusEnum getCooperateStatus() {
        return cooperateStatus;
    }

    public void setCooperateStatus(CooperatingStatusEnum cooperateStatus) {
        this.cooperateStatus = cooperateStatus;
    }

    public ListStatusEnum getStatus() {
        return status;
    }

    public void setStatus(ListStatusEnum status) {
        this.status = status;
    }
}
