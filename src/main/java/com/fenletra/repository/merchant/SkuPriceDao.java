/*
 * MyBatis mapper for SkuPrice rows, adding a delete by sku id, a lookup using a SkuPrice argument,
 * and a list by sku id.
 */
package com.fenletra.repository.merchant;

import com.fenletra.common.dao.CrudDao;
import com.fenletra.entity.merchant.SkuPrice;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Sku Price DAO
 */
@Repository
public interface SkuPriceDao extends CrudDao<SkuPrice> {
    void deleteBySkuId(Long skuId);

    SkuPrice getByDate(SkuPrice skuPrice);

    List<SkuPrice> findBySkuIdAndType(@Param("skuId")Long skuId);
}
