/*
 * Categories of car-service stores: quick-repair shop, repair depot, auto service store and chain
 * auto service store, each with a display label.
 */
package com.fenletra.enumeration.merchant;

/**
 * 门店类型
 */
public enum StoreTypeEnum {
    QUICK_SERVICE("快修店"),
    REPAIR_DEPOT("维修厂"),
    BREAKDOWN_SERVICE("汽修服务店"),
    CHAIN_SERVICE("连锁汽车服务店");

    private String label;

    StoreTypeEnum(String name){
        label = name;
    }

    public String getLabel() {
        return label;
    }
}
