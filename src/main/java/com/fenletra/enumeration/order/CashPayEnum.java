/*
 * Cash payment channels: UnionPay, Alipay and WeChat, each with a Chinese display label.
 */
package com.fenletra.enumeration.order;

/**
 * 现金支付方式
 */
public enum CashPayEnum {
    UNIONPAY("银联支付"), ALIPAY("支付宝"), WXPay("微信");

    private String label;

    CashPayEnum(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
