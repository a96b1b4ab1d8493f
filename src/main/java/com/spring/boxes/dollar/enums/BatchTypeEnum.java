/*
 * Two processing modes, FOREACH with code 1 and BATCH with code 3, are exposed as name, code and
 * label. Opt lists both values for EnumWrap and is shared through a holder-class instance.
 */
package com.spring.boxes.dollar.enums;

import com.google.common.collect.Lists;
import com.spring.boxes.dollar.support.EnumType;
import com.spring.boxes.dollar.support.EnumWrap;

import java.util.List;

/**
 * 批量类型: 1-循环处理 3-批量处理
 *
 */
public enum BatchTypeEnum implements EnumType {


    /**
     * 循环处理
     */
    FOREACH(1, "循环处理"),
    /**
     * 批量处理
     */
    BATCH(3, "批量处理");

    private final int value;

    private final String label;

    @Override
    public String getName() {
        // name() gives "FOREACH" or "BATCH", while getLabel gives the Chinese text.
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

    BatchTypeEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }


    public static class Opt extends EnumWrap<BatchTypeEnum> {

        @Override
        public List<BatchTypeEnum> valueList() {
            // Returns a mutable copy in declaration order.
            return Lists.newArrayList(BatchTypeEnum.values());
        }

        public static Opt INSTANCE() {
            // Returns the same Opt object on every call.
            return SingleHold.opt;
        }

        private static class SingleHold {
            public static Opt opt = new Opt();
        }
    }
}
