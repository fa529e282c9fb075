/*
 * MyBatis mapper for DictPlan rows that does not extend CrudDao, declaring its own insert, get,
 * update, list and map-driven search and total methods.
 */
package com.fenletra.repository.dict;

import com.fenletra.entity.dict.DictPlan;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 计划字典 dao
 */
@Repository
public interface DictPlanDao {
    void insert(DictPlan dictPlan);

    DictPlan getById(Long id);

    void update(DictPlan dictPlan);

    List<DictPlan> findAll();

    List<DictPlan> search(Map<String, Object> params);

    Long searchTotal(Map<String, Object> params);
}
