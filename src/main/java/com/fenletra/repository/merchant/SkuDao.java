/*
 * MyBatis mapper for Sku rows, adding lookups by an id list, product, attribute map or code, plus
 * a stock change.
 */
package com.fenletra.repository.merchant;

import com.fenletra.common.dao.CrudDao;
import com.fenletra.entity.merchant.Sku;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Sku DAO
 */
@Repository
public interface SkuDao extends CrudDao<Sku> {
    List<Sku> findByIdIn(List<Long> skuIds);

    List<Sku> findByProductId(Long productId);

    Long getSkuIdByAttributes(Map<String, Object> params);

    Sku getByCode(Sku sku);

    /**
     * Takes a sku id and a signed int amount, both bound by name for the mapper statement.
     */
    void incrDecrStock(@Param("skuId") Long skuId, @Param("incrDecrement") int incrDecrement);
}
