/*
 * Declares the generic data-access contract each entity DAO follows: lookup, insert, update and
 * delete by Long id, listing all rows, and a map-driven search with a matching total count.
 */
package com.fenletra.common.dao;

import java.util.List;
import java.util.Map;

/**
 * 基本Dao,所有Dao请继承此Dao,可以保证方法命名的规范
 *
 * @param <T> 实体对象Entity
 */
public interface CrudDao<T> extends BaseDao {

    public T getById(Long id);

    public int insert(T entity);

    public int update(T entity);

    public int deleteById(Long id);

    public List<T> findAll();

    public List<T> search(Map<String, Object> parameterMap);

    public Long searchTotal(Map<String, Object> parameterMap);


}
