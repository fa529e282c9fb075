/*
 * Holds a total budget and the amount already used, derives the remaining balance and whether any
 * is left, and lets usage grow by an increment; oldTotalCent is marked Transient so Spring Data
 * mapping skips it.
 */
package com.fenletra.entity.cent;

import org.springframework.data.annotation.Transient;

/**
 * Description:总预算和已经消费
 */
public class BudgetAmt {


    /**
     * 已用预算
     */
    private Integer usedCent;

    /**
     * 总预算
     */
    private Integer totalCent;

    @Transient
    private Integer oldTotalCent;

    public Integer getTotalCent() {
        return totalCent;
    }

    public void setTotalCent(Integer totalCent) {
        this.totalCent = totalCent;
    }

    public Integer getUsedCent() {
        return usedCent;
    }

    public void setUsedCent(Integer usedCent) {
        this.usedCent = usedCent;
    }

    /**
     * 获取预算余额
     *
     * @return
     */
    public Integer getBudgetBalance() {
        // If either value is null the balance is 0, so isHasBudget then reports no budget; total
        // 100 with used 30 gives 70.
        if (totalCent != null && usedCent != null) {
            return totalCent - usedCent;
        }
        return 0;
    }

    /**
     * 是否还有预算剩余可用
     * @return
     */
    public boolean isHasBudget(){
        return getBudgetBalance()>0;
    }

    /**
     * 已使用预算增加
     *
     * @param usedCentIncrement 已使用预算点数增量
     */
    public void incrUsedCentBy(int usedCentIncrement) {
        // usedCent must be set first, because a null value fails on unboxing with a
        // NullPointerException.
        this.usedCent += usedCentIncrement;
    }

    public Integer getOldTotalCent() {
        return oldTotalCent;
    }

    public void setOldTotalCent(Integer oldTotalCent) {
        this.oldTotalCent = oldTotalCent;
    }
}
