/*
 * Points rule identified by code and name, with an on/off state and a relatedToPlan flag that is
 * not part of the stored record.
 */
package com.fenletra.entity.cent;

import com.fenletra.entity.IdEntity;

import org.springframework.data.annotation.Transient;

/**
 * 积分规则
 */
public class CentRule extends IdEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 规则编码
     */
    private String code;

    /**
     * 规则名称
     */
    private String name;

    /**
     * 状态：true 开启，false 禁用
     */
    private Boolean state;

    /**
     * 是否已关联到计划，不存储
     */
    @Transient
    private Boolean relatedToPlan;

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

    public Boolean getState() {
        return state;
    }

    public void setState(Boolean state) {
        this.state = state;
    }

    public Boolean getRelatedToPlan() {
        return relatedToPlan;
    }

    public void setRelatedToPlan(Boolean relatedToPlan) {
        this.relatedToPlan = relatedToPlan;
    }
}
