/*
 * Order statuses with display labels, each optionally listing the OrderActionEnum actions allowed
 * from it. The varargs constructor stores the actions as a fixed-size list only when at least one
 * is given.
 */
package com.fenletra.enumeration;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

/**
 * 订单状态枚举
 */
public enum OrderStatusEnum {
    PAID("已支付", OrderActionEnum.BATCH_DEAL, OrderActionEnum.MANUAL_DEAL, OrderActionEnum.CANCEL),
    DEALED("已处理", OrderActionEnum.BATCH_SEND, OrderActionEnum.MANUAL_SEND),
    SENDING("已发货", OrderActionEnum.RECEIVE),
    SUCCESS("已到货", OrderActionEnum.REFUND, OrderActionEnum.EXCHANGE),
    CANCELED("已取消"),
    EXCHANGING("换货中", OrderActionEnum.COMPLETE_EXCHANGE),
    NO_PAY("未支付"),
    UNCOMPLETED("未完成"),
    EXCHANGED("换货成功"),
    REFUNDING("退货中", OrderActionEnum.COMPLETE_REFUND),
    REFUNDED("已退货"),
    PART_REFUNDING("部分退货中"),
    PART_REFUNDED("部分退货完成");

    private final String label;

    /**
     * Stays null, not empty, for statuses declared without actions such as CANCELED or NO_PAY, so
     * callers of getSupportedActions must check for null.
     */
    private List<OrderActionEnum> supportedActions;

    OrderStatusEnum(String label, OrderActionEnum... supportedActs) {
        this.label = label;
        if (ArrayUtils.isNotEmpty(supportedActs)) {
            this.supportedActions = Arrays.asList(supportedActs);
        }
    }

    public String getLabel() {
        return label;
    }

    public List<OrderActionEnum> getSupportedActions() {
        return supportedActions;
    }


}
