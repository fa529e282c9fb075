/*
 * Whether a coupon may be redeemed once or repeatedly, with a display label for each constant.
 */
package com.fenletra.enumeration.Coupon;

/**
 * 优惠券使用方式
 */
public enum CouponUseTypeEnum {
    SINGLE("单次使用"), REPEAT("多次使用");

    private String label;

    CouponUseTypeEnum(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
