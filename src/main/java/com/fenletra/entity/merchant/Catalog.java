/*
 * Product category identified by id with a display name; Coupon refers to it through its catalogs
 * list.
 */
package com.fenletra.entity.merchant;

import com.fenletra.entity.IdEntity;

/**
 * 商品分类
 */
public class Catalog extends IdEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 分类名称
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
