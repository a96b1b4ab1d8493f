/*
 * Wraps graphql-java data fetchers according to directives on the query field or the schema field.
 * @stream and @aviator run an Aviator expression over the source object plus the value the wrapped
 * fetcher returned. @fetch and @aviFetch rebuild the environment from the directive's supply JSON
 * and, by the type number, call a Spring bean, a class named by service, or the wrapped fetcher.
 * @auto replaces arguments with results of other tasks held in NestInstrumentationState. Each
 * builder reads its directive once, returns the original fetcher unchanged when the directive is
 * absent, and otherwise returns a lambda that runs on every fetch.
 */
package com.spring.boxes.dollar.support.graphql.fetcher;

import com.google.common.collect.Maps;
import com.netflix.graphql.dgs.DgsDataFetchingEnvironment;
import com.spring.boxes.dollar.JSONUtils;
import com.spring.boxes.dollar.StringUtils;
import com.spring.boxes.dollar.enums.FetchTypeEnum;
import com.spring.boxes.dollar.support.MoreStream;
import com.spring.boxes.dollar.support.graphql.GraphqlFuture;
import com.spring.boxes.dollar.support.graphql.GraphqlInvoker;
import com.spring.boxes.dollar.support.graphql.GraphqlUtils;
import com.spring.boxes.dollar.support.graphql.aviator.AviatorGraphql;
import com.spring.boxes.dollar.support.graphql.directive.DefaultDirective;
import com.spring.boxes.dollar.support.graphql.directive.FetchDirectiveArgument;
import com.spring.boxes.dollar.support.graphql.instrument.NestFutureTask;
import com.spring.boxes.dollar.support.graphql.instrument.NestInstrumentationState;

import graphql.execution.instrumentation.parameters.InstrumentationFieldFetchParameters;
import graphql.language.Argument;
import graphql.language.Directive;
import graphql.language.Field;
import graphql.language.FieldDefinition;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.DataFetchingEnvironmentImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.collections4.ListUtils;
import org.apache.commons.collections4.MapUtils;
import org.springframework.context.ApplicationContext;

@Slf4j
public class DefaultDirectiveFetcher {

    public static String getStreamDirectiveSupply(Field field) {
        if (Objects.isNull(field)) {
            return "";
        }
        Directive directive = MoreStream.getFirst(field.getDirectives(DefaultDirective.stream.getName()));
        if (Objects.isNull(directive)) {
            return "";
        }
        return GraphqlUtils.getArgumentStringValue(directive.getArgument("supply"), "@stream directive illegal config");
    }

    /**
     * The expression is resolved once here, but each call still runs the wrapped fetcher first and
     * then evaluates the expression on its result.
     */
    public static DataFetcher<?> streamDirectiveDataFetcher(DataFetcher<?> defaultDataFetcher, Field field) {
        String expression = getStreamDirectiveSupply(field);
        if (StringUtils.isBlank(expression)) {
            return defaultDataFetcher;
        }
        return environment -> {
            Object oriVal = defaultDataFetcher.get(environment);
            Map<String, Object> variable = GraphqlUtils.sourceToMap(environment);
            // The raw value is stored under the result key, so an alias wins over the field name
            // and replaces any source property with that name; for price: amount
            // @stream(supply:"price * 2") the expression sees the raw amount as price.
            variable.put(environment.getField().getResultKey(), oriVal);
            log.debug("[@stream] propertyName:{} expression:{} argument:{}]", field.getName(), expression, variable);
            return AviatorGraphql.execute(expression, variable);
        };
    }

    public static String getAviatorDirectiveSupply(FieldDefinition field) {
        if (Objects.isNull(field)) {
            return "";
        }
        Directive directive = MoreStream.getFirst(field.getDirectives(DefaultDirective.aviator.getName()));
        if (Objects.isNull(directive)) {
            return "";
        }
        return GraphqlUtils.getArgumentStringValue(directive.getArgument("supply"), "@aviator directive illegal config");
    }

    /**
     * Throws IllegalArgumentException when the directive is null, when service is blank, or when
     * type is 0. Supply is parsed as a JSON object.
     */
    public static FetchDirectiveArgument getFetchDirectiveArgument(Directive directive) {
        if (Objects.isNull(directive)) {
            throw new IllegalArgumentException("@fetch directive illegal config : @fetch");
        }
        FetchDirectiveArgument argument = new FetchDirectiveArgument();
        argument.setType(GraphqlUtils.getArgumentIntValue(directive.getArgument("type")));
        argument.setService(GraphqlUtils.getArgumentStringValue(directive.getArgument("service")));
        String supply = GraphqlUtils.getArgumentStringValue(directive.getArgument("supply"));
        if (StringUtils.isNotBlank(supply)) {
            Map<String, Object> argDefault = JSONUtils.fromJSON(supply, Map.class, String.class, Object.class);
            // Null values are dropped here because Collectors.toMap throws NullPointerException on
            // a null value; supply {"a":1,"b":null} keeps only a.
            argument.setSupply(MapUtils.emptyIfNull(argDefault).entrySet().stream()
                    .filter(e -> Objects.nonNull(e.getValue()))
                    .collect(Collectors.toMap(Map.Entry<String, Object>::getKey, Map.Entry<String, Object>::getValue)));
        }
        // Validation runs only after all three arguments have been read, so type and service are
        // checked together.
        if (StringUtils.isBlank(argument.getService()) || argument.getType() == 0) {
            throw new IllegalArgumentException("@fetch directive illegal config : @fetch");
        }
        return argument;
    }

