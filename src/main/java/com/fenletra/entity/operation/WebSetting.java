/*
 * Holds one web setting of a given type, with a remark and a list of detail rows that each tie the
 * setting to a store. The list is marked with Spring Data's @Transient, stays null until
 * setDetails is called, and is returned as the same instance.
 */
package com.fenletra.entity.operation;

import com.fenletra.entity.IdEntity;
import com.fenletra.enumeration.operation.WebSettingType;

import java.util.List;

import org.springframework.data.annotation.Transient;

/**
 * Web设置
 */
public class WebSetting extends IdEntity {

    private WebSettingType type;

    @Transient
    private List<WebSettingDetail> details;

    private String remark;

    public WebSetting() {
    }

    /**
     * Makes an instance carrying only an id, for use as a reference such as a detail's setting. It
     * sets the inherited id field directly.
     */
    public WebSetting(Long id) {
        this.id = id;
    }

    public WebSettingType getType() {
        return type;
    }

    public void setType(WebSettingType type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<WebSettingDetail> getDetails() {
        return details;
    }

    public void setDetails(List<WebSettingDetail> details) {
        this.details = details;
    }
}
