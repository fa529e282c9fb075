/*
 * Reply wrapper holding a status code, a message and an optional data payload; the two factories
 * fix the code to "1" or "0".
 */
package com.fenletra.dto;

import java.io.Serializable;

/**
 * 返回状态：code "1" 为成功
 */
public class StatusDto<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;

    private String message;

    /**
     * No method here sets data, so replies from buildSuccess and buildFailure carry null until a
     * subclass fills it.
     */
    protected T data;

    protected StatusDto(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public static <T> StatusDto<T> buildSuccess() {
        return new StatusDto<>("1", "Success!");
    }

    public static <T> StatusDto<T> buildFailure(String message) {
        return new StatusDto<>("0", message);
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
