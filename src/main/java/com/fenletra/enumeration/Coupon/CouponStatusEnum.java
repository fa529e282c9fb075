/*
 * Draft, effective and invalid states of a single coupon; declaration order gives ordinals 0 to 2,
 * matching the listed codes.
 */
package com.fenletra.enumeration.Coupon;

/**
 * 优惠券状态 0:编辑 1:生效 2:失效
 */
public enum CouponStatusEnum {

    DRAFT("编辑"),
    ENABLED("生效"),
    DISABLED("失效");

    private String label;

    CouponStatusEnum(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

}
