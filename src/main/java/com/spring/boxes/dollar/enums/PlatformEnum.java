/*
 * Identifies the platform an account comes from, each with an int code and a label via EnumType.
 * Opt hands EnumWrap the constants in declaration order, and INSTANCE returns one shared Opt built
 * on first use.
 */
package com.spring.boxes.dollar.enums;

import com.google.common.collect.Lists;
import com.spring.boxes.dollar.support.EnumType;
import com.spring.boxes.dollar.support.EnumWrap;

import java.util.List;

/**
 * 账号来源平台
 */
public enum PlatformEnum implements EnumType {
    /**
     * ADMIN breaks the odd-step pattern with 100 and is declared first, so valueList yields codes
     * 100, 1, 3 in that order.
     */
    ADMIN(100, "管理员"),
    OFFICIAL(1, "官方"),
    COMMON(3, "普通");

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

    PlatformEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public static class Opt extends EnumWrap<PlatformEnum> {
        @Override
        public List<PlatformEnum> valueList() {
            return Lists.newArrayList(PlatformEnum.values());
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
