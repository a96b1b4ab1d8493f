/*
 * Maps each housing situation to a fixed int code and a display label via the EnumType getters.
 * Opt supplies EnumWrap with the constants in declaration order, and INSTANCE hands out one shared
 * Opt built on first use.
 */
package com.spring.boxes.dollar.enums;

import com.google.common.collect.Lists;
import com.spring.boxes.dollar.support.EnumType;
import com.spring.boxes.dollar.support.EnumWrap;

import java.util.List;

/**
 * 住房
 */
public enum HouseTypeEnum implements EnumType {
    /**
     * Codes step by two from 1 through 7, so no constant here holds an even code.
     */
    SECRET(1, "保密"),
    BOUGHT(3, "购房"),
    LEASE(5, "租房"),
    FAMILY(7, "与家人同住"),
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

    HouseTypeEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public static class Opt extends EnumWrap<HouseTypeEnum> {
        /**
         * Builds a new ArrayList on every call, so a caller can change the returned list without
         * affecting later results.
         */
        @Override
        public List<HouseTypeEnum> valueList() {
            return Lists.newArrayList(HouseTypeEnum.values());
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
