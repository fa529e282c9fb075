/*
 * Manages coupon groups (券包) and keeps each marketing activity's used budget in step with them. A
 * group's cost to an activity is the sum, over its bindings to that activity, of coupon face value
 * × coupons per set × number of sets. Create checks each activity's remaining budget and then adds
 * the cost. Edit first subtracts the stored group's cost, then checks and adds the new cost.
 * Delete only subtracts. In all three, the group row and its CouponGroupSub bindings are written
 * after the activity budgets, and errors reach the caller as ServiceException.
 */
package com.fenletra.service.coupon;

import com.google.common.collect.Maps;
import com.fenletra.common.service.CrudService;
import com.fenletra.common.service.ServiceException;
import com.fenletra.entity.coupon.Coupon;
import com.fenletra.entity.coupon.CouponActives;
import com.fenletra.entity.coupon.CouponGroup;
import com.fenletra.entity.coupon.CouponGroupSub;
import com.fenletra.entity.system.AdminUser;
import com.fenletra.enumeration.Coupon.CouponGroupStatusEnum;
import com.fenletra.repository.coupon.CouponActivesDao;
import com.fenletra.repository.coupon.CouponDao;
import com.fenletra.repository.coupon.CouponGroupDao;
import com.fenletra.repository.coupon.CouponGroupSubDao;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 券包表Service
 */
@Service
public class CouponGroupService extends CrudService<CouponGroupDao, CouponGroup> {

	@Autowired
	private CouponGroupDao couponGroupDao;
	@Autowired
	private CouponGroupSubDao couponGroupSubDao;
	/**
	 * Activity rows are read through this DAO and written back with an adjusted budgetUsed.
	 */
	@Autowired
	private CouponActivesDao couponActivesDao;
	@Autowired
    private CouponDao couponDao;
	
	/**
	 * Partial update: only the id, status and update user are set before the DAO call.
	 */
	public void switchStatus(Long id, CouponGroupStatusEnum status, Long userId) {
		CouponGroup couponGroup = new CouponGroup();
		couponGroup.setId(id);
		couponGroup.setStatus(status);
        couponGroup.setUpdateUser(new AdminUser(userId));
		couponGroupDao.update(couponGroup);
	}

	/**
	 * 根据优惠券id查询对应创建的券包已发行数量总和
	 * @param couponId
	 * @return
	 */
	public Long findTotalCountByCouponId(Long couponId) {
		// A null coupon id returns null without running a query.
		if(couponId == null) {
			return null;
		}
		
		return couponGroupSubDao.findTotalCountByCouponId(couponId);
	}
	
