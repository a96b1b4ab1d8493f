package com.spring.boxes.dollar.support.graphql.fetcher;

import graphql.execution.MergedField;
import graphql.language.Argument;
import graphql.language.Directive;
import graphql.language.Field;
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
        Field field = Field.newField("score").directives(List.of(aviator)).build();
        DataFetcher<?> original = env -> 4;
        Map<String, Object> source = new HashMap<>(Map.of("bonus", 2));
        Object value = DefaultDirectiveFetcher.aviatorDirectiveDataFetcher(original, field)
                .get(DataFetchingEnvironmentImpl.newDataFetchingEnvironment()
                        .source(source).mergedField(MergedField.newMergedField(field).build()).build());
        assertEquals(42L, value);
        assertSame(original, DefaultDirectiveFetcher.aviatorDirectiveDataFetcher(original, Field.newField("score").build()));
    }
}
