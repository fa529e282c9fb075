/*
 * Whether a coupon group's expiry is given as a relative period or as an absolute date, each
 * labelled.
 */
package com.fenletra.enumeration.Coupon;

/**
 * 优惠券组到期类型
 */
public enum CouponGroupSubExpiredTypeEnum {
    RELATIVE("相对日期"), ABSOLUTE("绝对日期");

    private String label;

    CouponGroupSubExpiredTypeEnum(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

}