    public static DataFetcher<?> aviatorDirectiveDataFetcher(DataFetcher<?> defaultDataFetcher, FieldDefinition field) {
        String expression = getAviatorDirectiveSupply(field);
        if (StringUtils.isBlank(expression)) {
            return defaultDataFetcher;
        }
        return environment -> {
            Object oriVal = defaultDataFetcher.get(environment);
            Map<String, Object> variable = GraphqlUtils.sourceToMap(environment);
            variable.put(environment.getField().getResultKey(), oriVal);
            return AviatorGraphql.execute(expression, variable);
        };
    }

    public static DataFetcher<?> getFetchDataFetcher(ApplicationContext applicationContext, DataFetcher<?> defaultDataFetcher, InstrumentationFieldFetchParameters parameters) {
        DataFetchingEnvironment dataFetchingEnvironment = parameters.getEnvironment();
        if (Objects.isNull(dataFetchingEnvironment)) {
            return defaultDataFetcher;
        }
        Field field = dataFetchingEnvironment.getField();
        if (Objects.isNull(field)) {
            return defaultDataFetcher;
        }
        Directive directive = MoreStream.getFirst(field.getDirectives(DefaultDirective.fetch.getName()));
        if (Objects.isNull(directive)) {
            return defaultDataFetcher;
        }
        FetchDirectiveArgument directiveArgument = getFetchDirectiveArgument(directive);
        return environment -> {
            // The new environment is copied from the environment captured when the wrapper was
            // built; the lambda's own environment argument is not read. Query variables pass
            // through unchanged.
            Map<String, Object> variables = dataFetchingEnvironment.getVariables();
            // The false flag is the only difference from the @aviFetch path, which passes true
            // when building the arguments from supply.
            Map<String, Object> arguments = GraphqlUtils.sourceAviFetchNewArgument(dataFetchingEnvironment, directiveArgument.getSupply(), false);
            log.info("[@fetch] [{}] directive argument:{}", field.getName(), JSONUtils.toJSON(directiveArgument));
            log.debug("[@fetch] [{}] variables:{}, arguments:{}", field.getName(), JSONUtils.toJSON(variables), JSONUtils.toJSON(arguments));
            DataFetchingEnvironment newEnvironment = DataFetchingEnvironmentImpl.newDataFetchingEnvironment(dataFetchingEnvironment)
                    .arguments(arguments)
                    .variables(variables)
                    .build();
            return geDataFetcherWithNewEnvironment(applicationContext, defaultDataFetcher, newEnvironment, directiveArgument);
        };
    }

    /**
     * For JAVA_EXECUTOR_BEAN the service names a Spring bean; for JAVA_STANDARD_CLASS it names a
     * class. Both get the environment wrapped as a DgsDataFetchingEnvironment. Any other type
     * falls through to the wrapped fetcher with the plain new environment.
     */
    public static Object geDataFetcherWithNewEnvironment(ApplicationContext applicationContext, DataFetcher<?> defaultDataFetcher, DataFetchingEnvironment newEnvironment, FetchDirectiveArgument directiveArgument) throws Exception {
        DgsDataFetchingEnvironment dgsDataFetchingEnvironment = new DgsDataFetchingEnvironment(newEnvironment);
        if (FetchTypeEnum.JAVA_EXECUTOR_BEAN.getValue() == directiveArgument.getType()) {
            return GraphqlInvoker.invokeWithSpringContext(applicationContext, directiveArgument.getService(), dgsDataFetchingEnvironment);
        } else if (FetchTypeEnum.JAVA_STANDARD_CLASS.getValue() == directiveArgument.getType()) {
            return GraphqlInvoker.invokeWithClassName(directiveArgument.getService(), dgsDataFetchingEnvironment);
        } else {
            return defaultDataFetcher.get(newEnvironment);
        }
    }

