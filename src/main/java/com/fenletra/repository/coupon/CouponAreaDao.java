/*
 * Stores and reads CouponArea rows for a coupon; insertList takes the whole Coupon rather than a
 * list of areas.
 */
package com.fenletra.repository.coupon;

import com.fenletra.entity.coupon.Coupon;
import com.fenletra.entity.coupon.CouponArea;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface CouponAreaDao {

    void insertList(Coupon entity);

    void deleteByCouponId(Long couponId);

    List<CouponArea> findByCouponId(Long id);
}
