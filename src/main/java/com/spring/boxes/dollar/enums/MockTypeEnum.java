/*
 * Defines two mock-call switch states with int codes and labels via EnumType. Opt passes both
 * constants to EnumWrap in declaration order, and INSTANCE returns a single lazily created Opt.
 */
package com.spring.boxes.dollar.enums;

import com.google.common.collect.Lists;
import com.spring.boxes.dollar.support.EnumType;
import com.spring.boxes.dollar.support.EnumWrap;

import java.util.List;

/**
 * 模拟调用
 */
public enum MockTypeEnum implements EnumType {
    /**
     * This is the only enum in this package listing with a code of 0: MOCK carries 1 and OPEN
     * carries 0, and OPEN's label reads as turning mock calls off.
     */
    MOCK(1, "开启模拟调用"),
    OPEN(0, "关闭模拟调用"),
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

    MockTypeEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public static class Opt extends EnumWrap<MockTypeEnum> {
        @Override
        public List<MockTypeEnum> valueList() {
            return Lists.newArrayList(MockTypeEnum.values());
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
