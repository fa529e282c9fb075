/*
 * Integration tests for CentRuleService, alone and together with plan rules. The first test saves
 * rules with random codes and checks insert versus update, lookups, case-insensitive name checks
 * and filtering by state. The second builds a plan, a budget and a plan rule in that order,
 * because the plan rule refers to their ids. It then checks that the linked rule is reported as
 * related and cannot be disabled until its plan rule is switched off.
 */
package com.fenletra.service.cent;

import com.fenletra.entity.cent.BudgetAmt;
import com.fenletra.entity.cent.CentBudget;
import com.fenletra.entity.cent.CentRule;
import com.fenletra.entity.cent.PlanRule;
import com.fenletra.entity.dict.DictPlan;
import com.fenletra.service.dict.DictPlanService;

import java.sql.Date;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.domain.PageRequest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

@SpringBootTest
class CentRuleServiceTest {

    @Autowired
    private CentRuleService centRuleService;
    @Autowired
    private PlanRuleService planRuleService;
    @Autowired
    private CentBudgetService centBudgetService;
    @Autowired
    private DictPlanService dictPlanService;

    /**
     * save inserts when the rule has no id and fills the id in. Calling save again on the same
     * object takes the update path.
     */
    private CentRule rule(boolean state) {
        CentRule rule = new CentRule();
        String unique = UUID.randomUUID().toString().substring(0, 8);
        rule.setCode("R" + unique);
        rule.setName("Rule " + unique);
        rule.setState(state);
        centRuleService.save(rule);
        return rule;
    }

    @Test
    void saveInsertsThenUpdatesAndLookupsGoThroughTheProxy() {
        CentRule rule = rule(true);
        CentRule disabled = rule(false);
        rule.setName(rule.getName() + " Gold");
        centRuleService.save(rule);

        assertEquals(rule.getName(), centRuleService.getById(rule.getId()).getName());
        assertNull(centRuleService.getById(-1L));
        assertTrue(centRuleService.findAll().stream().anyMatch(r -> r.getId().equals(rule.getId())));
        // The upper-cased name still matches, so the name check ignores case.
        assertTrue(centRuleService.isExistName(rule.getName().toUpperCase()));
        // An empty name reports false.
        assertFalse(centRuleService.isExistName(""));

        List<CentRule> open = centRuleService.findCentRules(true);
        List<CentRule> closed = centRuleService.findCentRules(false);
        assertTrue(open.stream().anyMatch(r -> r.getId().equals(rule.getId())));
        assertFalse(open.stream().anyMatch(r -> r.getId().equals(disabled.getId())));
        assertTrue(closed.stream().anyMatch(r -> r.getId().equals(disabled.getId())));
        // A null state applies no filter, so the result has the same size as findAll.
        assertEquals(centRuleService.findAll().size(), centRuleService.findCentRules(null).size());
    }

    @Test
    void planRulesMarkTheirRulesAsRelatedAndBlockDisabling() {
        CentRule used = rule(true);
        CentRule unused = rule(true);
        DictPlan plan = new DictPlan();
        plan.setCode("P" + used.getCode());
        plan.setName("Plan " + used.getCode());
        plan.setPlanType(DictPlan.SYSTEM_CALL);
        dictPlanService.save(plan);
        CentBudget budget = new CentBudget();
        budget.setName("budget-" + used.getCode());
        budget.setBudgetAmt(new BudgetAmt());
        budget.getBudgetAmt().setTotalCent(100);
        centBudgetService.insert(budget);
        PlanRule planRule = new PlanRule();
        planRule.setPlan(plan);
        planRule.setRule(used);
        planRule.setBudget(budget);
        planRule.setSubBudgetAmt(new BudgetAmt());
        planRule.getSubBudgetAmt().setTotalCent(10);
        planRule.setStartDate(Date.valueOf(LocalDate.now()));
        planRule.setEndDate(Date.valueOf(LocalDate.now().plusDays(1)));
        planRule.setCanUse(true);
        planRuleService.savePlanRules(planRule);

        // A page size of Integer.MAX_VALUE returns every rule on one page, so both rules created
        // here can be found. adminQuery fills relatedToPlan on each row.
        List<CentRule> page = centRuleService.adminQuery(new HashMap<>(), PageRequest.of(0, Integer.MAX_VALUE)).getContent();
        assertTrue(page.stream().filter(r -> r.getId().equals(used.getId())).findFirst().get().getRelatedToPlan());
        assertFalse(page.stream().filter(r -> r.getId().equals(unused.getId())).findFirst().get().getRelatedToPlan());
        assertTrue(centRuleService.checkRelatedToPlan(used.getId()));
        assertFalse(centRuleService.checkRelatedToPlan(unused.getId()));
        // A null id gives false rather than an error.
        assertFalse(centRuleService.checkRelatedToPlan(null));
        assertFalse(centRuleService.isAllowToDisable(used.getId()));
        assertTrue(centRuleService.isAllowToDisable(unused.getId()));

        // The plan has only this one plan rule. After it is switched to unusable, disabling is
        // allowed again, so only usable plan rules block it.
        planRuleService.switchPlanRuleById(planRuleService.findPlanRulesByPlanId(plan.getId(), null).get(0).getId(), false);
        assertTrue(centRuleService.isAllowToDisable(used.getId()));
    }
}
