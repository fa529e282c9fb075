/*
 * Maintains the rules set up for each cent plan, together with their limit entries and the budget
 * amounts they reserve. Saving or updating writes the plan rules and moves the linked budget's
 * allocated total by the amount added or changed. It then re-reads the plan's rules to get their
 * stored ids and replaces each one's limit entries. Lookups by plan code or id feed getPlanRule
 * and getPlanRules, which throw IllegalStateException when a plan has no rule, too many rules or a
 * rule that cannot be used.
 */
package com.fenletra.service.cent;

import com.google.common.collect.Lists;
import com.fenletra.common.service.CrudService;
import com.fenletra.entity.cent.LimitPlanRule;
import com.fenletra.entity.cent.PlanRule;
import com.fenletra.repository.cent.PlanRuleDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 计划设置service 类
 */
@Service
public class PlanRuleService extends CrudService<PlanRuleDao,PlanRule> {

    private Logger log = LoggerFactory.getLogger(PlanRuleService.class);

    @Autowired
    private PlanRuleDao planRuleDao;
    @Autowired
    private CentBudgetService budgetService;
    @Autowired
    private LimitPlanRuleService limitPlanRuleService;

    /**保存规则配置
     * @param planRules 规则配置
     */
    @Transactional
    public void savePlanRules(PlanRule... planRules){
        if(ArrayUtils.isNotEmpty(planRules)){
            for(PlanRule planRule : planRules){
                // Rules are stored one at a time, each in a single-element list.
                planRuleDao.savePlanRules(Lists.newArrayList(planRule));
            }

            Map<String, LimitPlanRule[]> limitMap = new HashMap<>();
            for (PlanRule planRule : planRules) {

                LimitPlanRule[] limitArray = planRule.getLimits();
                if(limitArray != null){
                    // Limits are keyed by plan id and rule id, so plan 7 with rule 3 gives "7_3".
                    // The key is needed because the stored plan-rule ids are not known until the
                    // plan is re-read below. A null limit array leaves that rule's existing limits
                    // untouched.
                    limitMap.put(planRule.getPlan().getId() + "_" + planRule.getRule().getId(), limitArray);
                }

                // The full sub-budget of each new rule is added to its budget's allocated total; a
                // zero total leaves the budget unchanged.
                budgetService.increaseAllocatedBudget(planRule.getBudget().getId(), planRule.getSubBudgetAmt().getTotalCent());
            }

            // Only the plan of the first element is re-read, with no state filter, so limits are
            // matched only for rules under that plan.
            List<PlanRule> planRuleList = planRuleDao.findPlanRulesByPlanId(planRules[0].getPlan().getId(), null);
            for (PlanRule planRule : planRuleList) {
                LimitPlanRule[] limitArray = limitMap.get(planRule.getPlan().getId() + "_" + planRule.getRule().getId());
                if(limitArray != null){
                    //删除原有限定规则
                    limitPlanRuleService.deleteByPlanRuleId(planRule.getId());
                    //新增
                    for (int i = 0; i < limitArray.length; i++) {
                        LimitPlanRule item = limitArray[i];
                        // Ids are cleared so that each limit is stored as a new row owned by the
                        // re-read plan rule's id.
                        item.setId(null);
                        item.setPlanRuleId(planRule.getId());
                    }
                    // The old limits were deleted above, so this array fully replaces them; an
                    // empty array leaves the rule with no limits.
                    limitPlanRuleService.saveLimitPlanRules(limitArray);
                }
            }
        }
    }

