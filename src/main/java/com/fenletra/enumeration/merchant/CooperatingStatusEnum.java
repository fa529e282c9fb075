/*
 * Whether cooperation with a merchant is ongoing or terminated; the constructor stores its
 * argument as the final label.
 */
package com.fenletra.enumeration.merchant;

/**
 * 商家合作状态
 *
 */
public enum CooperatingStatusEnum {
    COOPERATION("合作"),
    TERMINATION("终止");

    private final String label;

    CooperatingStatusEnum(String name){this.label=name;}

    public String getLabel(){return label;}
}
