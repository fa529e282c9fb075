/*
 * Reads, saves and deletes the limit entries attached to a plan rule. It guards against null or
 * non-positive ids and empty input before reaching the DAO.
 */
package com.fenletra.service.cent;

import com.google.common.collect.Lists;
import com.fenletra.common.service.CrudService;
import com.fenletra.entity.cent.LimitPlanRule;
import com.fenletra.repository.cent.LimitPlanRuleDao;

import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 限定规则Service类
 */
@Service
public class LimitPlanRuleService extends CrudService<LimitPlanRuleDao,LimitPlanRule> {

    @Autowired
    private LimitPlanRuleDao limitPlanRuleDao;

    /**根据规则id获取限定规则
     * @param planRuleId 规则ID
     * @return List<LimitPlanRule>
     */
    public List<LimitPlanRule> getByPlanRuleId(Long planRuleId){
        // Returns null rather than an empty list for a null or non-positive id, so callers must
        // check for null.
        if(planRuleId != null && planRuleId > 0){
            return limitPlanRuleDao.getByPlanRuleId(planRuleId);
        }else {
            return null;
        }
    }
    /**保存限定规则
     * @param limitPlanRules 限定规则
     */
    @Transactional
    public void saveLimitPlanRules(LimitPlanRule... limitPlanRules){
        if(ArrayUtils.isNotEmpty(limitPlanRules)){
            for(LimitPlanRule limitPlanRule : limitPlanRules){
                // Each entry is saved in its own single-element list, one DAO call per rule; a
                // null or empty array saves nothing.
                limitPlanRuleDao.saveLimitPlanRules(Lists.newArrayList(limitPlanRule));
            }
        }
    }
    /**根据规则ID删除限定规则
     * @param planRuleId 规则ID
     */
    @Transactional
    public void deleteByPlanRuleId(Long planRuleId){
        if(planRuleId != null && planRuleId > 0){
            limitPlanRuleDao.deleteByPlanRuleId(planRuleId);
        }
    }
    @Transactional
    public void delete(Long id){
        // Null or non-positive ids are ignored without error.
        if(id != null && id > 0){
            limitPlanRuleDao.delete(id);
        }
    }
}