	/**
	 * 创建优惠券包
	 * @param couponGroup
	 * @param userId
	 */
	@Transactional
	public void create(CouponGroup couponGroup, Long userId) {
		// A new group always starts as DRAFT with a used count of 0.
		couponGroup.setCreateUser(new AdminUser(userId));
	    couponGroup.setStatus(CouponGroupStatusEnum.DRAFT);
	    couponGroup.setUsedCount(0L);
	    //已使用预算金额  该券包对应的所有优惠券的已使用预算金额之和
	    BigDecimal budgetUsed = BigDecimal.ZERO;
	    //营销活动id与券包新增金额使用map映射保存
	    Map<Long, BigDecimal> newActivesBudgetMap = Maps.newHashMap();
	    // Each binding names a coupon and the activity that pays for it. Bindings that share an
	    // activity are summed under one map key.
	    List<CouponGroupSub> subs = couponGroup.getSubs();
	    
	    /**
	     * 1、计算该券包所有面额预算金额之和
	     */
	    if(CollectionUtils.isNotEmpty(subs)) {
	    	for (CouponGroupSub sub : subs) {
				// The coupon is reloaded to get its cash face value. Example: face value 10, 2
				// coupons per set and totalCount 100 give 10 × 2 × 100 = 2000 for that binding's
				// activity. A second binding on the same activity costing 500 raises its map entry
				// to 2500.
				Coupon coupon = couponDao.getById(sub.getCoupon().getId());
				//单个优惠券面额  *  发行数量 =  单个优惠券的预算金额
				BigDecimal singleSum = coupon.getFaceValueCash().multiply(new BigDecimal(sub.getCouponCount()));
				//总预算金额 =  单个优惠券的预算金额 * 发行总套
				singleSum = singleSum.multiply(new BigDecimal(couponGroup.getTotalCount()));
				//获取map中当前营销活动目前的已绑定券包的总预算之和
				BigDecimal before = newActivesBudgetMap.containsKey(sub.getCouponActives().getId()) ? newActivesBudgetMap.get(sub.getCouponActives().getId()) : BigDecimal.ZERO;
				//当前预算之和 +=新券包创建金额
				newActivesBudgetMap.put(sub.getCouponActives().getId(), before.add(singleSum));
			}
	    }
	    
	    // Errors from the checks and writes below are caught here. A ServiceException keeps its
	    // message, such as the budget shortfall, and anything else is replaced by a generic
	    // message.
	    try {
	    	//2、每个营销活动预算判断
	    	//判断券包创建是否 1、超支  2、改变营销活动的预算消耗
	    	if(MapUtils.isNotEmpty(newActivesBudgetMap)) {
	    		for (Long actId : newActivesBudgetMap.keySet()) {
					CouponActives act = couponActivesDao.getById(actId);
					//新券包对应的营销活动创建金额 总和
					BigDecimal groupSumBudget = newActivesBudgetMap.get(actId);
					//判断新券包的创建总金额是否超过了 该营销活动剩余可用预算
					if(groupSumBudget.compareTo(act.getBudgetTotal().subtract(act.getBudgetUsed())) == 1) {
						// compareTo returns 1 only when the cost is strictly greater than
						// budgetTotal minus budgetUsed, so a cost exactly equal to the remainder
						// passes. Example: total 5000, used 4000, cost 2000 exceeds the remaining
						// 1000 and throws.
						throw new ServiceException(act.getName()+"营销活动可用预算不足!");
					}
					//更改该券包已使用预算
					budgetUsed = budgetUsed.add(groupSumBudget);
					// The activity's used budget grows by this group's cost. The group's own
					// usedBudget accumulates the same amount across all of its activities.
					act.setBudgetUsed(act.getBudgetUsed().add(groupSumBudget));
					act.setUpdateUser(new AdminUser(userId));
					//更改对应营销活动已使用预算
					couponActivesDao.update(act);
				}
                }
	       
	    	 //创建完预算判断后，保存该券包
            couponGroup.setUsedBudget(budgetUsed);
            // The group is inserted only after the budget loop finishes, so a shortfall throws
            // before the insert. insertList then writes the bindings from the group's subs.
            couponGroupDao.insert(couponGroup);
            //保存券包绑定关系
            couponGroupSubDao.insertList(couponGroup);
        }catch (ServiceException e){
            logger.error("保存券包时出错，详细系信息：{}",e.getMessage());
            // Rethrown with the same text so the caller still sees which activity ran short.
            throw new ServiceException(e.getMessage());
        }catch (Exception e){
            logger.error("保存券包时出错，详细系信息：{}",e.getMessage());
            throw new ServiceException("系统异常，请联系管理员。");
        }
	}

