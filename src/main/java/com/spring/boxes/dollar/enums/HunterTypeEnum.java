/*
 * Lists recruiter kinds, each with an int code and a display label read through EnumType. Opt's
 * valueList returns the constants in declaration order, and INSTANCE returns one lazily created
 * Opt.
 */
package com.spring.boxes.dollar.enums;

import com.google.common.collect.Lists;
import com.spring.boxes.dollar.support.EnumType;
import com.spring.boxes.dollar.support.EnumWrap;

import java.util.List;

/**
 * 招聘者类型
 */
public enum HunterTypeEnum implements EnumType {
    /**
     * Declaration order is ACCREDIT, ADMIN, HUNTER, so valueList yields codes 1, 5, 3; anything
     * that needs numeric order must sort by getValue.
     */
    ACCREDIT(1, "认证职员"),

    ADMIN(5, "企业管理"),
    HUNTER(3, "招聘专员");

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

    HunterTypeEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public static class Opt extends EnumWrap<HunterTypeEnum> {
        @Override
        public List<HunterTypeEnum> valueList() {
            return Lists.newArrayList(HunterTypeEnum.values());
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
