/*
 * Repository for CouponGroup records that adds a lookup of one group by its code, bound as
 * groupCode.
 */
package com.fenletra.repository.coupon;

import com.fenletra.common.dao.CrudDao;
import com.fenletra.entity.coupon.CouponGroup;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface CouponGroupDao extends CrudDao<CouponGroup> {

    CouponGroup searchByCode(@Param("groupCode") String groupCode);

}
