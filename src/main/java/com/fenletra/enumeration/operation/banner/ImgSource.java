/*
 * Where a banner image comes from: an uploaded file or a referenced URL, each with a display
 * label.
 */
package com.fenletra.enumeration.operation.banner;

/**
 * banner 图片来源
 */
public enum ImgSource {
    UPLOAD("上传图片"), URL_INVOKE("");

    private String label;

    ImgSource(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

}
