/*
 * Six education levels are coded with odd numbers 1 through 11, with SECRET first and OTHER last,
 * and each carries a Chinese label read through EnumType. Opt returns them to EnumWrap through a
 * single lazily created instance.
 */
package com.spring.boxes.dollar.enums;

import com.google.common.collect.Lists;
import com.spring.boxes.dollar.support.EnumType;
import com.spring.boxes.dollar.support.EnumWrap;

import java.util.List;

/**
 * 学历: 1-保密 3-大专及以下 5-本科 7-硕士   9-博士  11-其它
 *
 */
public enum EducationEnum implements EnumType {



    /**
     * 保密
     */

    SECRET(1, "保密"),
    /**
     * 大专及以下
     */
    COLLEGE(3, "大专及以下"),
    /**
     * 本科
     */
    BACHELOR(5, "本科"),
    /**
     * 硕士
     */
    MASTER(7, "硕士"),
    /**
     * 博士
     */
    DOCTOR(9, "博士"),
    /**
     * 其它
     */
    OTHER(11, "其它");

    /**
     * Not final, and set only by the constructor.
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

    EducationEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public static class Opt extends EnumWrap<EducationEnum> {

        @Override
        public List<EducationEnum> valueList() {
            // Returns a new list per call in code order 1, 3, 5, 7, 9, 11.
            return Lists.newArrayList(EducationEnum.values());
        }

        public static Opt INSTANCE() {
            return SingleHold.opt;
        }

        /**
         * Holder class, so opt exists after the first INSTANCE call.
         */
        private static class SingleHold {
            public static Opt opt = new Opt();
        }
    }
}
