/*
 * Repository for CouponGroupSub records that saves them from a whole CouponGroup and finds,
 * deletes or counts them by group, coupon or activity ID.
 */
package com.fenletra.repository.coupon;

import com.fenletra.common.dao.CrudDao;
import com.fenletra.entity.coupon.CouponGroup;
import com.fenletra.entity.coupon.CouponGroupSub;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface CouponGroupSubDao extends CrudDao<CouponGroupSub> {

    void insertList(CouponGroup couponGroup);

    void deleteByCouponGroupId(Long couponGroupId);

    List<CouponGroupSub> findByCouponGroupId(Long couponGroupId);

    /**
     * Returns a boxed Long, whereas findTotalCountByActiveId returns a primitive long.
     */
    Long findTotalCountByCouponId(Long couponId);

    /**
     * Unlike the other lookups here, this one takes a parameter map, and the mapped query defines
     * its keys.
     */
    CouponGroupSub findByCouponIdAndGroupId(Map<String, Object> params);

    long findTotalCountByActiveId(Long activeId);
}
