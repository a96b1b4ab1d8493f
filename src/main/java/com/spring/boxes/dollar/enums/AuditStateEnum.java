/*
 * Maps the four approval states to codes 1, 3, 5 and 7 with labels through EnumType. Opt hands the
 * values to EnumWrap from a lazily created single instance.
 */
package com.spring.boxes.dollar.enums;

import com.google.common.collect.Lists;
import com.spring.boxes.dollar.support.EnumType;
import com.spring.boxes.dollar.support.EnumWrap;

import java.util.List;

/**
 * 审批状态：1-等待审批  3-正在审批   5-审批通过   7-审批驳回
 */
public enum AuditStateEnum implements EnumType {



    /**
     * 等待审批
     */
    PENDING(1, "等待审批"),
    /**
     * 正在审批
     */
    HANDING(3, "正在审批"),
    /**
     * 审批通过
     */
    APPROVED(5, "审批通过"),
    /**
     * 审批驳回
     */
    REJECT(7, "审批驳回");


    /**
     * Final, and set once per constant by the constructor.
     */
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

    AuditStateEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public static class Opt extends EnumWrap<AuditStateEnum> {

        @Override
        public List<AuditStateEnum> valueList() {
            // Returns a fresh list in declaration order on each call: PENDING, HANDING, APPROVED,
            // REJECT.
            return Lists.newArrayList(AuditStateEnum.values());
        }

        public static Opt INSTANCE() {
            return SingleHold.opt;
        }

        /**
         * Holder class, so opt is built when INSTANCE first touches it.
         */
        private static class SingleHold {
            public static Opt opt = new Opt();
        }
    }
}
