/*
 * Yes/no flag for whether a coupon group needs a parameter, with a display label for each
 * constant.
 */
package com.fenletra.enumeration.Coupon;

/**
 * 优惠券组否需要参数
 */
public enum CouponGroupNeedParamEnum {
    YES("是"), NO("否");

    private String label;

    CouponGroupNeedParamEnum(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
