/*
 * Joins lists into delimited strings with Guava's Joiner, and splits delimited strings back into
 * typed lists with Guava's Splitter. Every typed splitter delegates to the private asList, which
 * trims each piece and drops empty pieces before applying a parse function such as Long::valueOf.
 */
package com.spring.boxes.dollar;

import com.google.common.base.Joiner;
import com.google.common.base.Splitter;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 拼接与拆分工具类
 */
public class JoiningUtils {

    /**
     * 以分隔符拼接列表
     * @param list  列表
     * @param split 分隔符
     * @return  拼接后的字符串
     */
    public static <T> String joinList(List<T> list, String split) {
        // Guava's Joiner throws NullPointerException on a null element, for example [1, null]
        // joined with ",".
        return Joiner.on(split).join(list);
    }

    public static List<Long> asLongList(String source, String split) {
        return asList(source, split, Long::valueOf);
    }

    public static List<Short> asShortList(String source, String split) {
        return asList(source, split, Short::valueOf);
    }

    public static List<Integer> asIntegerList(String source, String split) {
        return asList(source, split, Integer::valueOf);
    }

    public static List<Float> asFloatList(String source, String split) {
        return asList(source, split, Float::valueOf);
    }

    public static List<Double> asDoubleList(String source, String split) {
        return asList(source, split, Double::valueOf);
    }

    public static List<String> asStringList(String source, String split) {
        return asList(source, split, Function.identity());
    }

    /**
     * 按分隔符拆分, 去空白, 忽略空项后转换
     * @param source    源字符串, 空白时为空列表
     * @param split 分隔符
     * @param mapper    转换函数
     * @return  列表
     */
    private static <T> List<T> asList(String source, String split, Function<String, T> mapper) {
        // Blank input, including null, yields a new empty mutable list and never reaches the
        // splitter.
        if (StringUtils.isBlank(source)) {
            return new ArrayList<>();
        }
        // " 1, ,2 " split on "," becomes ["1","2"] before mapping. A piece the parser rejects,
        // such as "x" for Long, throws NumberFormatException.
        return Splitter.on(split).trimResults().omitEmptyStrings().splitToList(source).stream()
                .map(mapper).collect(Collectors.toList());
    }
}
