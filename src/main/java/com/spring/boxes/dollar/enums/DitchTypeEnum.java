/*
 * Two channel orderings, DATE (code 1) and STAR (code 3), are exposed through EnumType as name,
 * code and label. Opt returns both to EnumWrap and is shared through one holder-class instance.
 */
package com.spring.boxes.dollar.enums;

import com.google.common.collect.Lists;
import com.spring.boxes.dollar.support.EnumType;
import com.spring.boxes.dollar.support.EnumWrap;

import java.util.List;

/**
 * 渠道类型: 1-按日期 3-按热度
 *
 */
public enum DitchTypeEnum implements EnumType {


    /**
     * 按日期
     */
    DATE(1, "按日期"),
    /**
     * 按热度
     */
    STAR(3, "按热度");

    private final int value;

    private final String label;

    @Override
    public String getName() {
        // Returns "DATE" or "STAR", not the label.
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

    DitchTypeEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public static class Opt extends EnumWrap<DitchTypeEnum> {

        @Override
        public List<DitchTypeEnum> valueList() {
            // Returns a mutable copy in declaration order.
            return Lists.newArrayList(DitchTypeEnum.values());
        }

        public static Opt INSTANCE() {
            return SingleHold.opt;
        }

        /**
         * JVM class initialization builds opt on the first INSTANCE call.
         */
        private static class SingleHold {
            public static Opt opt = new Opt();
        }
    }
}