	/**
	 * 编辑优惠券包
	 * @param editCouponGroup
	 * @param userId
	 */
	@Transactional
	public void edit(CouponGroup editCouponGroup, Long userId) {
	    // Edit works as release-then-recharge. The stored group's cost is computed from its saved
	    // bindings and old totalCount and subtracted from each activity. Only then is the incoming
	    // group's cost checked against the freed remainder.
	    try {
	    	//1、获取数据库中原先的对应券包
			CouponGroup oldGroup = couponGroupDao.getById(editCouponGroup.getId());
			//获取原先对应券包的绑定关系
			buildCouponGroupSubs(oldGroup);
			//2、计算原券包对应每个营销活动的预算
			Map<Long, BigDecimal> oldActivesBudgetMap = Maps.newHashMap();
			if(CollectionUtils.isNotEmpty(oldGroup.getSubs())) {
				for (CouponGroupSub oldSub : oldGroup.getSubs()) {
	        		Coupon coupon = couponDao.getById(oldSub.getCoupon().getId());
	        		//单个优惠券面额  *  发行数量 =  单个优惠券的预算金额
	        		BigDecimal singleSum = coupon.getFaceValueCash().multiply(new BigDecimal(oldSub.getCouponCount()));
	        		//总预算金额 =  单个优惠券的预算金额 * 发行总套
	        		singleSum = singleSum.multiply(new BigDecimal(oldGroup.getTotalCount()));
	        		//获取map中当前营销活动目前的已绑定券包的总预算之和
	        		BigDecimal before = oldActivesBudgetMap.containsKey(oldSub.getCouponActives().getId()) ? oldActivesBudgetMap.get(oldSub.getCouponActives().getId()) : BigDecimal.ZERO;
	        		//当前预算之和 +=原券包金额
	        		oldActivesBudgetMap.put(oldSub.getCouponActives().getId(), before.add(singleSum));
	        	}
			}
			
			if(MapUtils.isNotEmpty(oldActivesBudgetMap)) {
	    		for (Long oldActId : oldActivesBudgetMap.keySet()) {
					// The released amount is recomputed from the stored coupons and the stored
					// totalCount, not taken from the group's saved usedBudget.
					CouponActives oldAct = couponActivesDao.getById(oldActId);
					//原券包保存时对应的营销活动金额总和
					BigDecimal oldGroupSumBudget = oldActivesBudgetMap.get(oldActId);
					//编辑时先释放原有的预算
					oldAct.setBudgetUsed(oldAct.getBudgetUsed().subtract(oldGroupSumBudget));
					oldAct.setUpdateUser(new AdminUser(userId));
					//更改对应营销活动已使用预算
					couponActivesDao.update(oldAct);
				}
			}
	    	
			//3、保存前，先删除原券包与优惠券的绑定关系
			couponGroupSubDao.deleteByCouponGroupId(oldGroup.getId());
			
			/**
			 * 4、计算该券包所有面额预算金额之和
			 */
			//已使用预算金额  该券包对应的所有优惠券的已使用预算金额之和
		    BigDecimal budgetUsed = BigDecimal.ZERO;
		    //营销活动id与券包新增金额使用map映射保存
		    Map<Long, BigDecimal> newActivesBudgetMap = Maps.newHashMap();
	        // The old bindings were deleted just above, so the incoming subs become the complete
	        // new binding set. An empty list leaves the group with no bindings and charges
	        // nothing.
	        List<CouponGroupSub> subs = editCouponGroup.getSubs();
		    if(CollectionUtils.isNotEmpty(subs)) {
		    	for (CouponGroupSub sub : subs) {
					Coupon coupon = couponDao.getById(sub.getCoupon().getId());
					//单个优惠券面额  *  发行数量 =  单个优惠券的预算金额
					BigDecimal singleSum = coupon.getFaceValueCash().multiply(new BigDecimal(sub.getCouponCount()));
					//总预算金额 =  单个优惠券的预算金额 * 发行总套
					singleSum = singleSum.multiply(new BigDecimal(editCouponGroup.getTotalCount()));
					//获取map中当前营销活动目前的已绑定券包的总预算之和
					BigDecimal before = newActivesBudgetMap.containsKey(sub.getCouponActives().getId()) ? newActivesBudgetMap.get(sub.getCouponActives().getId()) : BigDecimal.ZERO;
					//当前预算之和 +=新券包创建金额
					newActivesBudgetMap.put(sub.getCouponActives().getId(), before.add(singleSum));
				}
		    }
		    
		    //5、每个营销活动预算判断
	    	//判断券包创建是否 1、超支  2、改变营销活动的预算消耗
	    	if(MapUtils.isNotEmpty(newActivesBudgetMap)) {
	    		for (Long actId : newActivesBudgetMap.keySet()) {
					// Read after the release, so the check sees the freed budget. Example: used
					// 4000, of which this group took 2000, drops to 2000. A new cost of 2500 is
					// then checked against 5000 − 2000 = 3000 and passes.
					CouponActives act = couponActivesDao.getById(actId);
					//新券包对应的营销活动创建金额 总和
					BigDecimal groupSumBudget = newActivesBudgetMap.get(actId);
					//判断新券包的创建总金额是否超过了 该营销活动剩余可用预算
					if(groupSumBudget.compareTo(act.getBudgetTotal().subtract(act.getBudgetUsed())) == 1) {
						throw new ServiceException(act.getName()+"营销活动可用预算不足!");
					}
					//更改该券包已使用预算
					budgetUsed = budgetUsed.add(groupSumBudget);
					act.setBudgetUsed(act.getBudgetUsed().add(groupSumBudget));
					act.setUpdateUser(new AdminUser(userId));
					//更改对应营销活动已使用预算
					couponActivesDao.update(act);
				}
	        }
		    
		    //6、创建完预算判断后，保存该券包
            editCouponGroup.setUsedBudget(budgetUsed);
            editCouponGroup.setUpdateUser(new AdminUser(userId));
            editCouponGroup.setCreateUser(new AdminUser(userId));
            //保存券包修改数据
            couponGroupDao.update(editCouponGroup);
            //保存券包绑定关系
            couponGroupSubDao.insertList(editCouponGroup);
        }catch (ServiceException e){
            logger.error("保存券包时出错，详细系信息：{}",e.getMessage());
            throw new ServiceException(e.getMessage());
        }catch (Exception e){
            logger.error("保存券包时出错，详细系信息：{}",e.getMessage());
            throw new ServiceException("系统异常，请联系管理员。");
        }
	}

