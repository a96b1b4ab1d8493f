/*
 * Records car-ownership status as constants with an int code and a display label via EnumType. Opt
 * gives EnumWrap the three constants in declaration order, and INSTANCE returns a single Opt
 * created lazily by its holder.
 */
package com.spring.boxes.dollar.enums;

import com.google.common.collect.Lists;
import com.spring.boxes.dollar.support.EnumType;
import com.spring.boxes.dollar.support.EnumWrap;

import java.util.List;

/**
 * 购车信息
 */
public enum MountTypeEnum implements EnumType {
    /**
     * Codes are 1, 3 and 5 with SECRET first; BOUGHT and HAVE_NOT are the only disclosed answers.
     */
    SECRET(1, "保密"),
    BOUGHT(3, "已购"),
    HAVE_NOT(5, "未购"),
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

    MountTypeEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public static class Opt extends EnumWrap<MountTypeEnum> {
        @Override
        public List<MountTypeEnum> valueList() {
            return Lists.newArrayList(MountTypeEnum.values());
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
