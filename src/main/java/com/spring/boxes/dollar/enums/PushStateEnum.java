/*
 * Represents the state of a push, pending, success or failure, with an int code and a label via
 * EnumType. Opt gives EnumWrap the three constants in declaration order, and INSTANCE returns a
 * single Opt made lazily.
 */
package com.spring.boxes.dollar.enums;

import com.google.common.collect.Lists;
import com.spring.boxes.dollar.support.EnumType;
import com.spring.boxes.dollar.support.EnumWrap;

import java.util.List;

public enum PushStateEnum implements EnumType {
    /**
     * WAITING is 1, SUCCESS 3 and FAILURE 5; declaration order matches numeric order, so valueList
     * is already sorted by code.
     */
    WAITING(1, "待处理"),
    SUCCESS(3, "成功"),
    FAILURE(5, "失败");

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

    PushStateEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public static class Opt extends EnumWrap<PushStateEnum> {
        @Override
        public List<PushStateEnum> valueList() {
            return Lists.newArrayList(PushStateEnum.values());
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
