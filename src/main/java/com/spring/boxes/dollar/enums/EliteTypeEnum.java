/*
 * Two featured-post kinds, SQUARE (code 1) and CIRCULAR (code 3), are read as name, code and
 * label. Opt lists both for EnumWrap and is shared through a holder-class instance.
 */
package com.spring.boxes.dollar.enums;

import com.google.common.collect.Lists;
import com.spring.boxes.dollar.support.EnumType;
import com.spring.boxes.dollar.support.EnumWrap;

import java.util.List;

/**
 * 精华帖类型: 1-精华帖 3-打榜帖
 *
 */
public enum EliteTypeEnum implements EnumType {


    /**
     * 精华帖
     */
    SQUARE(1, "精华帖"),
    /**
     * 打榜帖
     */
    CIRCULAR(3, "打榜帖");

    /**
     * Code per constant, for example 1 for SQUARE.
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

    EliteTypeEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public static class Opt extends EnumWrap<EliteTypeEnum> {

        @Override
        public List<EliteTypeEnum> valueList() {
            // Returns a new mutable list on each call.
            return Lists.newArrayList(EliteTypeEnum.values());
        }

        public static Opt INSTANCE() {
            return SingleHold.opt;
        }

        /**
         * opt is created once, on the first INSTANCE call.
         */
        private static class SingleHold {
            public static Opt opt = new Opt();
        }
    }
}
