/*
 * Joins one WebSetting to one Store with an Integer sequence. It holds both ends as object
 * references, so a reference built from an id alone is enough.
 */
package com.fenletra.entity.operation;

import com.fenletra.entity.IdEntity;
import com.fenletra.entity.merchant.Store;

/**
 * web_setting_detail
 */
public class WebSettingDetail extends IdEntity {

    /**
     * web_setting.id
     * */
    private WebSetting setting;

    /**
     * store.id
     * */
    private Store store;

    /**
     * seq
     * */
    private Integer seq;

    public WebSetting getSetting() {
        return setting;
    }

    public void setSetting(WebSetting setting) {
        this.setting = setting;
    }

    public Store getStore() {
        return store;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    /**
     * seq is boxed and may be null. This class applies no ordering or uniqueness to it.
     */
    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }
}