    /**更新规则配置
     * @param planRules 规则配置
     */
    @Transactional
    public void updatePlanRules(PlanRule... planRules){
        if(ArrayUtils.isNotEmpty(planRules)){
            Map<String, LimitPlanRule[]> limitMap = new HashMap<>();

            for(PlanRule planRule : planRules){
                LimitPlanRule[] limitArray = planRule.getLimits();
                if(limitArray != null){
                    limitMap.put(planRule.getPlan().getId() + "_" + planRule.getRule().getId(), limitArray);
                }

                // Only the change moves the allocated budget. For example, total 500 with old
                // total 300 adds 200, while lowering 300 to 100 gives -200 and releases it.
                int modCentDiff = planRule.getSubBudgetAmt().getTotalCent() - planRule.getSubBudgetAmt().getOldTotalCent();
                // Rules with an id are updated, and the others are inserted as new rows.
                if(planRule.getId() != null){
                    planRuleDao.updatePlanRule(planRule);
                }else {
                    planRuleDao.savePlanRules(Lists.newArrayList(planRule));
                }

                budgetService.increaseAllocatedBudget(planRule.getBudget().getId(),modCentDiff);
            }

            // Same re-read and limit replacement as in savePlanRules, so rules added in this call
            // get their limits too.
            List<PlanRule> planRuleList = planRuleDao.findPlanRulesByPlanId(planRules[0].getPlan().getId(), null);
            for (PlanRule planRule : planRuleList) {
                LimitPlanRule[] limitArray = limitMap.get(planRule.getPlan().getId() + "_" + planRule.getRule().getId());
                if(limitArray != null){
                    //删除原有限定规则
                    limitPlanRuleService.deleteByPlanRuleId(planRule.getId());
                    //新增
                    for (int i = 0; i < limitArray.length; i++) {
                        LimitPlanRule item = limitArray[i];
                        item.setId(null);
                        item.setPlanRuleId(planRule.getId());
                    }
                    limitPlanRuleService.saveLimitPlanRules(limitArray);
                }
            }
        }
    }

    /**启用或禁用规则配置
     * @param id 规则配置ID
     * @param canUse 【true:启用, false:禁用】
     */
    @Transactional
    public void switchPlanRuleById(long id, boolean canUse){
        // Only id and canUse are set on the object handed to updatePlanRule; its other fields stay
        // at their defaults.
        PlanRule updateState = new PlanRule();
        updateState.setCanUse(canUse);
        updateState.setId(id);
        planRuleDao.updatePlanRule(updateState);
    }

    /**根据计划Id获取规则配置
     * @param planId 计划Id
     * @param canUse 【canUse:true:获取已启用, canUse:false:获取已禁用,  canUse:null:获取全部】
     * @return List<PlanRule> 规则配置
     */
    public List<PlanRule> findPlanRulesByPlanId(Long planId,Boolean canUse){
        return planRuleDao.findPlanRulesByPlanId(planId, canUse);
    }
    /**根据规则ID获取规则
     * @param id 规则ID
     * @param canUse 【canUse:true:获取已启用, canUse:false:获取已禁用,  canUse:null:获取全部】
     * @return 规则配置
     */
    public PlanRule getById(Long id,Boolean canUse){
        return planRuleDao.getById(id,canUse);
    }

    /**根据计划code获取计划规则设置
     * @param planCode 计划code
     * @param canUse 【canUse:true:获取已启用, canUse:false:获取已禁用,  canUse:null:获取全部】
     * @return 规则配置
     */
    public List<PlanRule> findPlanRulesByPlanCode(String planCode, Boolean canUse){
        return planRuleDao.findPlanRulesByPlanCode(planCode, canUse);
    }

    /**根据计划ID删除规则配置
     * @param planId 计划ID
     */
    public void deleteByPlanId(Long planId){
        // Null, zero and negative plan ids delete nothing.
        if(planId != null && planId > 0){
            planRuleDao.deleteByPlanId(planId);
        }
    }

    /**增加规则配置使用预算
     * @param planRule 规则配置
     * @param centIncrement 规则配置使用预算 增量【可以为负数：退货等金额操作需扣除已扣除的积分预算】【不能为0】
     */
    public void increaseUsedBudgetByPlanRule(PlanRule planRule, int centIncrement){
        // A zero increment issues no update; planRule must not be null because its id is read.
        if(centIncrement != 0){
            planRuleDao.increaseUsedBudgetById(planRule.getId(),centIncrement);
        }
    }

