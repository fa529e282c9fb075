/*
 * Repository for CentBudget records that adds a name check, an increment of the allocated budget
 * and a filtered listing to CrudDao.
 */
package com.fenletra.repository.cent;

import com.fenletra.common.dao.CrudDao;
import com.fenletra.entity.cent.CentBudget;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface CentsBudgetDao extends CrudDao<CentBudget> {

	/**
	 * Looks up a budget by name; the id is bound beside it as a named parameter, so the mapped
	 * query can use both.
	 */
	public CentBudget isExistName(@Param("name") String name, @Param("id") Long id);

	@Override
	public CentBudget getById(Long id);

	/**
	 * 增加分配额度
	 * 
	 * @param budgetId 积分预算ID
	 * @param centNum 积分数量
	 */
	public void increaseAllocatedBudget(@Param("budgetId") long budgetId, @Param("centIncrement") int centNum);

	/**
	 * 获得已经分配的积分额度
	 * @param budgetId 积分预算ID
	 * @return
	 */
	@Deprecated
	public int countAllocatedCentBudget(Long budgetId);

	/**
	 * The second argument is named isBalance in Java but is bound as hasBudgetBalance, and the
	 * mapped query must use that name; useable is bound under its own name.
	 */
	public List<CentBudget> findCentBudgets(@Param("useable") Boolean useable, @Param("hasBudgetBalance") Boolean isBalance);

    @Override
    List<CentBudget> search(Map<String, Object> params);
}
