/*
 * Link entity binding a Coupon to an area given only by its code string; the coupon is held as a
 * full object, not an id.
 */
package com.fenletra.entity.coupon;

import com.fenletra.entity.IdEntity;

/**
 * 优惠券区域 实体
 */
public class CouponArea extends IdEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 红包
     */
    private Coupon coupon;

    /**
     * 区域编码
     */
    private String areaCode;

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
