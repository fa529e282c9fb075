/*
 * Repository for PlanRule records that adds batch save, lookups by plan ID or plan code filtered
 * by a canUse flag, and an increment of a rule's used budget to CrudDao.
 */
package com.fenletra.repository.cent;

import com.fenletra.common.dao.CrudDao;
import com.fenletra.entity.cent.PlanRule;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 积分规则计划dao层
 */
@Repository
public interface PlanRuleDao extends CrudDao<PlanRule> {
    /**
     * canUse is bound beside the id as a named parameter, so the mapped query can filter on it.
     */
    PlanRule getById(@Param("id") Long id, @Param("canUse") Boolean canUse);

    void savePlanRules(List<PlanRule> planRules);

    void updatePlanRule(PlanRule planRule);

    List<PlanRule> findPlanRulesByPlanId(@Param("planId") Long planId, @Param("canUse") Boolean canUse);

    List<PlanRule> findPlanRulesByPlanCode(@Param("planCode") String planCode, @Param("canUse") Boolean canUse);

    void deleteByPlanId(Long planId);

    /**
     * Takes a list of rule IDs and returns the IDs of the plan rules linked to them.
     */
    List<Long> findRelatedPlanRuleIdsIn(List<Long> ruleIds);

    /**
     * Adds centIncrement to the used budget of the plan rule with this id.
     */
    void increaseUsedBudgetById(@Param("id") Long id, @Param("centIncrement") int centIncrement);
}
