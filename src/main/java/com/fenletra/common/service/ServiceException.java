/*
 * Unchecked, so service code can throw it without declaring it; the only constructor takes the
 * message.
 */
package com.fenletra.common.service;

/**
 * 业务异常，message 直接返回给调用方
 */
public class ServiceException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ServiceException(String message) {
        super(message);
    }
}
