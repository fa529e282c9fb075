/*
 * MyBatis mapper for ProductImage rows, adding lookups by product and sku ids and by product id
 * alone.
 */
package com.fenletra.repository.merchant;

import com.fenletra.common.dao.CrudDao;
import com.fenletra.entity.merchant.ProductImage;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 商品图片
 */
@Repository
public interface ProductImageDao extends CrudDao<ProductImage> {
    List<ProductImage> findByProductIdAndSkuId(@Param("productId") Long productId, @Param("skuId") Long skuId);
    
    List<ProductImage> findProductMainImageList(Long productId);
}
