/*
 * Serves cent rules to the admin pages and to other services. Lookups by id, by state and by name
 * scan the full list from findAll, called through the current Spring proxy. adminQuery and
 * checkRelatedToPlan also ask the plan-rule DAO which rules are referenced by plans.
 */
package com.fenletra.service.cent;

import com.google.common.collect.Lists;
import com.fenletra.common.service.CrudService;
import com.fenletra.entity.IdEntity;
import com.fenletra.entity.cent.CentRule;
import com.fenletra.repository.cent.CentRuleDao;
import com.fenletra.repository.cent.PlanRuleDao;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.aop.framework.AopContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

@Service
public class CentRuleService extends CrudService<CentRuleDao,CentRule>{

    @Autowired
    private CentRuleDao centRuleDao;
    @Autowired
    private PlanRuleDao planRuleDao;

    /**积分规则管理后台查询积分规则列表
     * @param parameters 查询条件
     * @param pageable 查询分页
     * @return PageImpl<CentRule>
     */
    public PageImpl<CentRule> adminQuery(Map<String, Object> parameters, Pageable pageable){
        int total = centRuleDao.adminSearchTotal(parameters);
        List<CentRule> ruleList = Collections.emptyList();
        // Rule rows and plan links are fetched only when the count exceeds the page offset;
        // otherwise an empty page with the real total is returned.
        if(total > pageable.getOffset()){
            parameters.put("offset",pageable.getOffset());
            parameters.put("pageSize",pageable.getPageSize());
            parameters.put("sort",pageable.getSort());
            ruleList = centRuleDao.adminSearch(parameters);

            if(CollectionUtils.isNotEmpty(ruleList)){
                // One query over all ids on the page returns the ones referenced by plan rules, so
                // setting each rule's relatedToPlan flag needs no extra query.
                List<Long> relatedRuleIds = planRuleDao.findRelatedPlanRuleIdsIn(
                        ruleList.stream().map(IdEntity::getId).collect(Collectors.toList()));

                for(CentRule centRule : ruleList){
                    centRule.setRelatedToPlan(relatedRuleIds.contains(centRule.getId()));
                }
            }
        }
        return new PageImpl<>(ruleList, pageable, total);
    }

    @Override
    public List<CentRule> findAll(){
        return centRuleDao.findAll();
    }

    /**
     * 规则是否可以禁用
     * @param id 规则id
     * @return true:是.false:否
     */
    public boolean isAllowToDisable(long id){
        // Disabling is allowed only when the count is zero.
        return centRuleDao.countCanUsePlanRuleById(id) < 1;
    }

    /**
     * 根据积分规则的开/禁用状态查询符合条件的规则
     * @param useable state 积分规则状态:[null:开/禁用,true:开启,false:禁用]
     * @return 规则列表
     */
    public List<CentRule> findCentRules(Boolean useable){
        if(useable == null){
            // Null means no state filter, so every rule is returned.
            return getProxy().findAll();
        }
        List<CentRule> ruleList = Lists.newArrayList();
        for(CentRule rule : getProxy().findAll()){
            // Keeps only the rules whose Boolean state equals the requested flag.
            if(rule.getState().equals(useable)){
                ruleList.add(rule);
            }
        }
        return ruleList;
    }
    public void save(CentRule centRule){
        // A null id marks a new rule to insert; any id routes to update, even one that is not
        // stored.
        if(centRule.getId() == null){
            getProxy().insert(centRule);
        }else {
            getProxy().update(centRule);
        }
    }

    /**
     * 根据规则id查询规则
     * @param id 规则id
     * @return CentRule
     */
    @Override
    public CentRule getById(Long id){
        // Linear scan of all rules; returns null when none matches, including for a null id.
        for(CentRule centRule : getProxy().findAll()){
            if(centRule.getId().equals(id)){
                return centRule;
            }
        }
        return null;
    }

    /**判断名称是否已存在
     * @param ruleName 名称
     * @return true:已存在,false:不存在
     */
    public boolean isExistName(String ruleName){
        if(StringUtils.isBlank(ruleName)){
            return false;
        }
        for(CentRule centRule : getProxy().findAll()){
            // Names match ignoring case, and no id is excluded, so a rule being edited matches its
            // own name.
            if(centRule.getName().equalsIgnoreCase(ruleName)){
                return true;
            }
        }
        return false;
    }

    /**是否关联到计划
     * @param ruleId 积分规则ID
     * @return true:已关联,false:未关联
     */
    public boolean checkRelatedToPlan(Long ruleId){
        // Null, zero and negative ids are reported as unrelated without a query.
        if(ruleId == null || ruleId < 1){
            return false;
        }else {
            List<Long> relatedRuleIds = planRuleDao.findRelatedPlanRuleIdsIn(Lists.newArrayList(ruleId));

            return CollectionUtils.isNotEmpty(relatedRuleIds);
        }
    }
    /**
     * Self-calls go through the exposed proxy so that advice on findAll, insert and update
     * applies. Spring throws IllegalStateException here if proxy exposure is not enabled.
     */
    private CentRuleService getProxy(){
        return (CentRuleService) AopContext.currentProxy();
    }
}
