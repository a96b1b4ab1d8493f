/*
 * Converts between Java objects and JSON text with one shared Jackson ObjectMapper. Jackson's
 * checked JsonProcessingException is wrapped in UncheckedIOException, so callers need no try
 * blocks. One reader returns a generic Map; the other first builds a parametric JavaType, such as
 * Map<String, Long>, from a raw class and its type arguments.
 */
package com.spring.boxes.dollar;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.UncheckedIOException;
import java.util.Map;

/**
 * JSON工具类
 */
public class JSONUtils {

    /**
     * Shared by every call and left at Jackson's default settings; ObjectMapper is thread-safe for
     * reading and writing once configured.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * 对象转JSON
     * @param value 对象
     * @return  JSON字符串
     */
    public static String toJSON(Object value) {
        try {
            return MAPPER.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * JSON转Map
     * @param json  JSON字符串
     * @return  Map
     */
    public static Map<String, Object> fromJSON(String json) {
        try {
            return MAPPER.readValue(json, new TypeReference<Map<String, Object>>() {});
        } catch (JsonProcessingException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * JSON转参数化类型, 如 Map&lt;String, String&gt;
     * @param json  JSON字符串
     * @param parametrized  类型
     * @param parameterClasses  类型参数
     * @return  对象
     */
    public static <T> T fromJSON(String json, Class<?> parametrized, Class<?>... parameterClasses) {
        // For example Map.class with String.class and Long.class yields Map<String, Long>. The
        // type is built before the try, so a failure here is not wrapped.
        JavaType type = MAPPER.getTypeFactory().constructParametricType(parametrized, parameterClasses);
        try {
            return MAPPER.readValue(json, type);
        } catch (JsonProcessingException e) {
            throw new UncheckedIOException(e);
        }
    }
}
