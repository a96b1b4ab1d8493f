/*
 * A validity flag with ENABLED as code 1 and DISABLE as code 3, exposed as name, code and label.
 * Opt returns both values to EnumWrap through a single lazily built instance.
 */
package com.spring.boxes.dollar.enums;

import com.google.common.collect.Lists;
import com.spring.boxes.dollar.support.EnumType;
import com.spring.boxes.dollar.support.EnumWrap;

import java.util.List;

/**
 * 有效性推荐等级: 1-有效 3-无效
 *
 */
public enum EnableEnum implements EnumType {


    /**
     * 有效
     */
    ENABLED(1, "有效"),
    /**
     * 无效
     */
    DISABLE(3, "无效");

    /**
     * Code per constant; 3 means DISABLE, not 0.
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

    EnableEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }


    public static class Opt extends EnumWrap<EnableEnum> {

        @Override
        public List<EnableEnum> valueList() {
            // Returns a fresh list on each call.
            return Lists.newArrayList(EnableEnum.values());
        }

        public static Opt INSTANCE() {
            return SingleHold.opt;
        }

        /**
         * opt is built once, on the first INSTANCE call.
         */
        private static class SingleHold {
            public static Opt opt = new Opt();
        }
    }
}
