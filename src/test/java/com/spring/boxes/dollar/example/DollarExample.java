/*
 * Wires the custom directives and instrumentations into a graphql-java engine over an in-memory
 * user map, then runs one query that uses each directive. The SDL declares @aviator; every
 * directive is also registered on the schema so queries may use them. A Spring context supplies
 * the userService bean that type 1 services resolve by name, while type 2 loads this class by
 * name.
 */
package com.spring.boxes.dollar.example;

import com.netflix.graphql.dgs.DgsDataFetchingEnvironment;
import com.spring.boxes.dollar.support.graphql.aviator.AviatorPropertyDataFetcher;
import com.spring.boxes.dollar.support.graphql.directive.DefaultDirective;
import com.spring.boxes.dollar.support.graphql.instrument.FormationInstrumentation;
import com.spring.boxes.dollar.support.graphql.instrument.NestInstrumentation;

import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.execution.instrumentation.ChainedInstrumentation;
import graphql.schema.GraphQLSchema;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * 示例: 把指令、FormationInstrumentation、NestInstrumentation 与 AviatorPropertyDataFetcher 接入 graphql-java
 */
public class DollarExample {

    /**
     * nick joins the first character of name with id, so user 1 (王芳) gets "王1".
     */
    static final String SDL = "directive @aviator(supply: String!) on FIELD_DEFINITION\n"
            + "type Query { user(id: Int): User luckyId: Int greeting(name: String, lang: String): String shout(text: String, times: Int): String }\n"
            + "type User { id: Int name: String gender: Int title: String friend(id: Int): User nick: String @aviator(supply: \"string.substring(name, 0, 1) + id\") }";

    static final String QUERY = """
            {
              luckyId @let(name: "lucky")
              lucky: user(id: 0) @auto(supply: \"""{"id": "lucky"}\""") {
                name title
                friend @aviFetch(type: 1, service: "userService#user", supply: \"""{"id": "id + 1"}\""") { name }
              }
              user(id: 1) { name @stream(supply: "name + '(' + id + ')'") title nick }
              greeting(name: "Ann") @fetch(type: 1, service: "userService#greet", supply: \"""{"lang": "zh", "name": "nobody"}\""")
              shout(text: "hi") @fetch(type: 2, service: "com.spring.boxes.dollar.example.DollarExample#shout", supply: \"""{"times": 3}\""")
            }""";

    /**
     * Immutable map keyed by id; the gender values match GenderTypeEnum's codes 3 and 5.
     */
    static final Map<Integer, User> USERS = Map.of(1, new User(1, "王芳", 5), 2, new User(2, "李雷", 3), 3, new User(3, "韩梅梅", 5));

    @Data
    @AllArgsConstructor
    public static class User {
        private int id;
        private String name;
        private int gender;
    }

    /**
     * @fetch(type: 1) 的 bean
     */
    public static class UserService {

        /**
         * Number covers both the Integer from a query literal and a Long from aviator; an unknown
         * id returns null.
         */
        public User user(DgsDataFetchingEnvironment environment) {
            // @aviFetch 的参数是 aviator 的结果, 整数为 Long
            return USERS.get(environment.<Number>getArgument("id").intValue());
        }

        public String greet(DgsDataFetchingEnvironment environment) {
            return environment.getArgument("lang") + ":" + environment.getArgument("name");
        }
    }

    /**
     * @fetch(type: 2) 的类方法
     */
    public String shout(DgsDataFetchingEnvironment environment) {
        // times must be present, because unboxing a null Integer throws NullPointerException.
        return (environment.<String>getArgument("text") + "!").repeat(environment.<Integer>getArgument("times"));
    }

    public static ApplicationContext context() {
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
        // Registered under the name that the "userService#..." service strings look up.
        context.registerBean("userService", UserService.class);
        context.refresh();
        return context;
    }

    public static GraphQL graphQL(ApplicationContext context) {
        // title is computed by an aviator expression over the user's name and gender through the
        // dgs functions.
        RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring()
                .type("Query", builder -> builder
                        .dataFetcher("user", env -> USERS.get(env.<Integer>getArgument("id")))
                        .dataFetcher("luckyId", env -> 2))
                .type("User", builder -> builder
                        .dataFetcher("title", AviatorPropertyDataFetcher.fetching("title", "dgs.getAbbreviation(name, gender)")))
                .build();
        GraphQLSchema schema = new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(SDL), wiring);
        // Registers the directive definitions so query validation accepts them.
        schema = GraphQLSchema.newSchema(schema)
                .additionalDirective(DefaultDirective.aviator)
                .additionalDirective(DefaultDirective.stream)
                .additionalDirective(DefaultDirective.let)
                .additionalDirective(DefaultDirective.auto)
                .additionalDirective(DefaultDirective.fetch)
                .additionalDirective(DefaultDirective.aviFetch)
                .build();
        // NestInstrumentation receives each fetcher already wrapped by FormationInstrumentation.
        return GraphQL.newGraphQL(schema)
                .instrumentation(new ChainedInstrumentation(new FormationInstrumentation(context), new NestInstrumentation()))
                .build();
    }

    public static void main(String[] args) {
        ExecutionResult result = graphQL(context()).execute(QUERY);
        System.out.println("data: " + result.getData());
        System.out.println("errors: " + result.getErrors());
    }
}
