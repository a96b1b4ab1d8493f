/*
 * Lists monthly-salary brackets, each tied to an int code and a display label read through
 * EnumType. Opt supplies EnumWrap a new list of the constants in declaration order, and INSTANCE
 * returns one shared Opt made on first request.
 */
package com.spring.boxes.dollar.enums;

import com.google.common.collect.Lists;
import com.spring.boxes.dollar.support.EnumType;
import com.spring.boxes.dollar.support.EnumWrap;

import java.util.List;

/**
 * 月薪
 */
public enum MonthWageEnum implements EnumType {
    SECRET(1, "保密"),
    /**
     * Names give the band in thousands, e.g. MK5_10 is the 5k-10k band with code 7; codes rise
     * with the band after SECRET at 1.
     */
    MK0_2(3, "2k以下"),
    MK2_5(5, "2k-5k"),
    MK5_10(7, "5k-10k"),
    MK10_15(9, "10k-15k"),
    MK15_25(11, "15k-25k"),
    MK25_50(13, "25k-50k"),
    MK50_OVER(15, "50k以上"),
    ;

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

    MonthWageEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public static class Opt extends EnumWrap<MonthWageEnum> {
        @Override
        public List<MonthWageEnum> valueList() {
            return Lists.newArrayList(MonthWageEnum.values());
        }

        public static Opt INSTANCE() {
            return Opt.SingleHold.opt;
        }

        private static class SingleHold {
            // 首次调用INSTANCE方法时虚拟机才加载该静态内部类并创建实例
            public static Opt opt = new Opt();
        }

    }
}