    /**获取计划可用的规则设置 【唯一】
     * @param planCode 计划code
     * @return 规则设置
     */
    public PlanRule getUniqueUseablePlanRuleByPlanCode(String planCode){
        // All rules are fetched regardless of state, so a disabled rule reaches getPlanRule and
        // makes it throw instead of being filtered out.
        List<PlanRule> ruleList = findPlanRulesByPlanCode(planCode, null);
        return getPlanRule(ruleList,planCode);
    }
    /**获取计划可用的规则设置 【唯一】
     * @param planId 计划ID
     * @return 规则设置
     */
    public PlanRule getUniqueUseablePlanRuleByPlanId(Long planId){
        List<PlanRule> ruleList = findPlanRulesByPlanId(planId, null);
        // The plan id in string form serves as the label in error messages.
        return getPlanRule(ruleList, String.valueOf(planId));
    }

    /**获取计划可用的规则设置集合
     * @param planCode 计划code
     * @return 规则设置
     */
    public List<PlanRule> getUniqueUseablePlanRulesByPlanCode(String planCode){
        List<PlanRule> ruleList = findPlanRulesByPlanCode(planCode, null);
        return getPlanRules(ruleList,planCode);
    }

    /**获取唯一可用的规则设置
     * @param planRuleList 查询到的计划规则设置结果集合
     * @param planCode 计划代码
     * @return PlanRule 唯一可用规则设置
     */
    private PlanRule getPlanRule(List<PlanRule> planRuleList,String planCode){
        // Checks run in order: no rule set up, more than one rule, then the single rule failing
        // isUseable. Each failure logs and throws IllegalStateException, so any returned value is
        // the one usable rule.
        String errorMsg = null;
        if(CollectionUtils.isEmpty(planRuleList)){
            errorMsg = "积分计划["+planCode+"]未设置积分规则";
            log.error(errorMsg);
            throw new IllegalStateException(errorMsg);
        }
        if(planRuleList.size() > 1){
            errorMsg = "积分计划["+planCode+"]配置了多个积分规则，手工调用计划只能配置一个规则";
            log.error(errorMsg);
            throw new IllegalStateException(errorMsg);
        }

        PlanRule planRule = planRuleList.get(0);
        if(!planRule.isUseable()){
            errorMsg = "积分计划["+planCode+"]配置的积分规则不能使用!";
            // The log line adds the rule code, enabled flag and date range to show why the rule
            // was rejected.
            log.error("积分计划[{}]配置的积分规则[{}]不能使用，PlanRule是否开通：{},时间范围({}-{})",planCode,planRule.getRule().getCode(),planRule.getCanUse(),planRule.getStartDate(),planRule.getEndDate());
            throw new IllegalStateException(errorMsg);
        }
        return planRule;
    }

    /**获取可用的规则设置
     * @param planRuleList 查询到的计划规则设置结果集合
     * @param planCode 计划代码
     * @return List<PlanRule> 可用规则设置集合
     */
    private List<PlanRule> getPlanRules(List<PlanRule> planRuleList,String planCode){
        // Unlike getPlanRule, several rules are accepted, but the call fails on the first rule
        // that isUseable rejects. A result therefore holds only usable rules and is the same list
        // that was passed in.
        String errorMsg = null;
        if(CollectionUtils.isEmpty(planRuleList)){
            errorMsg = "积分计划["+planCode+"]未设置积分规则";
            log.error(errorMsg);
            throw new IllegalStateException(errorMsg);
        }

        for(PlanRule planRule : planRuleList){
            if(!planRule.isUseable()){
                errorMsg = "积分计划["+planCode+"]配置的积分规则不能使用!";
                log.error("积分计划[{}]配置的积分规则[{}]不能使用，PlanRule是否开通：{},时间范围({}-{})",planCode,planRule.getRule().getCode(),planRule.getCanUse(),planRule.getStartDate(),planRule.getEndDate());
                planRuleList.remove(planRule);
                throw new IllegalStateException(errorMsg);
            }
        }
        return planRuleList;
    }
}
