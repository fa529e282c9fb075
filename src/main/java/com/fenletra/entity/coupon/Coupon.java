/*
 * Coupon definition with code, name, face value, image path and status. It also has four binding
 * lists (catalogs, stores, skus, areas) and an isEdit flag, all marked @Transient and so not part
 * of the stored record. The store, sku and area bindings match the CouponStore, CouponSku and
 * CouponArea link entities, each of which holds the Coupon object. Setters keep the lists they are
 * given without copying, so changes through a returned list show up on the coupon.
 */
package com.fenletra.entity.coupon;

import com.fenletra.entity.IdEntity;
import com.fenletra.entity.merchant.Catalog;
import com.fenletra.entity.merchant.Sku;
import com.fenletra.entity.merchant.Store;
import com.fenletra.enumeration.Coupon.CouponStatusEnum;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.data.annotation.Transient;

/**
 * 优惠券 实体
 */
public class Coupon extends IdEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 优惠券编码
     */
    private String code;

    /**
     * 优惠券名称
     */
    private String name;

    /**
     * 面额
     */
    private BigDecimal faceValueCash;

    /**
     * 图片地址
     */
    private String imagePath;

    /**
     * 状态
     */
    private CouponStatusEnum status;

    /**
     * 绑定的商品分类
     */
    @Transient
    private List<Catalog> catalogs;

    /**
     * 绑定的门店
     */
    @Transient
    private List<Store> stores;

    /**
     * 绑定的商品
     */
    @Transient
    private List<Sku> skus;

    /**
     * 绑定的区域
     */
    @Transient
    private List<CouponArea> areas;

    /**
     * 是否可编辑
     */
    @Transient
    private Boolean isEdit;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * BigDecimal amounts such as 5.0 and 5.00 differ under equals, so compare face values with
     * compareTo.
     */
    public BigDecimal getFaceValueCash() {
        return faceValueCash;
    }

    public void setFaceValueCash(BigDecimal faceValueCash) {
        this.faceValueCash = faceValueCash;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public CouponStatusEnum getStatus() {
        return status;
    }

    public void setStatus(CouponStatusEnum status) {
        this.status = status;
    }

    public List<Catalog> getCatalogs() {
        return catalogs;
    }

    public void setCatalogs(List<Catalog> catalogs) {
        this.catalogs = catalogs;
    }

    public List<Store> getStores() {
        return stores;
    }

    public void setStores(List<Store> stores) {
        this.stores = stores;
    }

    public List<Sku> getSkus() {
        return skus;
    }

    public void setSkus(List<Sku> skus) {
        this.skus = skus;
    }

    public List<CouponArea> getAreas() {
        return areas;
    }

    public void setAreas(List<CouponArea> areas) {
        this.areas = areas;
    }

    /**
     * Boxed and not stored, so it is null unless set after loading; null is a third value distinct
     * from false.
     */
    public Boolean getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(Boolean isEdit) {
        this.isEdit = isEdit;
    }
}
