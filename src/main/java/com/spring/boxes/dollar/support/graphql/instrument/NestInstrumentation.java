/*
 * graphql-java instrumentation that wraps every field's data fetcher, so each fetch completes a
 * per-path future stored in the execution's shared state. A field carrying @let(name) also appends
 * its path to that name's list, which lets later fetchers wait on the named field's value. The
 * original fetcher first passes through the @auto wrapper, and the outer lambda then records the
 * outcome.
 */
package com.spring.boxes.dollar.support.graphql.instrument;

import com.spring.boxes.dollar.support.MoreStream;
import com.spring.boxes.dollar.support.graphql.GraphqlUtils;
import com.spring.boxes.dollar.support.graphql.directive.DefaultDirective;
import com.spring.boxes.dollar.support.graphql.fetcher.DefaultDirectiveFetcher;

import graphql.execution.instrumentation.Instrumentation;
import graphql.execution.instrumentation.InstrumentationState;
import graphql.execution.instrumentation.SimpleInstrumentation;
import graphql.execution.instrumentation.parameters.InstrumentationFieldFetchParameters;
import graphql.language.Directive;
import graphql.language.Field;
import graphql.schema.DataFetcher;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import lombok.extern.slf4j.Slf4j;

/**
 * 记录每个字段的取值任务, @let 按节点名登记字段路径, @auto 以登记节点的值作为参数
 */
@Slf4j
public class NestInstrumentation extends SimpleInstrumentation implements Instrumentation {

    @Override
    public InstrumentationState createState() {
        return new NestInstrumentationState();
    }

    @Override
    public DataFetcher<?> instrumentDataFetcher(DataFetcher<?> dataFetcher, InstrumentationFieldFetchParameters parameters) {
        NestInstrumentationState state = parameters.getInstrumentationState();
        // The execution path, such as /luckyId, keys the task. The task is registered before
        // fetching, so it exists even if the fetch fails.
        String path = parameters.getExecutionStepInfo().getPath().toString();
        NestFutureTask<Object> task = new NestFutureTask<>();
        state.getTaskByPath().put(path, task);
        Field field = parameters.getEnvironment().getField();
        Directive let = MoreStream.getFirst(field.getDirectives(DefaultDirective.let.getName()));
        if (Objects.nonNull(let)) {
            String node = GraphqlUtils.getArgumentStringValue(let.getArgument("name"), "@let directive illegal config: @let(name:'')");
            // A CopyOnWriteArrayList, since fields may be instrumented concurrently; a name reused
            // by several fields collects each path in registration order.
            state.getSequenceTaskByNode().computeIfAbsent(node, k -> new CopyOnWriteArrayList<>()).add(path);
            log.debug("[@let] node:{} path:{}", node, path);
        }
        DataFetcher<?> fetcher = DefaultDirectiveFetcher.autoDirectiveDataFetcher(dataFetcher, parameters);
        return environment -> {
            try {
                Object value = fetcher.get(environment);
                // Completed with the returned value as-is; if that value is itself a
                // CompletableFuture, waiters receive the future, not its result.
                task.getFuture().complete(value);
                return value;
            } catch (Exception e) {
                // The failure is recorded for waiters and also rethrown, so graphql-java still
                // reports the error.
                task.getFuture().completeExceptionally(e);
                throw e;
            }
        };
    }
}
