/*
 * Integration tests for PlanRuleService and LimitPlanRuleService. Helpers create a plan and a
 * budget and build, without saving, a plan rule that has its own enabled CentRule. Saving or
 * updating a plan rule charges the parent budget's usedCent and stores the attached limits under
 * the new plan-rule id. Other tests cover switching a plan rule's canUse flag, lookups with an
 * optional canUse filter, deletion, and the rule that unique lookups need exactly one usable plan
 * rule.
 */
package com.fenletra.service.cent;

import com.fenletra.entity.cent.BudgetAmt;
import com.fenletra.entity.cent.CentBudget;
import com.fenletra.entity.cent.CentRule;
import com.fenletra.entity.cent.LimitPlanRule;
import com.fenletra.entity.cent.PlanRule;
import com.fenletra.entity.dict.DictPlan;
import com.fenletra.service.dict.DictPlanService;

import java.sql.Date;
import java.time.LocalDate;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

@SpringBootTest
class PlanRuleServiceTest {

    @Autowired
    private PlanRuleService planRuleService;
    @Autowired
    private LimitPlanRuleService limitPlanRuleService;
    @Autowired
    private CentBudgetService centBudgetService;
    @Autowired
    private CentRuleService centRuleService;
    @Autowired
    private DictPlanService dictPlanService;

    /**
     * Random suffix shared by this instance's plan codes. JUnit creates a new instance for each
     * test method by default, and the suffix argument of plan separates the plans within one test.
     */
    private final String unique = UUID.randomUUID().toString().substring(0, 8);

    private DictPlan plan(String suffix) {
        DictPlan plan = new DictPlan();
        plan.setCode("PR" + unique + suffix);
        plan.setName("Plan " + unique + suffix);
        plan.setPlanType(DictPlan.SYSTEM_CALL);
        dictPlanService.save(plan);
        return plan;
    }

    private CentBudget budget() {
        CentBudget budget = new CentBudget();
        budget.setName("budget-" + UUID.randomUUID());
        budget.setBudgetAmt(new BudgetAmt());
        budget.getBudgetAmt().setTotalCent(10000);
        centBudgetService.insert(budget);
        return budget;
    }

    /**
     * Each call saves a new CentRule, so every plan rule gets a different rule. Its dates run from
     * yesterday to two days ahead, which covers today.
     */
    private PlanRule planRule(DictPlan plan, CentBudget budget, int totalCent, boolean canUse) {
        CentRule rule = new CentRule();
        rule.setCode("C" + UUID.randomUUID().toString().substring(0, 8));
        rule.setName(rule.getCode());
        rule.setState(true);
        centRuleService.save(rule);
        PlanRule planRule = new PlanRule();
        planRule.setPlan(plan);
        planRule.setRule(rule);
        planRule.setBudget(budget);
        planRule.setSubBudgetAmt(new BudgetAmt());
        planRule.getSubBudgetAmt().setTotalCent(totalCent);
        planRule.setStartDate(Date.valueOf(LocalDate.now().minusDays(1)));
        planRule.setEndDate(Date.valueOf(LocalDate.now().plusDays(2)));
        planRule.setCanUse(canUse);
        return planRule;
    }

    /**
     * Every limit uses daily frequency; only the type and value vary.
     */
    private LimitPlanRule limit(LimitPlanRule.Type type, int value) {
        LimitPlanRule limit = new LimitPlanRule();
        limit.setType(type);
        limit.setFrequencyName(LimitPlanRule.FrequencyName.DAY);
        limit.setValue(value);
        return limit;
    }

    /**
     * Reads the stored usedCent, which saving and updating plan rules raise by their sub-budget.
     */
    private int allocated(CentBudget budget) {
        return centBudgetService.getById(budget.getId()).getBudgetAmt().getUsedCent();
    }

    @Test
    void saveAndUpdateChargeTheBudgetAndAttachLimitsToStoredRules() {
        DictPlan plan = plan("");
        CentBudget budget = budget();
        PlanRule planRule = planRule(plan, budget, 2000, true);
        planRule.setLimits(new LimitPlanRule[]{limit(LimitPlanRule.Type.FREQUENCY, 3)});
        // Saving charges the sub-budget total to the parent budget, so usedCent goes from 0 to
        // 2000.
        planRuleService.savePlanRules(planRule);
        assertEquals(2000, allocated(budget));

        List<PlanRule> stored = planRuleService.findPlanRulesByPlanId(plan.getId(), null);
        assertEquals(1, stored.size());
        PlanRule saved = stored.get(0);
        assertEquals(plan.getId(), saved.getPlan().getId());
        assertEquals(planRule.getRule().getCode(), saved.getRule().getCode());
        assertEquals(budget.getId(), saved.getBudget().getId());
        assertEquals(2000, saved.getSubBudgetAmt().getTotalCent());
        List<LimitPlanRule> limits = limitPlanRuleService.getByPlanRuleId(saved.getId());
        assertEquals(1, limits.size());
        assertEquals(3, limits.get(0).getValue());

        // The update charges totalCent minus oldTotalCent, here 2500 - 2000 = 500 on top of 2000,
        // which gives 2500. oldTotalCent therefore has to hold the amount that was charged before.
        saved.getSubBudgetAmt().setOldTotalCent(2000);
        saved.getSubBudgetAmt().setTotalCent(2500);
        // The two new limits replace the old one. They come back in the order they were given,
        // with TOTAL first.
        saved.setLimits(new LimitPlanRule[]{limit(LimitPlanRule.Type.TOTAL, 10), limit(LimitPlanRule.Type.FREQUENCY, 1)});
        planRuleService.updatePlanRules(saved);
        assertEquals(2500, allocated(budget));
        assertEquals(2500, planRuleService.getById(saved.getId()).getSubBudgetAmt().getTotalCent());
        limits = limitPlanRuleService.getByPlanRuleId(saved.getId());
        assertEquals(2, limits.size());
        assertEquals(LimitPlanRule.Type.TOTAL, limits.get(0).getType());
    }

