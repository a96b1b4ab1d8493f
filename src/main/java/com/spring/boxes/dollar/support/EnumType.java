/*
 * Contract for enums that carry a name, an integer code and a label, plus static lookups that
 * resolve a code given only the enum's fully qualified class name. Both public lookups share
 * getEnum, which loads the class reflectively and scans its constants.
 */
package com.spring.boxes.dollar.support;

import java.util.Arrays;

/**
 * 带值与标签的枚举
 */
public interface EnumType {

    String getName();

    int getValue();

    String getLabel();

    /**
     * 按枚举全类名与值取枚举名
     * @param clazzName 枚举全类名
     * @param value 值
     * @return  枚举名, 无此值时为null
     */
    static String getEnumName(String clazzName, int value) {
        EnumType type = getEnum(clazzName, value);
        return null == type ? null : type.getName();
    }

    /**
     * 按枚举全类名与值取标签
     * @param clazzName 枚举全类名
     * @param value 值
     * @return  标签, 无此值时为null
     */
    static String getEnumLabel(String clazzName, int value) {
        EnumType type = getEnum(clazzName, value);
        return null == type ? null : type.getLabel();
    }

    private static EnumType getEnum(String clazzName, int value) {
        Class<?> clazz;
        try {
            clazz = Class.forName(clazzName);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("枚举类不存在: " + clazzName, e);
        }
        // Rejects classes that load but are not EnumType enums, so the array cast below cannot
        // fail.
        if (!clazz.isEnum() || !EnumType.class.isAssignableFrom(clazz)) {
            throw new IllegalArgumentException("不是EnumType枚举: " + clazzName);
        }
        // The first constant whose code equals value wins; when none matches, null is returned and
        // the callers pass it through.
        return Arrays.stream((EnumType[]) clazz.getEnumConstants())
                .filter(e -> e.getValue() == value)
                .findFirst()
                .orElse(null);
    }
}
