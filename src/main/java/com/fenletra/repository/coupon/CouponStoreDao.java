/*
 * Stores and reads CouponStore rows, either singly or for a whole Coupon at once, and finds or
 * deletes them by coupon ID.
 */
package com.fenletra.repository.coupon;

import com.fenletra.entity.coupon.Coupon;
import com.fenletra.entity.coupon.CouponStore;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface CouponStoreDao {
    void insert(CouponStore couponStore);

    void insertList(Coupon coupon);

    void deleteByCouponId(Long couponId);

    List<CouponStore> findByCouponId(Long couponId);
}
