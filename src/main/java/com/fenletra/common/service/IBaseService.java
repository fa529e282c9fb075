/*
 * Service contract for one entity type: single-row operations by id, a full listing, and a paged
 * search that takes a parameter map plus a Pagination and returns a PageTable.
 */
package com.fenletra.common.service;

import com.fenletra.dto.page.PageTable;
import com.fenletra.dto.page.Pagination;

import java.util.List;
import java.util.Map;

public interface IBaseService<T> {

    public T getById(Long id);

    public int insert(T entity);

    public int update(T entity);

    public int deleteById(Long id);

    public List<T> findAll();

    public PageTable<T> searchScrollPage(Map<String, Object> searchParamsMap, Pagination pagination);

}
