/*
 * Link entity binding a Coupon to a Store, holding both as full objects rather than ids; it is the
 * same pairing the Coupon exposes through its non-stored stores list.
 */
package com.fenletra.entity.coupon;

import com.fenletra.entity.IdEntity;
import com.fenletra.entity.merchant.Store;

/**
 * 优惠券门店 实体
 */
public class CouponStore extends IdEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 红包
     */
    private Coupon coupon;

    /**
     * 门店
     */
    private Store store;

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public Store getStore() {
        return store;
    }

    public void setStore(Store store) {
        this.store = store;
    }
}
