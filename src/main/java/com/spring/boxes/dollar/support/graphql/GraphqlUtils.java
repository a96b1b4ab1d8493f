/*
 * Helpers for the directive data fetchers. They read literal string and int arguments from a
 * directive, turn a field's parent object into a map, and build a field's new argument map from a
 * directive's supply. In plain mode supply fills only the arguments the query left out. In aviator
 * mode each supply value is an expression evaluated against the parent's map, and its result
 * replaces the query value.
 */
package com.spring.boxes.dollar.support.graphql;

import cn.hutool.core.bean.BeanUtil;

import com.spring.boxes.dollar.support.graphql.aviator.AviatorGraphql;

import graphql.language.Argument;
import graphql.language.IntValue;
import graphql.language.StringValue;
import graphql.schema.DataFetchingEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MapUtils;

/**
 * graphql 工具类
 */
public class GraphqlUtils {

    /**
     * 参数的字符串值
     * @param argument  参数
     * @param message   参数缺失或不是字符串时的异常信息
     * @return  字符串值
     */
    public static String getArgumentStringValue(Argument argument, String message) {
        // Only a literal string passes; a variable reference or any other literal type fails
        // exactly like a missing argument.
        if (Objects.isNull(argument) || !(argument.getValue() instanceof StringValue)) {
            throw new IllegalArgumentException(message);
        }
        return ((StringValue) argument.getValue()).getValue();
    }

    /**
     * 参数的字符串值, 缺失时为null
     */
    public static String getArgumentStringValue(Argument argument) {
        return Objects.isNull(argument) ? null : getArgumentStringValue(argument, "argument is not a string: " + argument.getName());
    }

    /**
     * 参数的整数值, 缺失时为0
     */
    public static int getArgumentIntValue(Argument argument) {
        if (Objects.isNull(argument)) {
            return 0;
        }
        if (!(argument.getValue() instanceof IntValue)) {
            throw new IllegalArgumentException("argument is not an int: " + argument.getName());
        }
        // IntValue holds a BigInteger, and intValue keeps only its low 32 bits for larger
        // literals.
        return ((IntValue) argument.getValue()).getValue().intValue();
    }

    /**
     * 父对象转为新的可变Map: Map取其条目, Bean取其属性, null为空Map
     */
    public static Map<String, Object> sourceToMap(DataFetchingEnvironment environment) {
        Object source = environment.getSource();
        if (Objects.isNull(source)) {
            return new HashMap<>();
        }
        if (source instanceof Map) {
            // Copied, so callers can add entries without changing the parent object.
            return new HashMap<>((Map<String, Object>) source);
        }
        return BeanUtil.beanToMap(source);
    }

    /**
     * 字段的新参数
     * @param environment   环境
     * @param supply    配置参数: @fetch 时为字段未给出的参数的默认值, @aviFetch 时为以父对象计算参数的aviator表达式
     * @param aviator   是否为 @aviFetch
     * @return  新参数
     */
    public static Map<String, Object> sourceAviFetchNewArgument(DataFetchingEnvironment environment, Map<String, Object> supply, boolean aviator) {
        // Copied because environment arguments must not be modified; with an empty or null supply
        // the copy is returned unchanged.
        Map<String, Object> arguments = new HashMap<>(environment.getArguments());
        if (MapUtils.isEmpty(supply)) {
            return arguments;
        }
        if (!aviator) {
            // Supply {lang: zh, name: nobody} over query arguments {name: Ann} gives {name: Ann,
            // lang: zh}.
            supply.forEach(arguments::putIfAbsent);
            return arguments;
        }
        Map<String, Object> source = sourceToMap(environment);
        // Supply {id: "id + 1"} with parent {id: 1} sets id to the expression result 2, a Long,
        // replacing any query value.
        supply.forEach((name, expression) -> arguments.put(name, AviatorGraphql.execute(String.valueOf(expression), source)));
        return arguments;
    }
}
