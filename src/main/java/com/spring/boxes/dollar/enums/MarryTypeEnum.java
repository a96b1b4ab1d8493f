/*
 * Holds marital-status options, each pairing an int code with a display label exposed by EnumType.
 * Opt hands EnumWrap a new list of the five constants in declaration order, and INSTANCE returns
 * one Opt built lazily.
 */
package com.spring.boxes.dollar.enums;

import com.google.common.collect.Lists;
import com.spring.boxes.dollar.support.EnumType;
import com.spring.boxes.dollar.support.EnumWrap;

import java.util.List;

/**
 * 婚姻信息
 */
public enum MarryTypeEnum implements EnumType {
    /**
     * SECRET takes code 1, the lowest, so the undisclosed choice comes first in valueList; the
     * other codes follow by twos up to 9.
     */
    SECRET(1, "保密"),
    SINGLE(3, "单身"),
    LOVING(5, "恋爱中"),
    MARRIED(7, "已婚"),
    DIVORCE(9, "离异"),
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

    MarryTypeEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public static class Opt extends EnumWrap<MarryTypeEnum> {
        @Override
        public List<MarryTypeEnum> valueList() {
            return Lists.newArrayList(MarryTypeEnum.values());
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
