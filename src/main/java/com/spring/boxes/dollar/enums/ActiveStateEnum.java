/*
 * Fixes the four activity states to odd codes 1, 3, 5 and 7 with Chinese labels, read through
 * EnumType. The nested Opt supplies the full value list to EnumWrap through one lazily built
 * shared instance.
 */
package com.spring.boxes.dollar.enums;

import com.google.common.collect.Lists;
import com.spring.boxes.dollar.support.EnumType;
import com.spring.boxes.dollar.support.EnumWrap;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 活动状态: 1-已下线 3-待开始 5-进行中 7-已结束
 *
 */
public enum ActiveStateEnum implements EnumType {


    /**
     * 已下线
     */
    OFFLINE(1, "已下线"),
    /**
     * 待开始
     */
    READIED(3, "待开始"),
    /**
     * 进行中
     */
    ONGOING(5, "进行中"),
    /**
     * 已结束
     */
    FINISHED(7, "已结束");

    /**
     * This logger is not used by any method here.
     */
    private static final Logger log = LoggerFactory.getLogger(ActiveStateEnum.class);

    private int value;

    private String label;

    @Override
    public String getName() {
        // Returns the constant name, such as "ONGOING", not the label.
        return name();
    }

    @Override
    public int getValue() {
        return this.value;
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    ActiveStateEnum() {

    }

    ActiveStateEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public static class Opt extends EnumWrap<ActiveStateEnum> {

        @Override
        public List<ActiveStateEnum> valueList() {
            // Builds a new list in declaration order on each call, so callers may change it
            // without affecting the enum.
            return Lists.newArrayList(ActiveStateEnum.values());
        }

        public static Opt INSTANCE() {
            return SingleHold.opt;
        }

        /**
         * The JVM initializes this holder on the first INSTANCE call, which creates opt once.
         */
        private static class SingleHold {
            public static Opt opt = new Opt();
        }
    }
}
