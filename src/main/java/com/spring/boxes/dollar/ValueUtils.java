package com.spring.boxes.dollar;

/**
 * 值工具类
 */
public class ValueUtils {

    /**
     * 转为字符串
     * @param value 值
     * @return  字符串, null时为""
     */
    public static String val(Object value) {
        return null == value ? "" : String.valueOf(value);
    }
}
