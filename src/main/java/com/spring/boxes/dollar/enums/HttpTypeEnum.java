/*
 * Pairs the two URL schemes with int codes 1 and 3, and with labels equal to the scheme text. Opt
 * gives EnumWrap a new list of both constants on each call, and INSTANCE returns a single Opt that
 * the holder class creates lazily and once.
 */
package com.spring.boxes.dollar.enums;

import com.google.common.collect.Lists;
import com.spring.boxes.dollar.support.EnumType;
import com.spring.boxes.dollar.support.EnumWrap;

import java.util.List;

public enum HttpTypeEnum implements EnumType {
    HTTP(1, "http"),
    HTTPS(3, "https"),
    ;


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

    /**
     * Unlike most sibling enums these fields are not final, yet only the constructor writes them.
     */
    private int value;
    private String label;

    HttpTypeEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public static class Opt extends EnumWrap<HttpTypeEnum> {
        @Override
        public List<HttpTypeEnum> valueList() {
            return Lists.newArrayList(HttpTypeEnum.values());
        }

        public static Opt INSTANCE() {
            return Opt.SingleHold.opt;
        }

        private static class SingleHold {
            public static Opt opt = new Opt();
        }

    }

}
