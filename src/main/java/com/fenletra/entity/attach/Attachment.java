/*
 * Ties a file URL to a target record given by targetId. attachType gives the kind of attachment,
 * and isPrimary marks the main image. The accessors only store and return values.
 */
package com.fenletra.entity.attach;

import com.fenletra.entity.IdEntity;
import com.fenletra.enumeration.AttachTypeEnum;

/**
 * 附件
 */
public class Attachment extends IdEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 附件类型
     */
    private AttachTypeEnum attachType;

    /**
     * 目标ID
     */
    private Long targetId;

    /**
     * 附件地址
     */
    private String url;

    /**
     * 是否主要图片
     */
    private Boolean isPrimary;

    public AttachTypeEnum getAttachType() {
        return attachType;
    }

    public void setAttachType(AttachTypeEnum attachType) {
        this.attachType = attachType;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Keeps the get prefix because isPrimary is a boxed Boolean, which may also be null.
     */
    public Boolean getIsPrimary() {
        return isPrimary;
    }

    public void setIsPrimary(Boolean isPrimary) {
        this.isPrimary = isPrimary;
    }
}
