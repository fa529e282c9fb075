/*
 * Tells whether an attachment URL belongs to a merchant or a store, each with a display label.
 */
package com.fenletra.enumeration;

/**
 * 资质及附件URL类型
 */
public enum AttachTypeEnum {
    MERCHANT("商户"), STORE("门店");

    private String label;

    AttachTypeEnum(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