	/**
	 * Plain pass-through update with whatever fields the caller set on the group.
	 */
	public void updateCouponGroupInfo(CouponGroup group) {
		couponGroupDao.update(group);
	}

	public CouponGroup findByCode(String groupCode) {
		return couponGroupDao.searchByCode(groupCode);
	}
	
	/**
	 * 获取优惠券包绑定关系
	 * @param couponGroup
	 */
	public void buildCouponGroupSubs(CouponGroup couponGroup) {
	    // Each binding's coupon is replaced by the full coupon row loaded by its id. The resulting
	    // list then replaces the group's subs.
	    List<CouponGroupSub> subs = couponGroupSubDao.findByCouponGroupId(couponGroup.getId());
	    for (CouponGroupSub couponGroupSub : subs) {
            couponGroupSub.setCoupon(couponDao.getById(couponGroupSub.getCoupon().getId()));
        }
        couponGroup.setSubs(subs);
    }

	/**
	 * 删除
	 * @param userId
	 * @param id
	 */
	@Transactional
    public void delete(Long id,Long userId){
        // Delete releases budget the same way edit does, then removes the group row and its
        // bindings. Every exception here, including ServiceException, becomes the generic message.
        try {
		    //1、获取原先对应券包
			CouponGroup oldGroup = couponGroupDao.getById(id);
			// The bindings are loaded before anything is deleted, because the released amounts are
			// computed from them.
			buildCouponGroupSubs(oldGroup);

			Map<Long, BigDecimal> oldActivesBudgetMap = Maps.newHashMap();
			if(CollectionUtils.isNotEmpty(oldGroup.getSubs())) {
			    for (CouponGroupSub oldSub : oldGroup.getSubs()) {
					Coupon coupon = couponDao.getById(oldSub.getCoupon().getId());
					//单个优惠券面额  *  发行数量 =  单个优惠券的预算金额
					BigDecimal singleSum = coupon.getFaceValueCash().multiply(new BigDecimal(oldSub.getCouponCount()));
					//总预算金额 =  单个优惠券的预算金额 * 发行总套
					singleSum = singleSum.multiply(new BigDecimal(oldGroup.getTotalCount()));
					//获取map中当前营销活动目前的已绑定券包的总预算之和
					BigDecimal before = oldActivesBudgetMap.containsKey(oldSub.getCouponActives().getId()) ? oldActivesBudgetMap.get(oldSub.getCouponActives().getId()) : BigDecimal.ZERO;
					//当前预算之和 +=原券包金额
					oldActivesBudgetMap.put(oldSub.getCouponActives().getId(), before.add(singleSum));
				}
            }

            //2、释放原有的预算
            if(MapUtils.isNotEmpty(oldActivesBudgetMap)) {
                for (Long oldActId : oldActivesBudgetMap.keySet()) {
					CouponActives oldAct = couponActivesDao.getById(oldActId);
					//原券包保存时对应的营销活动金额总和
					BigDecimal oldGroupSumBudget = oldActivesBudgetMap.get(oldActId);
					//释放原有的预算
					oldAct.setBudgetUsed(oldAct.getBudgetUsed().subtract(oldGroupSumBudget));
					oldAct.setUpdateUser(new AdminUser(userId));
					//更改对应营销活动已使用预算
					couponActivesDao.update(oldAct);
				}
            }
			
			//3、删除券包
            couponGroupDao.deleteById(id);

            //4、删除券包关联的优惠券
            couponGroupSubDao.deleteByCouponGroupId(id);
            
        }catch (Exception e){
            logger.error("删除券包时出错，详细系信息：{}",e.getMessage());
            throw new ServiceException("系统异常，请联系管理员。");
        }
    }
	

}
