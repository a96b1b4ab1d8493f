/*
 * Runs queries through the engine built by DollarExample and asserts the exact result maps. Each
 * query covers one feature: @stream, @fetch defaults for a bean and a class method, @aviFetch
 * arguments from the parent, @let with @auto, the schema's @aviator, and @fetch with other type
 * codes.
 */
package com.spring.boxes.dollar.support.graphql;

import com.spring.boxes.dollar.example.DollarExample;

import graphql.ExecutionResult;
import graphql.GraphQL;

import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 各指令经 graphql-java 执行, 按示例的接入方式
 */
class DirectiveQueryTest {

    private static final GraphQL GRAPHQL = DollarExample.graphQL(DollarExample.context());

    private static Map<String, Object> data(String query) {
        ExecutionResult result = GRAPHQL.execute(query);
        // Requires an empty error list, so any fetch failure fails the test and shows the errors.
        assertEquals("[]", result.getErrors().toString());
        return result.getData();
    }

    @Test
    void stream() {
        // The expression sees the parent user, so name and id 3 join to 韩梅梅#3.
        assertEquals(Map.of("user", Map.of("name", "韩梅梅#3")),
                data("{ user(id: 3) { name @stream(supply: \"name + '#' + id\") } }"));
    }

    @Test
    void fetchBeanAndClass() {
        String query = "{ a: greeting @fetch(type: 1, service: \"userService#greet\", supply: \"\"\"{\"lang\": \"en\", \"name\": \"Bob\"}\"\"\")"
                + " b: greeting(name: \"Ann\") @fetch(type: 1, service: \"userService#greet\", supply: \"\"\"{\"lang\": \"en\", \"name\": \"Bob\"}\"\"\")"
                + " c: shout(text: \"go\", times: 2) @fetch(type: 2, service: \"com.spring.boxes.dollar.example.DollarExample#shout\", supply: \"\"\"{\"times\": 5}\"\"\") }";
        // a has no name, so Bob from supply is used; b keeps its own Ann; c keeps times 2 over the
        // default 5.
        assertEquals(Map.of("a", "en:Bob", "b", "en:Ann", "c", "go!go!"), data(query));
        // 只调用以取值环境为唯一参数的方法
        ExecutionResult result = GRAPHQL.execute("{ shout(text: \"go\") @fetch(type: 2, service: \"java.lang.String#valueOf\") }");
        assertTrue(result.getErrors().toString().contains("@fetch service method not found"));
    }

    @Test
    void aviFetchFromParentSource() {
        String query = "{ user(id: 1) { friend @aviFetch(type: 1, service: \"userService#user\", supply: \"\"\"{\"id\": \"id + 2\"}\"\"\") { name } } }";
        // Parent user 1 gives id 1 + 2 = 3 for the friend lookup.
        assertEquals(Map.of("user", Map.of("friend", Map.of("name", "韩梅梅"))), data(query));
    }

    @Test
    void letThenAuto() {
        String query = "{ luckyId @let(name: \"n\") user(id: 1) @auto(supply: \"\"\"{\"id\": \"n\"}\"\"\") { name }"
                + " other: user(id: 3) @auto(supply: \"{}\") { name } }";
        // user takes id 2 from node n, which is 李雷; other has an empty supply and keeps id 3.
        assertEquals(Map.of("luckyId", 2, "user", Map.of("name", "李雷"), "other", Map.of("name", "韩梅梅")), data(query));
    }

    @Test
    void aviatorOnSchemaField() {
        assertEquals(Map.of("user", Map.of("nick", "王1")), data("{ user(id: 1) { nick } }"));
    }

    @Test
    void fetchWithOtherTypes() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> GRAPHQL.execute("{ greeting(name: \"Ann\") @fetch(type: 0, service: \"userService#greet\") }"));
        // Type 0 fails with an exception thrown out of execute, not as an entry in the result
        // errors.
        assertTrue(e.getMessage().contains("@fetch directive illegal config"));
        // 其他类型由字段自己的 fetcher 以新参数取值
        String query = "{ user @fetch(type: 3, service: \"none#none\", supply: \"\"\"{\"id\": 3}\"\"\") { name } }";
        // The query gives no id, so the supply's id 3 is what the field's own fetcher sees.
        assertEquals(Map.of("user", Map.of("name", "韩梅梅")), data(query));
    }
}
