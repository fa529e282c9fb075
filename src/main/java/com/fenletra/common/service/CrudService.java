/*
 * Base class for entity services. Each method hands its call straight to the injected Dao of type
 * D. insert, update and deleteById run in a transaction, while the reads run without one.
 * Subclasses choose the Dao and entity types and inherit the paging logic.
 */
package com.fenletra.common.service;

import com.fenletra.common.dao.CrudDao;
import com.fenletra.dto.page.PageTable;
import com.fenletra.dto.page.Pagination;
import com.fenletra.entity.IdEntity;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * 增删改查Service基类，方法委托给entityDao
 *
 * @param <D> Dao
 * @param <T> 实体对象Entity
 */
public abstract class CrudService<D extends CrudDao<T>, T extends IdEntity> extends BaseService<T> {

    /**
     * Injected by type, so exactly one Dao bean of the concrete D must exist for each subclass.
     */
    @Autowired
    protected D entityDao;

    @Override
    public T getById(Long id) {
        return entityDao.getById(id);
    }

    @Override
    @Transactional
    public int insert(T entity) {
        return entityDao.insert(entity);
    }

    @Override
    @Transactional
    public int update(T entity) {
        return entityDao.update(entity);
    }

    @Override
    @Transactional
    public int deleteById(Long id) {
        return entityDao.deleteById(id);
    }

    @Override
    public List<T> findAll() {
        return entityDao.findAll();
    }

    /**
     * Counts with the caller's filters, then adds offset and pageSize to the same map for the page
     * query.
     */
    @Override
    public PageTable<T> searchScrollPage(Map<String, Object> searchParamsMap, Pagination pagination) {
        // The total is counted before offset and pageSize go into the map, so it covers every
        // matching row, not just one page. The caller's map is changed in place and must be
        // mutable.
        Long total = entityDao.searchTotal(searchParamsMap);
        searchParamsMap.put("offset", pagination.getOffset());
        searchParamsMap.put("pageSize", pagination.getPageSize());
        return new PageTable<>(entityDao.search(searchParamsMap), total);
    }

    public PageTable<T> searchList(Map<String, Object> searchParamsMap, Pagination pagination) {
        return searchScrollPage(searchParamsMap, pagination);
    }
}
