/*
 * Holds one banner advertisement, with Bean Validation rules that apply when a validator checks
 * the object. Position, display order and background colour must be non-null. Title, slogan, image
 * address and link must be non-empty, and titles may be at most 100 characters. visible has no
 * constraint and may stay null.
 */
package com.fenletra.entity.operation;

import com.fenletra.entity.IdEntity;
import com.fenletra.enumeration.operation.banner.AdvPosition;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotEmpty;

/**
 * Banner广告
 */
public class BannerAdv extends IdEntity {

    @NotNull(message = "广告位置不能为空")
    private AdvPosition position;

    /**
     * Hibernate's NotEmpty rejects null and zero length. Length then caps the title at 100
     * characters, so 101 fails.
     */
    @NotEmpty(message = "广告标题不能为空")
    @Length(max = 100,message = "广告标题不能超过100个字符")
    private String title;

    @NotEmpty(message = "广告宣传语不能为空")
    private String advWord;

    @NotEmpty(message = "图片地址不能为空")
    private String imgUrl;

    @NotEmpty(message = "图片跳转链接不能为空")
    private String linkUrl;

    /**
     * Only presence is checked, so any Integer, including a negative one or a duplicate of another
     * banner's order, passes.
     */
    @NotNull(message = "广告显示顺序不能为空")
    private Integer displayOrder;

    private Boolean visible;

    /**
     * Unlike the other strings, this is only NotNull, so a zero-length colour passes validation.
     */
    @NotNull(message = "背景色不能为空")
    private String bgColor;

    public AdvPosition getPosition() {
        return position;
    }

    public void setPosition(AdvPosition position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdvWord() {
        return advWord;
    }

    public void setAdvWord(String advWord) {
        this.advWord = advWord;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }
}
