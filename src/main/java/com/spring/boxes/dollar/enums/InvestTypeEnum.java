/*
 * Describes a company's financing stage with an int code and a display label per constant, read
 * through EnumType. Opt returns all constants to EnumWrap in declaration order, and INSTANCE
 * yields one shared Opt made on first use.
 */
package com.spring.boxes.dollar.enums;

import com.google.common.collect.Lists;
import com.spring.boxes.dollar.support.EnumType;
import com.spring.boxes.dollar.support.EnumWrap;

import java.util.List;

/**
 * 融资阶段
 */
public enum InvestTypeEnum implements EnumType {
    /**
     * Constant names are numbered 1 to 8 while their codes run 1 to 15 by twos, so INVESTn holds
     * code 2n - 1; e.g. INVEST4 holds 7.
     */
    INVEST1(1, "未融资"),
    INVEST2(3, "天使轮"),
    INVEST3(5, "A轮"),
    INVEST4(7, "B轮"),
    INVEST5(9, "C轮"),
    INVEST6(11, "D轮已以上"),
    INVEST7(13, "已上市"),
    INVEST8(15, "不需要融资"),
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

    InvestTypeEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public static class Opt extends EnumWrap<InvestTypeEnum> {
        @Override
        public List<InvestTypeEnum> valueList() {
            return Lists.newArrayList(InvestTypeEnum.values());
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
