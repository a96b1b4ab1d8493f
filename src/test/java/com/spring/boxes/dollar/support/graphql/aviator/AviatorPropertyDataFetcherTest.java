/*
 * Builds an environment holding only a source object and a String field type, then calls the
 * fetcher. The checks confirm that the expression is evaluated against a bean's properties or a
 * Map's keys, and that a blank expression falls back to reading the named property.
 */
package com.spring.boxes.dollar.support.graphql.aviator;

import com.spring.boxes.dollar.example.DollarExample;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.DataFetchingEnvironmentImpl;

import java.util.Map;

import org.junit.jupiter.api.Test;

import static graphql.Scalars.GraphQLString;
import static org.junit.jupiter.api.Assertions.assertEquals;

class AviatorPropertyDataFetcherTest {

    private static Object fetch(AviatorPropertyDataFetcher<?> fetcher, Object source) {
        DataFetchingEnvironment environment = DataFetchingEnvironmentImpl.newDataFetchingEnvironment()
                .source(source).fieldType(GraphQLString).build();
        return fetcher.get(environment);
    }

    @Test
    void expressionOverBeanAndMapElseProperty() {
        AviatorPropertyDataFetcher<Object> title = AviatorPropertyDataFetcher.fetching("title", "dgs.getAbbreviation(name, gender)");
        assertEquals("王女士", fetch(title, new DollarExample.User(1, "王芳", 5)));
        assertEquals("李先生", fetch(title, Map.of("name", "李雷", "gender", 3)));
        // The blank expression and the padded name ' name ' expect a plain read of property name,
        // so the name is trimmed before lookup.
        assertEquals("韩梅梅", fetch(AviatorPropertyDataFetcher.fetching(" name ", " "), new DollarExample.User(3, "韩梅梅", 5)));
    }
}
