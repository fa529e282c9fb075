package com.fenletra.common.dao;

/**
 * Dao接口基类，所有Dao要继承此接口
 */
public interface BaseDao {
}
