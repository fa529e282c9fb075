/*
 * Service for marketing activities (营销活动), built on the generic CrudService. The paged list marks
 * an activity as editable only when no coupon-group binding references it. Create and edit reject
 * a code that another activity already holds, and status changes are written as partial updates. A
 * new activity starts as DRAFT with zero budget used. CouponGroupService later raises and lowers
 * that budgetUsed figure as groups are created, edited and deleted.
 */
package com.fenletra.service.coupon;

import com.fenletra.common.service.CrudService;
import com.fenletra.dto.StatusDto;
import com.fenletra.dto.page.PageTable;
import com.fenletra.dto.page.Pagination;
import com.fenletra.entity.coupon.CouponActives;
import com.fenletra.entity.system.AdminUser;
import com.fenletra.enumeration.Coupon.CouponActivesStatusEnum;
import com.fenletra.repository.coupon.CouponActivesDao;
import com.fenletra.repository.coupon.CouponGroupSubDao;

import java.math.BigDecimal;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *
 * 营销活动service
 */
@Service
public class CouponActivesService extends CrudService<CouponActivesDao, CouponActives> {

	/**
	 * Supplies the per-activity binding count that decides each row's isEdit flag.
	 */
	@Autowired
	private CouponGroupSubDao couponGroupSubDao;
	
	/**
	 * 重写searchList
	 */
	@Override
	public PageTable<CouponActives> searchList(Map<String, Object> params, Pagination page) {
        PageTable<CouponActives> pageTable = searchScrollPage(params,page);
        
     	/**
    	 * 1、判断活动是否在绑定券包中，如果不在就可以编辑，在时不能编辑
    	 */
         for (CouponActives act : pageTable.getRows()){
        	 
        	 long totalCount = couponGroupSubDao.findTotalCountByActiveId(act.getId());
        	 // A count of 0 means no coupon group uses this activity, so it can still be edited.
        	 // Any binding at all locks it.
        	 act.setIsEdit(totalCount <= 0);
         }
         
        return pageTable;
    }
	
	/**
	 * 创建活动
	 * @param couponActives
	 * @return
	 */
	public StatusDto create(CouponActives couponActives) {
		//1、检查营销活动编码是否存在
		CouponActives findAct = entityDao.findByCode(couponActives.getCode());
		if(findAct != null) {
			return StatusDto.buildFailure("营销活动编码已存在!");
		}
		
		//2、创建活动
		couponActives.setStatus(CouponActivesStatusEnum.DRAFT);
		couponActives.setBudgetUsed(BigDecimal.ZERO);  //0、已用预算
		
		insert(couponActives);
		return StatusDto.buildSuccess();
	}
	
	/**
	 * 编辑营销活动
	 * @param couponActives
	 * @return
	 */
	public StatusDto edit(CouponActives couponActives) {
		//1、检查营销活动编码是否存在
		CouponActives findAct = entityDao.findByCode(couponActives.getCode());
		// An existing row with the same code is a conflict only when it belongs to a different
		// activity. Saving an activity under its own unchanged code therefore passes.
		if(findAct != null && !findAct.getId().equals(couponActives.getId())) {
			return StatusDto.buildFailure("营销活动编码已存在!");
		}
				
		//2、编辑营销活动
		update(couponActives);
		return StatusDto.buildSuccess();
	}

	/**
	 * Builds a fresh entity that carries only the id, the new status and the updating user, and
	 * hands it to update.
	 */
	public void switchStatus(Long id, CouponActivesStatusEnum status, Long userId) {
		CouponActives couponActives = new CouponActives();
		couponActives.setId(id);
		couponActives.setStatus(status);
		couponActives.setUpdateUser(new AdminUser(userId));
		update(couponActives);
	}

	
	
}
