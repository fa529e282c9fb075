/*
 * Order types, each with a display label and a string code kept apart from its ordinal; valueOf
 * expects the lower-case constant names exactly as written.
 */
package com.fenletra.enumeration.order;

public enum OrderTypeEnum {
    common("普通订单", "10"), groupon("团购订单", "11"), auction("竞拍订单", "12"),
    seckill("秒杀订单", "13"), presale("预售订单", "14"), scrape_card("刮刮卡订单", "17"),
    turn_table("转盘订单", "18");

    private String code;
    private String label;

    OrderTypeEnum(String label, String code) {
        this.label = label;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
