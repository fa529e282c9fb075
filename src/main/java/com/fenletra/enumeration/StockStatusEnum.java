/*
 * Normal or warning stock level, each holding a final display label set once by the constructor.
 */
package com.fenletra.enumeration;

/**
 * 库存状态枚举
 */
public enum StockStatusEnum {
    NORMAL("正常"),
    WARNING("预警");

    private final String label;

    StockStatusEnum(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
