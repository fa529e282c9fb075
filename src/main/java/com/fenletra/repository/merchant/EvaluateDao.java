/*
 * MyBatis mapper for Evaluate rows, adding a grouped statistics query and a list query, each
 * filtered by store id and a start and end time.
 */
package com.fenletra.repository.merchant;

import com.fenletra.common.dao.CrudDao;
import com.fenletra.entity.merchant.Evaluate;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 评价评论 Dao
 */
@Repository
public interface EvaluateDao extends CrudDao<Evaluate> {
	
	/**
	 * Each result row comes back as a map keyed by column name rather than as an entity, and all
	 * three arguments are bound by name.
	 */
	List<Map<String,Object>> statisticsAllStarNum(@Param("storeId") Long storeId, @Param("startTime") Date startTime,
			@Param("endTime") Date endTime);
    
    List<Evaluate> findByConditions(@Param("storeId") Long storeId, @Param("startTime") Date startTime, 
    		 @Param("endTime") Date endTime);
}
