/*
 * Price for a Sku referenced by skuId, with priceStartDate as the date from which it applies; the
 * price is a BigDecimal to keep decimal cents exact.
 */
package com.fenletra.entity.merchant;

import com.fenletra.entity.IdEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Sku 价格
 */
public class SkuPrice extends IdEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Sku ID
     */
    private Long skuId;

    /**
     * 价格
     */
    private BigDecimal price;

    /**
     * 价格生效日期
     */
    private Date priceStartDate;

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    /**
     * Stored by reference like any Date field, so mutating the returned object changes this
     * record.
     */
    public Date getPriceStartDate() {
        return priceStartDate;
    }

    public void setPriceStartDate(Date priceStartDate) {
        this.priceStartDate = priceStartDate;
    }
}
