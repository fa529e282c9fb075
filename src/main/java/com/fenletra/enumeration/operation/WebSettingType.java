/*
 * Kinds of site configuration; its single constant names the recommended-for-you section, with a
 * display label.
 */
package com.fenletra.enumeration.operation;

/**
 * 网站配置
 */
public enum WebSettingType {
    OPTIMIZATION("为您优选");

    private String label;

    WebSettingType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
