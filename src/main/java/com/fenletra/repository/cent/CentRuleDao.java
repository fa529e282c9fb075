/*
 * Repository for CentRule records that adds a lookup by code, a count linked to a rule ID, and an
 * admin search with a separate total count, on top of CrudDao.
 */
package com.fenletra.repository.cent;

import com.fenletra.common.dao.CrudDao;
import com.fenletra.entity.cent.CentRule;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface CentRuleDao extends CrudDao<CentRule> {

	@Override
	public CentRule getById(Long id);

	public CentRule getByCode(String code);
	
	public int countCanUsePlanRuleById(Long id);

	/**
	 * Pairs with adminSearchTotal, which takes the same kind of parameter map and returns only a
	 * count.
	 */
	public List<CentRule> adminSearch(Map<String, Object> param);
	
	public int adminSearchTotal(Map<String, Object> param);

	@Override
	List<CentRule> findAll();

}
