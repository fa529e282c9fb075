/*
 * Cash payment channels, each carrying a display label returned by getLabel.
 */
package com.fenletra.enumeration;

public enum CashPayEnum {
    UNIONPAY("银联支付"),
    ALIPAY("支付宝"),
    WXPay("微信");
    private String label;

    CashPayEnum(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
