/*
 * Two ways to locate a method: a bean in the running process (code 1) or a plain Java class (code
 * 2). Their labels state the expected target format, "bean名#方法名" or "包名.类目#方法名". Opt gives both
 * values to EnumWrap through one lazily created instance.
 */
package com.spring.boxes.dollar.enums;

import com.google.common.collect.Lists;
import com.spring.boxes.dollar.support.EnumType;
import com.spring.boxes.dollar.support.EnumWrap;

import java.util.List;

/**
 * 获取方式: 1-主进程内的Bean(bean名#方法名) 2-标准JAVA类方法(包名.类目#方法名)
 *
 */
public enum FetchTypeEnum implements EnumType {


    /**
     * 主进程内的Bean
     */

    JAVA_EXECUTOR_BEAN(1, "主进程内的Bean(bean名#方法名)"),
    /**
     * 标准JAVA类方法
     */
    JAVA_STANDARD_CLASS(2, "标准JAVA类方法(包名.类目#方法名)");

    /**
     * Codes here are 1 and 2, not the odd-number scheme used by the sibling enums.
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

    FetchTypeEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public static class Opt extends EnumWrap<FetchTypeEnum> {

        @Override
        public List<FetchTypeEnum> valueList() {
            // Returns a new list per call in declaration order.
            return Lists.newArrayList(FetchTypeEnum.values());
        }

        public static Opt INSTANCE() {
            return SingleHold.opt;
        }

        /**
         * opt is created on the first INSTANCE call.
         */
        private static class SingleHold {
            public static Opt opt = new Opt();
        }
    }
}
