/*
 * Links one coupon to one merchant catalog as an identified, serializable entity, holding both
 * sides as object references behind plain getters and setters.
 */
package com.fenletra.entity.coupon;

import com.fenletra.entity.IdEntity;
import com.fenletra.entity.merchant.Catalog;

/**
 * 红包兑换品类 实体
 */
public class CouponCatalog extends IdEntity {
    private static final long serialVersionUID = 1696457607220526332L;
    /**
     * 红包
     * */
    private Coupon coupon;

    /**
     * 品类
     * */
    private Catalog Catalog;

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    /**
     * The backing field is named Catalog like its type, so inside method bodies the bare name
     * Catalog means the field, not the class.
     */
    public com.fenletra.entity.merchant.Catalog getCatalog() {
        return Catalog;
    }

    public void setCatalog(com.fenletra.entity.merchant.Catalog catalog) {
        Catalog = catalog;
    }
}
