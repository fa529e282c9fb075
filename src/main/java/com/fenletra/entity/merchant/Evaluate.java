/*
 * Store review with a store id, a star rating, text and a time.
 */
package com.fenletra.entity.merchant;

import com.fenletra.entity.IdEntity;

import java.util.Date;

/**
 * 评价评论
 */
public class Evaluate extends IdEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 门店ID
     */
    private Long storeId;

    /**
     * 星级 1-5
     */
    private Integer star;

    /**
     * 评价内容
     */
    private String content;

    /**
     * 评价时间
     */
    private Date createTime;

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Integer getStar() {
        return star;
    }

    /**
     * The 1 to 5 range is not checked here; any Integer, including null, is stored as given.
     */
    public void setStar(Integer star) {
        this.star = star;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * The Date is stored by reference, so later changes to the caller's Date object also change
     * this review's time.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
