/*
 * Repository for LimitPlanRule records, each linked to a plan rule, with single-record and batch
 * save and deletion by record ID or by plan rule ID.
 */
package com.fenletra.repository.cent;

import com.fenletra.common.dao.CrudDao;
import com.fenletra.entity.cent.LimitPlanRule;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 积分规则计划限制dao层
 */
@Repository
public interface LimitPlanRuleDao extends CrudDao<LimitPlanRule> {
    @Override
    public LimitPlanRule getById(@Param("id") Long id);

    /**
     * Returns every limit linked to the given plan rule ID as a list, not a single record.
     */
    public List<LimitPlanRule> getByPlanRuleId(@Param("planRuleId") Long planRuleId);

    public void saveLimitPlanRules(List<LimitPlanRule> limitPlanRules);

    /**
     * Removes all limits of one plan rule in one call.
     */
    public void deleteByPlanRuleId(@Param("planRuleId") Long planRuleId);

    public void delete(@Param("id") Long id);

}
