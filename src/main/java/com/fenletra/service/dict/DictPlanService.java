/*
 * Serves timing-plan dictionary entries. Paged search goes to the DAO each time, while lookups by
 * id, type, code or name scan one cached list of all plans. Saving or updating a plan evicts that
 * cache entry, so the next lookup reloads the list. Every in-class read of the cached list goes
 * through getProxy, because a plain self-call would skip the Spring caching proxy.
 */
package com.fenletra.service.dict;

import com.google.common.collect.Lists;
import com.fenletra.entity.dict.DictPlan;
import com.fenletra.repository.cent.PlanRuleDao;
import com.fenletra.repository.dict.DictPlanDao;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.aop.framework.AopContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 定时规则Service.
 * @see DictPlan
 */
@Service
public class DictPlanService {
    @Autowired
    private DictPlanDao dictPlanDao;
    @Autowired
    private PlanRuleDao planRuleDao;

    /**
     * Runs the count query first and fetches rows only when the total exceeds the page offset. For
     * example, a total of 20 with offset 20 skips the row query and returns an empty page that
     * still reports 20. The params map passed in gains offset, pageSize and sort entries.
     */
    public Page<DictPlan> search(Map<String, Object> params, Pageable pageable) {
        if (params == null) {
            params = new HashMap<>();
        }
        List<DictPlan> planList = Collections.emptyList();
        Long count = dictPlanDao.searchTotal(params);

        if (count > pageable.getOffset()) {
            params.put("offset", pageable.getOffset());
            params.put("pageSize", pageable.getPageSize());
            params.put("sort", pageable.getSort());
            planList = dictPlanDao.search(params);
        }
        return new PageImpl<>(planList, pageable, count);
    }

    /**
     * All plans are cached under one fixed key. A null or empty result is not stored, so an empty
     * table is queried again on every call.
     */
    @Cacheable(value = "cache", key = "'cache.dict.plan.all'", unless = "#result==null || #result.isEmpty()")
    public List<DictPlan> findAll() {
        return dictPlanDao.findAll();
    }

    /**
     * Ids that are null or below 1 return null without loading the list. Otherwise the first plan
     * with an equal id is returned.
     */
    public DictPlan getById(Long id) {
        if (id == null || id < 1) {
            return null;
        }
        // Going through the proxy lets the @Cacheable on findAll apply. AopContext.currentProxy
        // throws IllegalStateException unless proxy exposure is enabled.
        List<DictPlan> allPlanList = getProxy().findAll();
        for (DictPlan plan : allPlanList) {
            if (plan.getId().equals(id)) {
                return plan;
            }
        }
        return null;
    }

    public List<DictPlan> findByTypeAndStatus(int planType, DictPlan.Status planStatus) {
        List<DictPlan> planList = Lists.newArrayList();
        List<DictPlan> allPlanList = getProxy().findAll();
        for (DictPlan plan : allPlanList) {
            // A null planStatus matches every status, so only the type filters.
            if (plan.getPlanType() == planType && (planStatus == null || planStatus == plan.getStatus())) {
                planList.add(plan);
            }
        }
        return planList;
    }

    /**
     * Eviction is skipped for a null plan. Because the eviction is not marked beforeInvocation, it
     * runs only after the method returns without an exception.
     */
    @CacheEvict(value = "cache", key = "'cache.dict.plan.all'", condition = "#plan!=null")
    @Transactional
    public void save(DictPlan plan) {
        if (plan != null) {
            dictPlanDao.insert(plan);
        }
    }

    @CacheEvict(value = "cache", key = "'cache.dict.plan.all'", condition = "#plan!=null")
    @Transactional
    public void update(DictPlan plan) {
        if (plan != null) {
            dictPlanDao.update(plan);
        }
    }

    /**
     * A blank code returns null. Otherwise the first plan whose code matches, ignoring case, is
     * returned.
     */
    public DictPlan getDictPlanByCode(String code) {
        DictPlan dictPlan = null;
        if(StringUtils.isNotBlank(code)){
            List<DictPlan> dictPlans = getProxy().findAll();
            for (DictPlan plan : dictPlans) {
                if (plan.getCode().equalsIgnoreCase(code)) {
                    dictPlan = plan;
                    break;
                }
            }
        }
        return dictPlan;
    }

    public boolean isExistCode(String code) {
        if (StringUtils.isBlank(code)) {
            return false;
        }
        List<DictPlan> dictPlans = getProxy().findAll();
        for (DictPlan plan : dictPlans) {
            if (plan.getCode().equalsIgnoreCase(code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares names ignoring case against the cached list. A blank name reports false without
     * loading anything.
     */
    public boolean isExistName(String name) {
        if (StringUtils.isBlank(name)) {
            return false;
        }
        List<DictPlan> dictPlans = getProxy().findAll();
        for (DictPlan plan : dictPlans) {
            if (plan.getName().equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    private DictPlanService getProxy() {
        return ((DictPlanService) AopContext.currentProxy());
    }

}
