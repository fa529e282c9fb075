/*
 * Holds one coupon group: its name, code, placement type, planned total, received and used counts,
 * used budget, approval record, promotion text and whether consumption needs a parameter. Its
 * sub-entries are CouponGroupSub objects, each pointing back at a group. They sit in a list marked
 * with Spring Data's @Transient, which leaves it out of Spring Data mapping. All counts and
 * amounts are boxed types, so each reads null until it is set, not zero.
 */
package com.fenletra.entity.coupon;

import com.fenletra.entity.IdEntity;
import com.fenletra.enumeration.Coupon.CouponGroupNeedParamEnum;
import com.fenletra.enumeration.Coupon.CouponGroupPutInTypeEnum;
import com.fenletra.enumeration.Coupon.CouponGroupStatusEnum;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.data.annotation.Transient;

/**
 * 红包主 实体
 */
public class CouponGroup extends IdEntity {
    private static final long serialVersionUID = 2662960940254457686L;
    /**
     * 红包组名
     * */
    private String name;

    /**
     * 红包组码
     * */
    private String groupCode;

    /**
     * 投放类型
     * */
    private CouponGroupPutInTypeEnum putinType;

    /**
     * 计划数量
     * */
    private Long totalCount;

    /**
     * 已使用数量(状态为使用才计算)
     * */
    private Long usedCount;
    /**
     * 已使用金额(状态为使用才计算)
     * */
    private BigDecimal usedBudget;
    /**
     * 状态
     * */
    private CouponGroupStatusEnum status;

    /**
     * 领取数量
     * */
    private Long receiveCount;

    /**
     * 审批人
     * */
    private String approver;
    /**
     * 审批时间
     * */
    private Date approvalTime;

    /**
     * 宣传语
     * */
    private String promotionWord;

    /**
     * 消费时是否需要参数
     * */
    private CouponGroupNeedParamEnum needParam;
    /**
     * 内容
     * */
    @Transient
    private List<CouponGroupSub> subs;

    public CouponGroupNeedParamEnum getNeedParam() {
        return needParam;
    }

    public void setNeedParam(CouponGroupNeedParamEnum needParam) {
        this.needParam = needParam;
    }

    /**
     * The received count is kept apart from usedCount and totalCount, and this class does not
     * check that it stays within the planned total.
     */
    public Long getReceiveCount() {
        return receiveCount;
    }

    public void setReceiveCount(Long receiveCount) {
        this.receiveCount = receiveCount;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getPromotionWord() {
        return promotionWord;
    }

    public void setPromotionWord(String promotionWord) {
        this.promotionWord = promotionWord;
    }

    /**
     * BigDecimal keeps the spent amount exact. It stays null until set, so code that adds to it
     * meets null on a fresh group.
     */
    public BigDecimal getUsedBudget() {
        return usedBudget;
    }

    public void setUsedBudget(BigDecimal usedBudget) {
        this.usedBudget = usedBudget;
    }

    /**
     * Returns the held list itself, or null until setSubs is called. Changes made through the
     * returned list are seen by this group.
     */
    public List<CouponGroupSub> getSubs() {
        return subs;
    }

    public void setSubs(List<CouponGroupSub> subs) {
        this.subs = subs;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CouponGroupPutInTypeEnum getPutinType() {
        return putinType;
    }

    public void setPutinType(CouponGroupPutInTypeEnum putinType) {
        this.putinType = putinType;
    }

    /**
     * The planned total is a plain Long with no bound check here. Zero or a negative value is
     * accepted as given.
     */
    public Long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }

    public Long getUsedCount() {
        return usedCount;
    }

    public void setUsedCount(Long usedCount) {
        this.usedCount = usedCount;
    }

    public CouponGroupStatusEnum getStatus() {
        return status;
    }

    public void setStatus(CouponGroupStatusEnum status) {
        this.status = status;
    }

    public String getApprover() {
        return approver;
    }

    public void setApprover(String approver) {
        this.approver = approver;
    }

    /**
     * Returns the same Date instance that was set, so changing it changes the group's approval
     * time.
     */
    public Date getApprovalTime() {
        return approvalTime;
    }

    public void setApprovalTime(Date approvalTime) {
        this.approvalTime = approvalTime;
    }
}
