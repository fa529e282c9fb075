/*
 * Stores and reads CouponCatalog rows, either singly or for a whole Coupon at once, and finds or
 * deletes them by coupon ID.
 */
package com.fenletra.repository.coupon;

import com.fenletra.entity.coupon.Coupon;
import com.fenletra.entity.coupon.CouponCatalog;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface CouponCatalogDao {
    void insert(CouponCatalog couponCatalog);

    void insertList(Coupon coupon);

    void deleteByCouponId(Long couponId);

    List<CouponCatalog> findByCouponId(Long couponId);
}
