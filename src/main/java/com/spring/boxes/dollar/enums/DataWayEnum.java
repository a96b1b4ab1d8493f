/*
 * Data retrieval is either STATIC (code 1) or DYNAMIC (code 3), and the enum exposes name, code
 * and label. Opt gives EnumWrap both values through a single lazily created instance.
 */
package com.spring.boxes.dollar.enums;

import com.google.common.collect.Lists;
import com.spring.boxes.dollar.support.EnumType;
import com.spring.boxes.dollar.support.EnumWrap;

import java.util.List;

/**
 * 数据获取方式: 1-静态获取 3-动态获取
 *
 */
public enum DataWayEnum implements EnumType {




    /**
     * 静态获取
     */
    STATIC(1, "静态获取"),
    /**
     * 动态获取
     */
    DYNAMIC(3, "动态获取");

    /**
     * Stored code, for example 3 for DYNAMIC.
     */
    private final int value;

    private final String label;

    @Override
    public String getName() {
        return this.name();
    }

    @Override
    public int getValue() {
        return this.value;
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    DataWayEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public static class Opt extends EnumWrap<DataWayEnum> {

        @Override
        public List<DataWayEnum> valueList() {
            // Returns a new list per call, so a caller's edits do not reach the enum.
            return Lists.newArrayList(DataWayEnum.values());
        }

        public static Opt INSTANCE() {
            return SingleHold.opt;
        }

        /**
         * Loaded on the first INSTANCE call, so opt is created then, once.
         */
        private static class SingleHold {
            public static Opt opt = new Opt();
        }
    }
}
