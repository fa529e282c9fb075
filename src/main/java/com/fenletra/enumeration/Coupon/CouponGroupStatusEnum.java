/*
 * Draft, effective and invalid states of a coupon group, each exposing its display label through
 * getLabel.
 */
package com.fenletra.enumeration.Coupon;

/**
 * 优惠券组状态枚举
 */
public enum CouponGroupStatusEnum {

    DRAFT("编辑"),
    ENABLED("生效"),
    DISABLED("失效");

    private String label;

    CouponGroupStatusEnum(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
