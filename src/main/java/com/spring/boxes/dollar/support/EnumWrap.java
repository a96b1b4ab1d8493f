package com.spring.boxes.dollar.support;

import java.util.List;

/**
 * 枚举选项列表
 */
public abstract class EnumWrap<E extends EnumType> {

    /**
     * 全部枚举值
     * @return  枚举值列表
     */
    public abstract List<E> valueList();
}
