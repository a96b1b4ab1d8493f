package com.spring.boxes.dollar.support;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 集合流工具类
 */
public class MoreStream {

    /**
     * 前n个元素
     * @param list  列表
     * @param size  个数
     * @return  新列表
     */
    public static <T> List<T> limit(List<T> list, int size) {
        return new ArrayList<>(list.subList(0, Math.min(size, list.size())));
    }

    /**
     * 按顺序合并
     * @param colls 集合
     * @return  新列表
     */
    @SafeVarargs
    public static <T> List<T> listMerge(Collection<T>... colls) {
        List<T> result = new ArrayList<>();
        for (Collection<T> coll : colls) {
            result.addAll(coll);
        }
        return result;
    }

    public static <T> T getFirst(List<T> list) {
        return CollectionUtils.isEmpty(list) ? null : list.get(0);
    }

    public static <T> T getLast(List<T> list) {
        return CollectionUtils.isEmpty(list) ? null : list.get(list.size() - 1);
    }

    /**
     * 去重, 保留首次出现的顺序
     * @param list  列表
     * @return  新列表
     */
    public static <T> List<T> distinct(List<T> list) {
        return new ArrayList<>(new LinkedHashSet<>(list));
    }
}
