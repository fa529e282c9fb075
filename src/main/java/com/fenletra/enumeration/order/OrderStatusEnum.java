/*
 * Order states, each with a display label and the actions that may be taken from it, drawn from
 * OrderActionEnum. The constructor takes those actions as varargs and keeps them as a list that
 * getSupportedActions returns.
 */
package com.fenletra.enumeration.order;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

/**
 * 订单状态
 */
public enum OrderStatusEnum {
    PAID("已支付", OrderActionEnum.BATCH_DEAL, OrderActionEnum.MANUAL_DEAL, OrderActionEnum.CANCEL), //未处理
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
     * Stays null for states declared without actions, such as CANCELED or NO_PAY, so callers must
     * null-check; otherwise it is a fixed-size list from Arrays.asList, so adding or removing
     * throws.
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
