/*
 * Repository for Coupon records that adds a lookup of one coupon by its code to CrudDao.
 */
package com.fenletra.repository.coupon;

import com.fenletra.common.dao.CrudDao;
import com.fenletra.entity.coupon.Coupon;

import org.springframework.stereotype.Repository;

/**
 * 优惠信息dao层
 */
@Repository
public interface CouponDao extends CrudDao<Coupon> {

    Coupon findByCode(String code);

}
