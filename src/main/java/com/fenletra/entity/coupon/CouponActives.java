/*
 * Marketing campaign with code, name, status, a total budget and the amount used so far, plus a
 * non-stored isEdit flag. Unlike BudgetAmt, nothing here derives a remaining balance. Any
 * remaining amount has to be worked out as budgetTotal minus budgetUsed; for example, 1000 minus
 * 250 leaves 750.
 */
package com.fenletra.entity.coupon;

import com.fenletra.entity.IdEntity;
import com.fenletra.enumeration.Coupon.CouponActivesStatusEnum;

import java.math.BigDecimal;

import org.springframework.data.annotation.Transient;

/**
 * 营销活动 实体
 */
public class CouponActives extends IdEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 活动编码
     */
    private String code;

    /**
     * 活动名称
     */
    private String name;

    /**
     * 状态
     */
    private CouponActivesStatusEnum status;

    /**
     * 总预算
     */
    private BigDecimal budgetTotal;

    /**
     * 已用预算
     */
    private BigDecimal budgetUsed;

    /**
     * 是否可编辑
     */
    @Transient
    private Boolean isEdit;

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

    public CouponActivesStatusEnum getStatus() {
        return status;
    }

    public void setStatus(CouponActivesStatusEnum status) {
        this.status = status;
    }

    public BigDecimal getBudgetTotal() {
        return budgetTotal;
    }

    public void setBudgetTotal(BigDecimal budgetTotal) {
        this.budgetTotal = budgetTotal;
    }

    /**
     * Both budget amounts are BigDecimal and null until set, so arithmetic on them needs a null
     * check first.
     */
    public BigDecimal getBudgetUsed() {
        return budgetUsed;
    }

    public void setBudgetUsed(BigDecimal budgetUsed) {
        this.budgetUsed = budgetUsed;
    }

    public Boolean getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(Boolean isEdit) {
        this.isEdit = isEdit;
    }
}
