/*
 * Names three routing-key sources, each mapped to a fixed lowercase key string returned by getKey;
 * unlike its siblings it does not implement EnumType.
 */
package com.spring.boxes.dollar.enums;

/**
 * 提取路由KEY
 */
public enum ShuffleKey {
    /** 认证用户 */
    UUID("uuid"),

    /** 已登录 */
    USER_ID("user_id"),

    DEVICE_ID("device_id"),
    ;

    private final String key;

    public String getKey() {
        return this.key;
    }

    ShuffleKey(String key) {
        this.key = key;
    }

}
