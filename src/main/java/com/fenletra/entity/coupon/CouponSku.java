/*
 * Link entity binding a Coupon to a Sku, holding both as full objects rather than ids; it is the
 * same pairing the Coupon exposes through its non-stored skus list.
 */
package com.fenletra.entity.coupon;

import com.fenletra.entity.IdEntity;
import com.fenletra.entity.merchant.Sku;

/**
 * 优惠券商品 实体
 */
public class CouponSku extends IdEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 红包
     */
    private Coupon coupon;

    /**
     * 商品
     */
    private Sku sku;

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public Sku getSku() {
        return sku;
    }

    public void setSku(Sku sku) {
        this.sku = sku;
    }
}
