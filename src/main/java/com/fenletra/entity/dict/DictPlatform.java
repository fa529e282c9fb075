/*
 * Platform dictionary entry made of a code and a name, both plain strings stored exactly as given
 * by the setters.
 */
package com.fenletra.entity.dict;

import com.fenletra.entity.IdEntity;

/**
 * 平台字典
 */
public class DictPlatform extends IdEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 平台编码
     */
    private String code;

    /**
     * 平台名称
     */
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
