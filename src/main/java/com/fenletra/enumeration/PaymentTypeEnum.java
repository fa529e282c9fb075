/*
 * Ways an order can be paid: cash, points, or both, each with a display label.
 */
package com.fenletra.enumeration;

/**
 * 支付方式
 */
public enum PaymentTypeEnum {
    CASH("现金"),
    CENT("积分"),
    CASH_AND_CENT("积分加现金");
    private String label;

    PaymentTypeEnum(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
