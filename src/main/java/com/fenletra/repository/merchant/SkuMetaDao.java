/*
 * MyBatis mapper for SkuMeta rows, adding to the inherited CRUD operations a single-row lookup and
 * a delete, both keyed by product id.
 */
package com.fenletra.repository.merchant;

import com.fenletra.common.dao.CrudDao;
import com.fenletra.entity.merchant.SkuMeta;

import org.springframework.stereotype.Repository;

/**
 * Sku Meta DAO
 */
@Repository
public interface SkuMetaDao extends CrudDao<SkuMeta> {
    SkuMeta getByProductId(Long productId);
    
    /**
     * 根据productId删除对应的SkuMeta数据
     * @param productId
     */
    void deleteByProductId(Long productId);
}
