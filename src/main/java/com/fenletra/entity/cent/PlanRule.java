/*
 * Entity tying a plan to a budget, a rule and an array of limits, valid between startDate and
 * endDate. calculateExpireToDate takes the expiry either from a fixed expireDate or by adding
 * delayDays to the current time, and isUseable checks the canUse flag against the validity window.
 * Dates are java.sql.Date, so the java.util.Date returned by DateUtils is converted back through
 * its epoch milliseconds.
 */
package com.fenletra.entity.cent;

import com.fenletra.entity.IdEntity;
import com.fenletra.entity.dict.DictPlan;

import java.sql.Date;

import org.apache.commons.lang3.time.DateUtils;

public class PlanRule extends IdEntity {

    private static final long serialVersionUID = -3880545234939168316L;
    private DictPlan plan;
    private CentBudget budget;
    private CentRule rule;
    private LimitPlanRule[] limits;

    private Date startDate;

    private Date endDate;

    /**
     * Sub-budget for this rule, tracking its own used and total amounts.
     */
    private BudgetAmt subBudgetAmt;

    //失效方式
    private ExpireWay expireWay;
    //失效日期
    private Date expireDate;
    //延期天数
    private Integer delayDays;
    //是否可用
    private Boolean canUse;

    public LimitPlanRule[] getLimits() {
        return limits;
    }

    public void setLimits(LimitPlanRule[] limits) {
        this.limits = limits;
    }

    /**
     * 失效方式：1.指定失效日期 2.根据生效日延期设定
     */
    public enum ExpireWay {
        SPECIFIED_DATE("指定失效日期"),
        EFFECTIVE_DELAY("根据生效日延期设定");

        private String label;

        ExpireWay(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    public ExpireWay getExpireWay() {
        return expireWay;
    }

    public void setExpireWay(ExpireWay expireWay) {
        this.expireWay = expireWay;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public Integer getDelayDays() {
        return delayDays;
    }

    public void setDelayDays(Integer delayDays) {
        this.delayDays = delayDays;
    }

    public DictPlan getPlan() {
        return plan;
    }

    public void setPlan(DictPlan plan) {
        this.plan = plan;
    }

    public CentBudget getBudget() {
        return budget;
    }

    public void setBudget(CentBudget budget) {
        this.budget = budget;
    }

    public CentRule getRule() {
        return rule;
    }

    public void setRule(CentRule rule) {
        this.rule = rule;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public BudgetAmt getSubBudgetAmt() {
        return subBudgetAmt;
    }

    public void setSubBudgetAmt(BudgetAmt subBudgetAmt) {
        this.subBudgetAmt = subBudgetAmt;
    }

    public Boolean getCanUse() {
        return canUse;
    }

    public void setCanUse(Boolean canUse) {
        this.canUse = canUse;
    }

    /**
     * 计算失效日期
     * @return
     */
    public Date calculateExpireToDate() {

        Date expireTo = null;
        // Any other way, including a null expireWay, takes the delay branch.
        if (getExpireWay() == ExpireWay.SPECIFIED_DATE) {
            expireTo = getExpireDate();
        } else {
            // Counts from the moment of the call, not from startDate, and keeps the time of day;
            // delayDays must be non-null or unboxing throws. With delayDays 30 the result is
            // exactly thirty days after now.
            java.util.Date delayDate = DateUtils.addDays(new java.util.Date(), getDelayDays());
            expireTo = new Date(delayDate.getTime());
        }
        return expireTo;
    }

    /**
     * 计划规则是否可用
     * @return
     */
    public boolean isUseable() {
        long now = System.currentTimeMillis();
        // Both bounds are inclusive. canUse false returns before the dates are read; a null canUse
        // fails on unboxing, and with canUse true a null startDate or endDate throws
        // NullPointerException.
        return canUse && now >= startDate.getTime() && now <= endDate.getTime();
    }

}
