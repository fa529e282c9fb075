/*
 * Record states open, locked and deleted; unlike its siblings it carries no label.
 */
package com.fenletra.enumeration;

/**
 * 数据状态枚举
 *
 */
public enum StatusEnum {
    OPEN, LOCK, DELETE
}
