/*
 * Stages of a listing's publication, from draft through approval, pending listing, refusal, listed
 * and delisted to voided, each with a label.
 */
package com.fenletra.enumeration;

/**
 * 上架状态
 */
public enum ListStatusEnum {
    DRAFT("草稿"),
    AUDIT("审批中"),
    READY_LIST("待上架"),
    REFUSE("已拒绝"),
    LIST("已上架"),
    DELIST("已下架"),
    DISCARD("已作废");

    private String label;

    ListStatusEnum(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
