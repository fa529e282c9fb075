/*
 * Status result whose data payload is a map built up by chained append calls; instances come only
 * from the static builders, and both success builders use code "1".
 */
package com.fenletra.dto;

import com.google.common.collect.Maps;

import java.util.HashMap;

/**
 * 返回状态callback
 */
public class MutipleStatusDto extends StatusDto<HashMap<String, Object>> {

    private MutipleStatusDto(String code, String message) {
        super(code, message);
    }

    public static MutipleStatusDto buildMutipleWithCode(String code, String message) {
        return new MutipleStatusDto(code, message);
    }

    public static MutipleStatusDto buildMutipleSuccess(String message) {
        return new MutipleStatusDto("1", message);
    }

    public static MutipleStatusDto buildMutipleSuccess() {
        return new MutipleStatusDto("1", "Success!");
    }

    public MutipleStatusDto append(String key, Object value) {
        // Null values are dropped, so data stays null until the first non-null value arrives; a
        // repeated key replaces its earlier value.
        if (value != null) {
            if (data == null) {
                data = Maps.newHashMap();
            }
            data.put(key, value);
        }
        return this;
    }
}
