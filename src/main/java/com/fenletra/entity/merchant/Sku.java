/*
 * Sku record holding only a code besides the inherited id; coupons bind to it through CouponSku.
 */
package com.fenletra.entity.merchant;

import com.fenletra.entity.IdEntity;

/**
 * Sku
 */
public class Sku extends IdEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Sku编码
     */
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
