/*
 * Named points budget with an availability flag; its amounts live in the BudgetAmt object.
 */
package com.fenletra.entity.cent;

import com.fenletra.entity.IdEntity;

/**
 * 积分预算
 */
public class CentBudget extends IdEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 预算名称
     */
    private String name;

    /**
     * 是否可用
     */
    private Boolean useable;

    /**
     * totalCent 为预算总额，usedCent 为已分配给计划的额度
     */
    private BudgetAmt budgetAmt;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getUseable() {
        return useable;
    }

    public void setUseable(Boolean useable) {
        this.useable = useable;
    }

    /**
     * Balance arithmetic is on BudgetAmt. The tests show getBudgetBalance as totalCent minus
     * usedCent, 0 while either is unset, and negative once usedCent passes totalCent.
     */
    public BudgetAmt getBudgetAmt() {
        return budgetAmt;
    }

    public void setBudgetAmt(BudgetAmt budgetAmt) {
        this.budgetAmt = budgetAmt;
    }
}
