/*
 * Stores and reads CouponSku rows, either singly or for a whole Coupon at once, and finds or
 * deletes them by coupon ID.
 */
package com.fenletra.repository.coupon;

import com.fenletra.entity.coupon.Coupon;
import com.fenletra.entity.coupon.CouponSku;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface CouponSkuDao {

    void insert(CouponSku couponSku);

    void insertList(Coupon coupon);

    void deleteByCouponId(Long couponId);

    List<CouponSku> findByCouponId(Long couponId);
}
