/*
 * Repository for CouponActives records that adds a lookup of one activity by its code to CrudDao.
 */
package com.fenletra.repository.coupon;

import com.fenletra.common.dao.CrudDao;
import com.fenletra.entity.coupon.CouponActives;

import org.springframework.stereotype.Repository;

@Repository
public interface CouponActivesDao extends CrudDao<CouponActives> {

    /**
     * 根据优惠券活动code获取信息
     *
     * @param code
     * @return
     */
    CouponActives findByCode(String code);
}
