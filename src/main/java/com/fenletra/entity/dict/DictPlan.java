/*
 * Describes a plan entry: who calls it, its code, name, summary, security key, SMS flag, status
 * and a start and end date. Three fixed codes are given as constants. Code, name and security key
 * are trimmed when set, and blank input becomes null. isUseable combines status and dates: a plan
 * counts as usable only when it is open and the current time lies between both bounds, inclusive.
 */
package com.fenletra.entity.dict;

import com.fenletra.entity.IdEntity;

import java.sql.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * 码表计划
 */
public class DictPlan extends IdEntity {
    private static final long serialVersionUID = 826615411491048191L;
    /**
     * 调用有
     *
     * 1. 手动增加积分
     * 2. 手动导入积分
     * 3. 系统调用
     * 4. 接口调用
     * */
    public static final int MANUAL_ADD_CENT_CALL = 1;

    public static final int MANUAL_IMPORT_CENT_CALL = 2;

    public static final int SYSTEM_CALL = 3;

    public static final int API_CALL = 4;

    /**
     * 退款
     * */
    public static final String REFUND_CENT_PLAN_CODE = "9001";
    /**
     * 奖励绑定
     * */
    public static final String BIND_REWARD_CENT_PLAN_CODE = "9002";
    /**
     * 注册
     * */
    public static final String REGISTER_CENT_PLAN_CODE = "9003";

    /**
     * 调用方 见 {@link #MANUAL_ADD_CENT_CALL} 等常量
     * */
    private Integer planType;

    /**
     * 字典编码
     * */
    private String code;
    /**
     * 字典名
     * */
    private String name;
    /**
     * 摘要
     * */
    private String abstractName;
    /**
     * 调用安全码
     * */
    private String securityKey;
    /**
     * 是否发送短信
     * */
    private Boolean sendSms;

    /**
     * 状态
     * */
    private Status status;

    /**
     * Uses java.sql.Date, per the import, not java.util.Date. isUseable compares its epoch
     * milliseconds directly.
     */
    private Date planStartDate;

    private Date planEndDate;

    public String getCode() {
        return code;
    }

    /**
     * trimToNull turns a padded " 9001 " into "9001", which equals REFUND_CENT_PLAN_CODE. Input
     * that is only whitespace is stored as null.
     */
    public void setCode(String code) {
        this.code = StringUtils.trimToNull(code);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = StringUtils.trimToNull(name);
    }

    public String getSecurityKey() {
        return securityKey;
    }

    public void setSecurityKey(String securityKey) {
        this.securityKey = StringUtils.trimToNull(securityKey);
    }

    public Integer getPlanType() {
        return planType;
    }

    public void setPlanType(Integer planType) {
        this.planType = planType;
    }

    public Boolean getSendSms() {
        return sendSms;
    }

    public void setSendSms(Boolean sendSms) {
        this.sendSms = sendSms;
    }

    /**
     * Only open makes a plan usable in isUseable. Both lock and hide are refused the same way, and
     * the label is just display text.
     */
    public enum Status {
        open("启用"),
        lock("禁用"),
        hide("隐藏");
        private String label;
        Status(String label) {
            this.label=label;
        }
        public String getLabel() {
            return label;
        }
    };

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public Date getPlanStartDate() {
        return planStartDate;
    }

    public void setPlanStartDate(Date planStartDate) {
        this.planStartDate = planStartDate;
    }

    public Date getPlanEndDate() {
        return planEndDate;
    }

    public void setPlanEndDate(Date planEndDate) {
        this.planEndDate = planEndDate;
    }

    public String getAbstractName() {
        return abstractName;
    }

    /**
     * Unlike code, name and securityKey, the summary is stored exactly as given, with no trimming.
     */
    public void setAbstractName(String abstractName) {
        this.abstractName = abstractName;
    }

    /**
     * When status is not open, the && chain stops before either date is read. When status is open,
     * both dates must be non-null or getTime throws. With a start of 1000 ms and an end of 2000
     * ms, now = 2000 gives true and now = 2001 gives false.
     */
    public boolean isUseable() {
        final long now = System.currentTimeMillis();
        return Status.open == status && now >= planStartDate.getTime() && now <= planEndDate.getTime();
    }
}
