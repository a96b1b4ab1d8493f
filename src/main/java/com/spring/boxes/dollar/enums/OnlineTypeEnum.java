/*
 * Gives the two presence states, online and offline, each an int code and a label through
 * EnumType. Opt returns both constants to EnumWrap in declaration order, and INSTANCE hands out
 * one Opt built on first use.
 */
package com.spring.boxes.dollar.enums;

import com.google.common.collect.Lists;
import com.spring.boxes.dollar.support.EnumType;
import com.spring.boxes.dollar.support.EnumWrap;

import java.util.List;

public enum OnlineTypeEnum implements EnumType {
    /**
     * ONLINE is 1 and OFFLINE is 3; no constant carries code 2.
     */
    ONLINE(1, "在线"),
    OFFLINE(3, "下线");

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

    OnlineTypeEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public static class Opt extends EnumWrap<OnlineTypeEnum> {
        @Override
        public List<OnlineTypeEnum> valueList() {
            return Lists.newArrayList(OnlineTypeEnum.values());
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
