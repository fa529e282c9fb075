/*
 * Holds one line of a coupon group: which coupon, how many are planned, the activity, and how long
 * it stays valid. Validity is either a start and end Date pair or a day count from receipt, with
 * expiredType recording the kind. The readable strings for the two dates are derived when read. If
 * the Date is set, the getter formats it and stores the text; otherwise it returns whatever string
 * was set directly.
 */
package com.fenletra.entity.coupon;

import com.fenletra.entity.IdEntity;
import com.fenletra.enumeration.Coupon.CouponGroupSubExpiredTypeEnum;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 红包副 实体
 */
public class CouponGroupSub extends IdEntity {
    private static final long serialVersionUID = -4423245095948699467L;
    /**
     * 红包主ID
     * */
    private CouponGroup couponGroup;

    /**
     * 红包
     * */
    private Coupon coupon;

    /**
     * 计划数量
     * */
    private Long couponCount;

    /**
     * 生效类型
     * */
    private CouponGroupSubExpiredTypeEnum expiredType;

    /**
     * 有效开始时间
     * */
    private Date effectiveDate;

    /**
     * 有效结束时间
     * */
    private Date expiredDate;
    /**
     * 自领取起多少天有效
     * */
    private Long effectiveDays;

    private String effectiveDateStr;

    private String expiredDateStr;

    /**
     * 活动
     * */
    private CouponActives couponActives;

    /**
     * Reformats on every call while effectiveDate is non-null, overwriting any text given to
     * setEffectiveDateStr. A time of 14:07:33 comes out as 14:07, because seconds are dropped and
     * the JVM default time zone is used. A new SimpleDateFormat is made on each call because that
     * class is not thread-safe and must not be shared.
     */
    public String getEffectiveDateStr() {
        if(effectiveDate != null){
            effectiveDateStr = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(effectiveDate);
        }
        return effectiveDateStr;
    }

    /**
     * A value set here survives only while effectiveDate is null; once a Date is present, the next
     * read replaces it.
     */
    public void setEffectiveDateStr(String effectiveDateStr) {
        this.effectiveDateStr = effectiveDateStr;
    }

    /**
     * Same rule as the effective date: a non-null expiredDate wins over any stored text and is
     * formatted to minute precision.
     */
    public String getExpiredDateStr() {
        if(expiredDate != null){
            expiredDateStr = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(expiredDate);
        }
        return expiredDateStr;
    }

    public void setExpiredDateStr(String expiredDateStr) {
        this.expiredDateStr = expiredDateStr;
    }

    public CouponGroup getCouponGroup() {
        return couponGroup;
    }

    public void setCouponGroup(CouponGroup couponGroup) {
        this.couponGroup = couponGroup;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public Long getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(Long couponCount) {
        this.couponCount = couponCount;
    }

    public CouponGroupSubExpiredTypeEnum getExpiredType() {
        return expiredType;
    }

    public void setExpiredType(CouponGroupSubExpiredTypeEnum expiredType) {
        this.expiredType = expiredType;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public Date getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(Date expiredDate) {
        this.expiredDate = expiredDate;
    }

    /**
     * A day count from receipt. Nothing in this class turns it into an expiredDate.
     */
    public Long getEffectiveDays() {
        return effectiveDays;
    }

    public void setEffectiveDays(Long effectiveDays) {
        this.effectiveDays = effectiveDays;
    }

    public CouponActives getCouponActives() {
        return couponActives;
    }

    public void setCouponActives(CouponActives couponActives) {
        this.couponActives = couponActives;
    }
}
