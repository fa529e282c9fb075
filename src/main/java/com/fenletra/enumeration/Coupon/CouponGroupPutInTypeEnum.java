/*
 * Ways a coupon group is distributed: claimed on a page, pushed by the system, or issued as
 * activation codes.
 */
package com.fenletra.enumeration.Coupon;

/**
 * 投放方式
 */

public enum CouponGroupPutInTypeEnum {

    PAGE("页面领取"), SYSTEM("系统投放"), CDKEY("生成激活码");

    private String label;

    CouponGroupPutInTypeEnum(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
