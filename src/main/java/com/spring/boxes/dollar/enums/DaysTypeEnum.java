/*
 * Preview windows in days, where each constant's code is its day count (1, 3, 7 or 30) and its
 * label is the same number followed by 天. Opt supplies the values to EnumWrap through a lazily
 * created shared instance.
 */
package com.spring.boxes.dollar.enums;

import com.google.common.collect.Lists;
import com.spring.boxes.dollar.support.EnumType;
import com.spring.boxes.dollar.support.EnumWrap;

import java.util.List;

/**
 * 预览允许数据范围(天)：1-近1天  3-近3天   7-近7天   30-近1月
 *
 */
public enum DaysTypeEnum implements EnumType {



    /**
     * 近1天
     */

    DAY_1(1, "1天"),
    /**
     * 近3天
     */
    DAY_3(3, "3天"),
    /**
     * 近7天
     */
    DAY_5(7, "7天"),
    /**
     * 近1月
     */
    DAY_30(30, "30天");

    /**
     * Number of days; DAY_5 holds 7, so match on this value rather than on the constant name.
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

    DaysTypeEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }


    public static class Opt extends EnumWrap<DaysTypeEnum> {

        @Override
        public List<DaysTypeEnum> valueList() {
            // Returns a new list of DAY_1, DAY_3, DAY_5 and DAY_30, in that order.
            return Lists.newArrayList(DaysTypeEnum.values());
        }

        public static Opt INSTANCE() {
            return SingleHold.opt;
        }

        /**
         * opt is created once, when INSTANCE first reads it.
         */
        private static class SingleHold {
            public static Opt opt = new Opt();
        }
    }
}
