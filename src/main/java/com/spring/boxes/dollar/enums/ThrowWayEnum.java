/*
 * Enumerates delivery channels for pushes, email, SMS and in-site message, each with an int code
 * and a label via EnumType. Opt gives EnumWrap a new list of the three constants in declaration
 * order, and INSTANCE returns one lazily created Opt.
 */
package com.spring.boxes.dollar.enums;

import com.google.common.collect.Lists;
import com.spring.boxes.dollar.support.EnumType;
import com.spring.boxes.dollar.support.EnumWrap;

import java.util.List;

/**
 * 推送方式
 */
public enum ThrowWayEnum implements EnumType {
    /**
     * Codes 1, 3 and 5 follow declaration order, so list position i maps to code 2i + 1; e.g.
     * NOTIFY at index 2 is 5.
     */
    EMAIL(1, "邮件"),
    SMS(3, "短信"),
    NOTIFY(5, "站内信"),
    ;

    /**
     * These fields are not final. Only the constructor assigns them.
     */
    private int value;
    private String label;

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


    ThrowWayEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }
    public static class Opt extends EnumWrap<ThrowWayEnum> {
        @Override
        public List<ThrowWayEnum> valueList() {
            return Lists.newArrayList(ThrowWayEnum.values());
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