    public static DataFetcher<?> aviFetchDataFetcher(ApplicationContext applicationContext, DataFetcher<?> defaultDataFetcher, InstrumentationFieldFetchParameters parameters) {
        DataFetchingEnvironment dataFetchingEnvironment = parameters.getEnvironment();
        if (Objects.isNull(dataFetchingEnvironment)) {
            return defaultDataFetcher;
        }
        Field field = dataFetchingEnvironment.getField();
        if (Objects.isNull(field)) {
            return defaultDataFetcher;
        }
        Directive directive = MoreStream.getFirst(field.getDirectives(DefaultDirective.aviFetch.getName()));
        if (Objects.isNull(directive)) {
            return defaultDataFetcher;
        }
        FetchDirectiveArgument directiveArgument = getFetchDirectiveArgument(directive);
        return environment -> {
            Map<String, Object> variables = dataFetchingEnvironment.getVariables();
            Map<String, Object> arguments = GraphqlUtils.sourceAviFetchNewArgument(dataFetchingEnvironment, directiveArgument.getSupply(), true);
            log.info("[@aviFetch] [{}] directive argument:{}", field.getName(), JSONUtils.toJSON(directiveArgument));
            log.debug("[@aviFetch] [{}] variables:{}, arguments:{}", field.getName(), JSONUtils.toJSON(variables), JSONUtils.toJSON(arguments));
            DataFetchingEnvironment newEnvironment = DataFetchingEnvironmentImpl.newDataFetchingEnvironment(dataFetchingEnvironment)
                    .arguments(arguments)
                    .variables(variables)
                    .build();
            return geDataFetcherWithNewEnvironment(applicationContext, defaultDataFetcher, newEnvironment, directiveArgument);
        };
    }

    public static DataFetcher<?> autoDirectiveDataFetcher(DataFetcher<?> defaultDataFetcher, InstrumentationFieldFetchParameters parameters) {
        DataFetchingEnvironment dataFetchingEnvironment = parameters.getEnvironment();
        Field field = dataFetchingEnvironment.getField();
        if (Objects.isNull(field)) {
            return defaultDataFetcher;
        }
        Directive directive = MoreStream.getFirst(field.getDirectives(DefaultDirective.auto.getName()));
        if (Objects.isNull(directive)) {
            return defaultDataFetcher;
        }
        // Supply maps a field argument name to a node name, e.g. {"userId":"user"}; a blank supply
        // gives an empty mapping, so every argument keeps its query value.
        String supply = GraphqlUtils.getArgumentStringValue(directive.getArgument("supply"), "@auto directive illegal config: @auto(supply:'')");
        Map<String, String> argsMapping = StringUtils.isBlank(supply) ? Maps.newHashMap() : JSONUtils.fromJSON(supply, Map.class, String.class, String.class);
        // The instrumentation state must be a NestInstrumentationState, or this cast throws
        // ClassCastException. Its two maps are captured here and read on each fetch.
        NestInstrumentationState scheduleState = (NestInstrumentationState) parameters.getInstrumentationState();
        Map<String, List<String>> sequenceTaskByNode = scheduleState.getSequenceTaskByNode();
        Map<String, NestFutureTask<Object>> taskByPath = scheduleState.getTaskByPath();
        return environment -> {
            // The arguments are copied so the original environment stays untouched; arguments that
            // have no mapping keep their query values.
            Map<String, Object> newArguments = new HashMap<>(dataFetchingEnvironment.getArguments());
            log.debug("[@auto] field:{}, argumentMapping:{}", field.getName(), argsMapping);
            List<Argument> arguments = field.getArguments();
            ListUtils.emptyIfNull(arguments).forEach(arg -> {
                String nodeName = MapUtils.getString(argsMapping, arg.getName());
                if (Objects.isNull(nodeName)) {
                    return;
                }
                // Every node name used in supply must have an entry in sequenceTaskByNode, and
                // each listed task path must resolve in taskByPath.
                List<String> taskNameForNode = sequenceTaskByNode.get(nodeName);
                List<NestFutureTask<Object>> taskList = taskNameForNode.stream().map(taskByPath::get).collect(Collectors.toList());
                NestFutureTask<Object> valueTask = GraphqlFuture.getValueFromTasks(taskList);
                // A failed upstream task surfaces as an IllegalArgumentException that names this
                // field. Otherwise join blocks until the chosen task's value is ready.
                if (valueTask.getFuture().isCompletedExceptionally()) {
                    throw new IllegalArgumentException(String.format("dataFetcher error: %s", field.getName()));
                }
                Object val = valueTask.getFuture().join();
                newArguments.put(arg.getName(), val);
            });
            log.info("[@auto] [{}] supply:{}, argument:{}", field.getName(), argsMapping, newArguments);
            // The rebuilt argument map is also used as the variables, so the query's own variables
            // are not passed on to the wrapped fetcher.
            DataFetchingEnvironment newEnvironment = DataFetchingEnvironmentImpl.newDataFetchingEnvironment(dataFetchingEnvironment)
                    .arguments(newArguments)
                    .variables(newArguments)
                    .build();
            return defaultDataFetcher.get(new DgsDataFetchingEnvironment(newEnvironment));
        };
    }

}
