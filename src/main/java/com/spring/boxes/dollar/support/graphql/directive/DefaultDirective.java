/*
 * Declares six GraphQL directive definitions as shared constants, to be registered in a schema.
 * Only aviator is valid on FIELD_DEFINITION, so it is written in schema definitions; the others
 * are valid on FIELD and so are written in queries. Each directive's argument list fixes what
 * callers may pass, and an argument wrapped in nonNull must be supplied wherever that directive
 * appears.
 */
package com.spring.boxes.dollar.support.graphql.directive;

import graphql.introspection.Introspection;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLDirective;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static graphql.Scalars.GraphQLInt;
import static graphql.Scalars.GraphQLString;
import static graphql.schema.GraphQLArgument.newArgument;
import static graphql.schema.GraphQLNonNull.nonNull;

/**
 * Dgs - DefaultDirectiveContainer
 *
 */
public class DefaultDirective {


    private static final Logger log = LoggerFactory.getLogger(DefaultDirective.class);

    /**
     * 通过aviator表达式给字段赋值
     */
    public static final GraphQLDirective aviator = GraphQLDirective.newDirective()
            .name("aviator")
            .description("mapped the field value by aviator expression.")
            .validLocation(Introspection.DirectiveLocation.FIELD_DEFINITION)
            .argument(newArgument()
                    .name("supply")
                    .type(nonNull(GraphQLString))
            )
            .build();

    /**
     * 通过aviator表达式给字段赋值
     */
    public static final GraphQLDirective stream = GraphQLDirective.newDirective()
            .name("stream")
            .description("mapped the field value by aviator expression.")
            .validLocation(Introspection.DirectiveLocation.FIELD)
            .argument(newArgument()
                    .name("supply")
                    .type(nonNull(GraphQLString))
            )
            .build();



    /**
     * 给字段赋值,设置到环境对象中
     */
    public static final GraphQLDirective let = GraphQLDirective.newDirective()
            .name("let")
            .description("set the field for child data fetcher argument")
            .validLocation(Introspection.DirectiveLocation.FIELD)
            .argument(GraphQLArgument.newArgument()
                    .name("name")
                    .type(nonNull(GraphQLString))
            )
            .build();


    /**
     * 全量提取从field中的参数  注意区分 let  FIELD_DEFINITION
     */
    public static final GraphQLDirective auto = GraphQLDirective.newDirective()
            .name("auto")
            .description("auto full fetcher argument")
            .validLocation(Introspection.DirectiveLocation.FIELD)
            .argument(newArgument()
                    .name("supply")
                    .type(GraphQLString)
            )
            .build();


    /**
     * 按调用类型和服务获取字段值
     */
    public static final GraphQLDirective fetch = GraphQLDirective.newDirective()
            .name("fetch")
            .description("mapped the field value by aviator expression.")
            .validLocation(Introspection.DirectiveLocation.FIELD)
            .argument(newArgument()
                    .name("type")
                    .type(nonNull(GraphQLInt))
            )
            .argument(newArgument()
                    .name("service")
                    .type(nonNull(GraphQLString))
            )
            .argument(newArgument()
                    .name("supply")
                    .type(GraphQLString)
            )
            .build();


    /**
     * 按调用类型和服务获取字段值
     */
    public static final GraphQLDirective aviFetch = GraphQLDirective.newDirective()
            .name("aviFetch")
            .description("mapped the field value by aviator expression.")
            .validLocation(Introspection.DirectiveLocation.FIELD)
            .argument(newArgument()
                    .name("type")
                    .type(nonNull(GraphQLInt))
            )
            .argument(newArgument()
                    .name("service")
                    .type(nonNull(GraphQLString))
            )
            .argument(newArgument()
                    .name("supply")
                    .type(GraphQLString)
            )
            .build();


}
