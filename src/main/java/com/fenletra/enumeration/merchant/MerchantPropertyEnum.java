/*
 * Whether a merchant runs a single store or a chain, with a final display label.
 */
package com.fenletra.enumeration.merchant;

/**
 * 商家性质
 *
 */
public enum MerchantPropertyEnum {
    SINGLE("单店"),
    CHAIN("连锁店");

    private final String label;

    MerchantPropertyEnum(String name){this.label=name;}

    public String getLabel(){return label;}
}
