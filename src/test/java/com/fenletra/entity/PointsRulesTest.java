/*
 * Tests of the points rules: when a PlanRule or DictPlan counts as usable, how PlanRule works out
 * an expiry date, and how BudgetAmt computes its balance.
 */
package com.fenletra.entity;

import com.fenletra.entity.cent.BudgetAmt;
import com.fenletra.entity.cent.PlanRule;
import com.fenletra.entity.dict.DictPlan;

import java.sql.Date;
import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PointsRulesTest {

    /**
     * Built from today's local date, so every date check is relative to the day it runs.
     */
    private static final Date YESTERDAY = Date.valueOf(LocalDate.now().minusDays(1));
    private static final Date TOMORROW = Date.valueOf(LocalDate.now().plusDays(1));

    private PlanRule planRule(boolean canUse, Date start, Date end) {
        PlanRule planRule = new PlanRule();
        planRule.setCanUse(canUse);
        planRule.setStartDate(start);
        planRule.setEndDate(end);
        return planRule;
    }

    @Test
    void planRuleIsUseableOnlyWhenEnabledAndWithinItsDates() {
        assertTrue(planRule(true, YESTERDAY, TOMORROW).isUseable());
        assertFalse(planRule(false, YESTERDAY, TOMORROW).isUseable());
        // A start date of tomorrow, or an end date of yesterday, each make the rule unusable even
        // when canUse is true, so both bounds are checked.
        assertFalse(planRule(true, TOMORROW, TOMORROW).isUseable());
        assertFalse(planRule(true, YESTERDAY, YESTERDAY).isUseable());
    }

    @Test
    void expireDateIsTheSpecifiedDateOrNowPlusTheDelay() {
        PlanRule specified = new PlanRule();
        specified.setExpireWay(PlanRule.ExpireWay.SPECIFIED_DATE);
        specified.setExpireDate(TOMORROW);
        assertEquals(TOMORROW, specified.calculateExpireToDate());

        PlanRule delayed = new PlanRule();
        delayed.setExpireWay(PlanRule.ExpireWay.EFFECTIVE_DELAY);
        // Setting an expire date here shows that EFFECTIVE_DELAY ignores it and counts delayDays
        // from now instead.
        delayed.setExpireDate(TOMORROW);
        delayed.setDelayDays(30);
        long expected = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30);
        // The two-hour window keeps the check from depending on the exact milliseconds between the
        // two clock reads.
        assertTrue(Math.abs(delayed.calculateExpireToDate().getTime() - expected) < TimeUnit.HOURS.toMillis(2));
    }

    @Test
    void dictPlanIsUseableOnlyWhenOpenAndWithinItsDates() {
        DictPlan plan = new DictPlan();
        plan.setStatus(DictPlan.Status.open);
        plan.setPlanStartDate(YESTERDAY);
        plan.setPlanEndDate(TOMORROW);
        assertTrue(plan.isUseable());
        plan.setStatus(DictPlan.Status.lock);
        assertFalse(plan.isUseable());
        plan.setStatus(DictPlan.Status.open);
        plan.setPlanEndDate(YESTERDAY);
        assertFalse(plan.isUseable());
    }

    @Test
    void budgetBalanceIsTotalLessUsedAndZeroWhenAnAmountIsMissing() {
        BudgetAmt amt = new BudgetAmt();
        amt.setTotalCent(100);
        // With only totalCent set, the balance is 0 and there is no budget. After 30 plus 20 used,
        // the balance is 100 minus 50, giving 50. Another 80 makes it minus 30, which is not
        // clamped.
        assertEquals(0, amt.getBudgetBalance());
        assertFalse(amt.isHasBudget());
        amt.setUsedCent(30);
        amt.incrUsedCentBy(20);
        assertEquals(50, amt.getBudgetBalance());
        assertTrue(amt.isHasBudget());
        amt.incrUsedCentBy(80);
        assertEquals(-30, amt.getBudgetBalance());
        assertFalse(amt.isHasBudget());
    }
}
