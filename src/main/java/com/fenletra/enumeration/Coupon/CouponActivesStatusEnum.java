/*
 * Lifecycle states of a coupon campaign; declaration order gives ordinals 0 to 2, matching the
 * codes listed above.
 */
package com.fenletra.enumeration.Coupon;

/**
 * 优惠券大活动状态 0:编辑 1:活跃 2:结束
 */
public enum CouponActivesStatusEnum {

    DRAFT("编辑"),
    ENABLED("活跃"),
    DISABLED("结束");

    private String label;

    CouponActivesStatusEnum(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

}
