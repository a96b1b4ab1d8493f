/*
 * Graphql-java instrumentation that swaps each field's fetcher for a directive-driven one from
 * DefaultDirectiveFetcher. Query-field directives are checked in a fixed order: @stream, then
 * @fetch, then @aviFetch, and the first match wins, so a field carrying both @stream and @fetch
 * gets only the stream wrapper. Otherwise it falls back to the schema-level @aviator wrapper,
 * which hands back the original fetcher when no expression is set. @auto is not dispatched here.
 */
package com.spring.boxes.dollar.support.graphql.instrument;

import com.spring.boxes.dollar.support.graphql.directive.DefaultDirective;
import com.spring.boxes.dollar.support.graphql.fetcher.DefaultDirectiveFetcher;

import graphql.execution.instrumentation.Instrumentation;
import graphql.execution.instrumentation.SimpleInstrumentation;
import graphql.execution.instrumentation.parameters.InstrumentationFieldFetchParameters;
import graphql.language.Directive;
import graphql.language.Field;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;

import java.util.List;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.collections4.CollectionUtils;
import org.springframework.context.ApplicationContext;

@Slf4j
public class FormationInstrumentation extends SimpleInstrumentation implements Instrumentation {

    private ApplicationContext applicationContext;

    public FormationInstrumentation(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

    @Override
    public DataFetcher<?> instrumentDataFetcher(DataFetcher<?> dataFetcher, InstrumentationFieldFetchParameters parameters) {
        DataFetchingEnvironment environment = parameters.getEnvironment();
        Field field = environment.getField();
        List<Directive> streamDirectiveList = field.getDirectives(DefaultDirective.stream.getName());
        if (CollectionUtils.isNotEmpty(streamDirectiveList)) {
            return DefaultDirectiveFetcher.streamDirectiveDataFetcher(dataFetcher, field);
        }
        List<Directive> fetchDirectiveList = field.getDirectives(DefaultDirective.fetch.getName());
        if (CollectionUtils.isNotEmpty(fetchDirectiveList)) {
            return DefaultDirectiveFetcher.getFetchDataFetcher(applicationContext, dataFetcher, parameters);
        }
        List<Directive> aviFetchDirectiveList = field.getDirectives(DefaultDirective.aviFetch.getName());
        if (CollectionUtils.isNotEmpty(aviFetchDirectiveList)) {
            return DefaultDirectiveFetcher.aviFetchDataFetcher(applicationContext, dataFetcher, parameters);
        }
        // If the field definition has no AST definition, getAviatorDirectiveSupply receives null,
        // returns an empty string, and the original fetcher is returned.
        return DefaultDirectiveFetcher.aviatorDirectiveDataFetcher(dataFetcher, environment.getFieldDefinition().getDefinition());
    }
}
