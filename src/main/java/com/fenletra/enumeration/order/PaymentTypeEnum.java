/*
 * How an order is paid: cash, points, or points combined with cash, each with a display label.
 */
package com.fenletra.enumeration.order;

/**
 * 支付类型 现金，积分，积分加现金
 */
public enum PaymentTypeEnum {
    CASH("现金"), CENT("积分"), CASH_AND_CENT("积分加现金");

    private String label;

    PaymentTypeEnum(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
