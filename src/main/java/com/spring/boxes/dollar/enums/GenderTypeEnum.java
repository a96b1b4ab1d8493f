/*
 * Gender codes as an EnumType: each constant pairs a numeric code (1, 3 or 5) with a display
 * label, so EnumType's reflective lookups can resolve a code to a name or label. The nested Opt
 * returns every constant in declaration order through one lazily created shared instance.
 */
package com.spring.boxes.dollar.enums;

import com.google.common.collect.Lists;
import com.spring.boxes.dollar.support.EnumType;
import com.spring.boxes.dollar.support.EnumWrap;

import java.util.List;

/**
 * 性别: 1-保密 3-男 5-女
 *
 */
public enum GenderTypeEnum implements EnumType {


    /**
     * 保密
     */
    SECRET(1, "保密"),
    /**
     * 男
     */
    BOY(3, "男"),
    /**
     * 女
     */
    GIRL(5, "女");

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

    GenderTypeEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public static class Opt extends EnumWrap<GenderTypeEnum> {

        @Override
        public List<GenderTypeEnum> valueList() {
            return Lists.newArrayList(GenderTypeEnum.values());
        }

        public static Opt INSTANCE() {
            return SingleHold.opt;
        }

        /**
         * Holder idiom: the JVM creates opt only when INSTANCE() first touches this class, and
         * class initialization runs it exactly once.
         */
        private static class SingleHold {
            public static Opt opt = new Opt();
        }
    }
}
