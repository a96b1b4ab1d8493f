/*
 * Checks that aviatorDirectiveDataFetcher wraps the original fetcher when the field definition has
 * an @aviator directive. The wrapper evaluates the supply expression with the field's own name
 * bound to the original result and the source entries as further variables. Without the directive,
 * it returns the original fetcher unchanged.
 */
package com.spring.boxes.dollar.support.graphql.fetcher;

import graphql.execution.MergedField;
import graphql.language.Argument;
import graphql.language.Directive;
import graphql.language.Field;
import graphql.language.FieldDefinition;
import graphql.language.StringValue;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironmentImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

class DefaultDirectiveFetcherTest {

    @Test
    void aviatorDirectiveRewritesValue() throws Exception {
        Directive aviator = Directive.newDirective().name("aviator")
                .arguments(List.of(new Argument("supply", new StringValue("score * 10 + bonus")))).build();
        FieldDefinition definition = FieldDefinition.newFieldDefinition().name("score").directives(List.of(aviator)).build();
        Field field = Field.newField("score").build();
        DataFetcher<?> original = env -> 4;
        Map<String, Object> source = new HashMap<>(Map.of("bonus", 2));
        Object value = DefaultDirectiveFetcher.aviatorDirectiveDataFetcher(original, definition)
                .get(DataFetchingEnvironmentImpl.newDataFetchingEnvironment()
                        .source(source).mergedField(MergedField.newMergedField(field).build()).build());
        // Traced: score is 4 from the original fetcher and bonus is 2 from the source, so 4 * 10 +
        // 2 = 42, returned as a Long.
        assertEquals(42L, value);
        // 父对象不被改写
        assertEquals(Map.of("bonus", 2), source);
        assertSame(original, DefaultDirectiveFetcher.aviatorDirectiveDataFetcher(original, FieldDefinition.newFieldDefinition().name("score").build()));
    }
}
