/*
 * Thin service over CouponGroupSubDao that looks up a single coupon-group binding by coupon id and
 * group id.
 */
package com.fenletra.service.coupon;

import com.google.common.collect.Maps;
import com.fenletra.common.service.CrudService;
import com.fenletra.entity.coupon.CouponGroupSub;
import com.fenletra.repository.coupon.CouponGroupSubDao;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 券包绑定关系Service
 */
@Service
public class CouponGroupSubService extends CrudService<CouponGroupSubDao, CouponGroupSub> {

	/**
	 * 根据优惠券id、券包id查询绑定关系
	 * @param couponId
	 * @param groupId
	 * @return
	 */
	public CouponGroupSub findByCouponIdAndGroupId(Long couponId,Long groupId) {
		
		// Both ids travel to the DAO in a map under the keys couponId and groupId.
		Map<String,Object> params = Maps.newHashMap();
		params.put("couponId", couponId);
		params.put("groupId", groupId);
		return entityDao.findByCouponIdAndGroupId(params);
	}

}
