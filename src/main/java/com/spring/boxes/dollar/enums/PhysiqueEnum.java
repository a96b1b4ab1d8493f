/*
 * Lists build options for a profile, each an int code with a display label read via EnumType. Opt
 * supplies EnumWrap all six constants in declaration order, and INSTANCE returns a single lazily
 * created Opt.
 */
package com.spring.boxes.dollar.enums;

import com.google.common.collect.Lists;
import com.spring.boxes.dollar.support.EnumType;
import com.spring.boxes.dollar.support.EnumWrap;

import java.util.List;

/**
 * 体格
 */
public enum PhysiqueEnum implements EnumType {
    /**
     * SECRET holds 1 and the remaining five codes run 3 to 11 by twos, so the largest code is
     * BURLY at 11.
     */
    SECRET(1, "保密"),
    STANDARD(3, "标准"),
    SLENDER(5, "苗条"),
    PLUMP(7, "丰满"),
    STRONG(9, "健硕"),
    BURLY(11, "魁梧"),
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

    PhysiqueEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public static class Opt extends EnumWrap<PhysiqueEnum> {
        @Override
        public List<PhysiqueEnum> valueList() {
            return Lists.newArrayList(PhysiqueEnum.values());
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
