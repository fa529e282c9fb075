/*
 * Manages cent budgets: paged search, lookup by id, a name uniqueness check and adjustment of a
 * budget's allocated total. Each method delegates to the budget DAO, adding only the paging guard
 * and the skipping of blank names and zero increments.
 */
package com.fenletra.service.cent;

import com.fenletra.common.service.CrudService;
import com.fenletra.entity.cent.CentBudget;
import com.fenletra.repository.cent.CentRuleDao;
import com.fenletra.repository.cent.CentsBudgetDao;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 积分预算Service类
 */
@Service
public class CentBudgetService extends CrudService<CentsBudgetDao, CentBudget>{

    @Autowired
    private CentsBudgetDao centsBudgetDao;
    @Autowired
    private CentRuleDao centRuleDao;

    public PageImpl<CentBudget> search(Map<String, Object> parameters, Pageable pageable){
        Long total = centsBudgetDao.searchTotal(parameters);
        List<CentBudget> content = Collections.emptyList();
        // The count runs first, and the page query runs only when rows remain past the offset. For
        // example, with total 25 and page size 10, offset 20 queries while offset 30 returns an
        // empty page that still reports 25. The paging keys are written into the caller's map.
        if (total > pageable.getOffset()) {
            parameters.put("offset", pageable.getOffset());
            parameters.put("pageSize", pageable.getPageSize());
            parameters.put("sort", pageable.getSort());
            content = centsBudgetDao.search(parameters);
        }
        return new PageImpl<>(content, pageable, total);
    }

    @Override
    public CentBudget getById(Long id){
        return centsBudgetDao.getById(id);
    }

    /**
     * @param budgetName 预算名称
     * @param id 去除比较的预算ID
     * @return true:存在,false:不存在
     */
    public boolean isExistName(String budgetName,Long id){
        // A blank name is treated as not existing, and no database call is made.
        if(StringUtils.isBlank(budgetName)){
            return false;
        }

        CentBudget centBudget =  centsBudgetDao.isExistName(budgetName, id);

        return centBudget != null;
    }

    /**增加预算总扣除
     * @param budgetId 预算ID
     * @param centIncrement 增量【可以为负数：退货等金额操作需扣除已扣除的积分总预算】【不能为0】
     */
    @Transactional
    public void increaseAllocatedBudget(long budgetId, int centIncrement){
        // A zero increment is skipped, so no update statement is issued.
        if(centIncrement != 0){
            centsBudgetDao.increaseAllocatedBudget(budgetId,centIncrement);
        }
    }

    public List<CentBudget> findCentBudgets(Boolean useable, Boolean hasBudgetBalance) {
        return centsBudgetDao.findCentBudgets(useable,hasBudgetBalance);
    }
}