    @Test
    void switchUsedBudgetLookupsAndDelete() {
        DictPlan plan = plan("");
        planRuleService.savePlanRules(planRule(plan, budget(), 100, true));
        Long id = planRuleService.findPlanRulesByPlanCode(plan.getCode(), true).get(0).getId();

        // Adds 40 to the plan rule's own sub-budget usedCent, which starts at 0.
        planRuleService.increaseUsedBudgetByPlanRule(planRuleService.getById(id), 40);
        assertEquals(40, planRuleService.getById(id, null).getSubBudgetAmt().getUsedCent());

        // The second argument of getById and of the finders filters on canUse, and null means any.
        // Once switched off, the plan rule is missed by lookups with true.
        planRuleService.switchPlanRuleById(id, false);
        assertNull(planRuleService.getById(id, true));
        assertNotNull(planRuleService.getById(id, false));
        assertTrue(planRuleService.findPlanRulesByPlanCode(plan.getCode(), true).isEmpty());
        assertEquals(1, planRuleService.findPlanRulesByPlanId(plan.getId(), false).size());

        planRuleService.deleteByPlanId(plan.getId());
        assertNull(planRuleService.getById(id));
    }

    @Test
    void limitsAreSavedListedAndDeleted() {
        // nanoTime serves as a plan-rule id that no stored row is likely to have. Limits are saved
        // here with no plan-rule row at all.
        Long planRuleId = System.nanoTime();
        LimitPlanRule first = limit(LimitPlanRule.Type.FREQUENCY, 2);
        LimitPlanRule second = limit(LimitPlanRule.Type.TOTAL, 5);
        first.setPlanRuleId(planRuleId);
        second.setPlanRuleId(planRuleId);
        limitPlanRuleService.saveLimitPlanRules(first, second);
        List<LimitPlanRule> limits = limitPlanRuleService.getByPlanRuleId(planRuleId);
        assertEquals(2, limits.size());

        limitPlanRuleService.delete(limits.get(0).getId());
        assertEquals(1, limitPlanRuleService.getByPlanRuleId(planRuleId).size());
        limitPlanRuleService.deleteByPlanRuleId(planRuleId);
        assertTrue(limitPlanRuleService.getByPlanRuleId(planRuleId).isEmpty());
        // For an id that never had limits, getByPlanRuleId returns null. For an id whose limits
        // were deleted, it returns an empty list.
        assertNull(limitPlanRuleService.getByPlanRuleId(0L));
    }

    /**
     * The cases are no plan rules, two usable ones, one unusable one and one usable one. The
     * single-result lookups throw unless exactly one usable plan rule exists. The list lookups
     * throw only when none is usable and return all of them when there are several.
     */
    @Test
    void uniqueUseablePlanRuleNeedsExactlyOneUsableRule() {
        DictPlan none = plan("n");
        assertThrows(IllegalStateException.class, () -> planRuleService.getUniqueUseablePlanRuleByPlanCode(none.getCode()));
        assertThrows(IllegalStateException.class, () -> planRuleService.getUniqueUseablePlanRulesByPlanCode(none.getCode()));

        DictPlan two = plan("t");
        CentBudget budget = budget();
        planRuleService.savePlanRules(planRule(two, budget, 1, true), planRule(two, budget, 1, true));
        assertThrows(IllegalStateException.class, () -> planRuleService.getUniqueUseablePlanRuleByPlanId(two.getId()));
        assertEquals(2, planRuleService.getUniqueUseablePlanRulesByPlanCode(two.getCode()).size());

        DictPlan off = plan("o");
        planRuleService.savePlanRules(planRule(off, budget, 1, false));
        assertThrows(IllegalStateException.class, () -> planRuleService.getUniqueUseablePlanRuleByPlanCode(off.getCode()));
        assertThrows(IllegalStateException.class, () -> planRuleService.getUniqueUseablePlanRulesByPlanCode(off.getCode()));

        DictPlan one = plan("u");
        PlanRule usable = planRule(one, budget, 1, true);
        planRuleService.savePlanRules(usable);
        assertEquals(usable.getRule().getId(), planRuleService.getUniqueUseablePlanRuleByPlanCode(one.getCode()).getRule().getId());
        assertEquals(usable.getRule().getId(), planRuleService.getUniqueUseablePlanRuleByPlanId(one.getId()).getRule().getId());
    }
}
