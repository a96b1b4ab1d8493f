/*
 * Separates two kinds, push and data, giving each an int code and a label through EnumType. Opt
 * returns both constants to EnumWrap in declaration order, and INSTANCE hands out one Opt built on
 * first access.
 */
package com.spring.boxes.dollar.enums;

import com.google.common.collect.Lists;
import com.spring.boxes.dollar.support.EnumType;
import com.spring.boxes.dollar.support.EnumWrap;

import java.util.List;

public enum ThrowTypeEnum implements EnumType {
    /**
     * PUSH is 1 and DATA is 3; no constant uses 2, keeping the odd-code pattern of the sibling
     * enums.
     */
    PUSH(1, "推送"),
    DATA(3, "数据"),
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

    ThrowTypeEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public static class Opt extends EnumWrap<ThrowTypeEnum> {
        @Override
        public List<ThrowTypeEnum> valueList() {
            return Lists.newArrayList(ThrowTypeEnum.values());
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
