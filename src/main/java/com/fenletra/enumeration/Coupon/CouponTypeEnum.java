/*
 * Coupon kinds: cash, percentage discount, spend-threshold reduction and gift card, each with a
 * display label.
 */
package com.fenletra.enumeration.Coupon;

/**
 * 优惠券类型
 */
public enum CouponTypeEnum {

    CASH("现金"),DISCOUNT("打折"),FULLREDUCTION("满减"), GIFTCARD("礼品卡");


    private String label;

    CouponTypeEnum(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
