/*
 * Resolves a GraphQL field in one of two ways: by evaluating an Aviator expression against the
 * parent object, or by a plain property lookup when there is no usable expression or data.
 * Instances are created only through the fetching factories and never change afterward. get is the
 * method graphql-java calls for each field it resolves.
 */
package com.spring.boxes.dollar.support.graphql.aviator;

import cn.hutool.core.bean.BeanUtil;

import graphql.Assert;
import graphql.PublicApi;
import graphql.TrivialDataFetcher;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.PropertyDataFetcherHelper;

import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Description: A PropertyDataFetcher fetching data using aviator expression.
 *
 */
@PublicApi
public class AviatorPropertyDataFetcher<T> implements DataFetcher<T>, TrivialDataFetcher<T> {

    private static final Logger log = LoggerFactory.getLogger(AviatorPropertyDataFetcher.class);

    @ApiModelProperty("属性名")
    private final String propertyName;

    @ApiModelProperty("表达式")
    private final String expression;

    /**
     * A fetcher built without an expression gets an empty one, so get always falls through to the
     * property lookup.
     */
    private AviatorPropertyDataFetcher(final String propertyName) {
        this(propertyName, "");
    }

    private AviatorPropertyDataFetcher(final String propertyName,final  String expression) {
        // assertNotNull throws when propertyName is null, so a fetcher always has a property name.
        // The expression, by contrast, may be null or blank.
        this.propertyName = Assert.assertNotNull(propertyName);
        this.expression = expression;
    }

    public static <T> AviatorPropertyDataFetcher<T> fetching(final String propertyName) {
        return new AviatorPropertyDataFetcher<>(propertyName);
    }

    public static <T> AviatorPropertyDataFetcher<T> fetching(final String propertyName,final String expression) {
        return new AviatorPropertyDataFetcher<>(propertyName, expression);
    }

    public String getPropertyName() {
        return StringUtils.trim(this.propertyName);
    }

    /**
     * Both getters trim on read. StringUtils.trim returns null for null, so a null expression
     * counts as blank in get.
     */
    public String getExpression() {
        return StringUtils.trim(this.expression);
    }

    @Override
    public T get(final DataFetchingEnvironment environment) {
        final Object source = environment.getSource();
        if (null == source) {
            return null;
        }
        // With a non-blank expression, a bean parent is first converted into a map of its
        // properties, while a Map parent is used as it is.
        if (StringUtils.isNotBlank(getExpression())) {
            if (!(source instanceof Map)) {
                Map<String, Object> map = BeanUtil.beanToMap(source);
                log.debug("[Aviator.execute] propertyName:{} expression:{} argument:{}]", propertyName, expression, map);
                return (T) AviatorGraphql.execute(getExpression(), map);
            } else {
                Map<String, Object> map = (Map) source;
                // An empty map skips evaluation and falls through to the property lookup below.
                if (MapUtils.isNotEmpty(map)) {
                    log.debug("[Aviator.execute] propertyName:{} expression:{} argument:{}]", propertyName, expression, map);
                    return (T) AviatorGraphql.execute(getExpression(), map);
                }
            }
        }
        // Also reached when the expression is blank. It reads the trimmed property name from the
        // source, using the field's declared type.
        return (T) PropertyDataFetcherHelper.getPropertyValue(getPropertyName(), source, environment.getFieldType(), environment);
    }


}
