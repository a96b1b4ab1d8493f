/*
 * Marks visibility as open or private, each with an int code and a label read through EnumType.
 * Opt passes both constants to EnumWrap in declaration order, and INSTANCE returns a single Opt
 * created lazily.
 */
package com.spring.boxes.dollar.enums;

import com.google.common.collect.Lists;
import com.spring.boxes.dollar.support.EnumType;
import com.spring.boxes.dollar.support.EnumWrap;

import java.util.List;

public enum OpenTypeEnum implements EnumType {
    OPEN(1, "开放"),
    /**
     * The private choice is named SECRET, as in several sibling enums, but here it carries code 3,
     * not 1.
     */
    SECRET(3, "私有");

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

    OpenTypeEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public static class Opt extends EnumWrap<OpenTypeEnum> {
        @Override
        public List<OpenTypeEnum> valueList() {
            return Lists.newArrayList(OpenTypeEnum.values());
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
