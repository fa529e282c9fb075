/*
 * Sku metadata that points to its product by the Long productId rather than by an object.
 */
package com.fenletra.entity.merchant;

import com.fenletra.entity.IdEntity;

/**
 * Sku Meta
 */
public class SkuMeta extends IdEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 商品ID
     */
    private Long productId;

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }
}
