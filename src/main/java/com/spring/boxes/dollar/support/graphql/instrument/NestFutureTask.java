/*
 * Wraps one CompletableFuture that a field fetch later completes with its value or error.
 */
package com.spring.boxes.dollar.support.graphql.instrument;

import java.util.concurrent.CompletableFuture;

import lombok.Getter;

/**
 * 字段取值任务
 */
@Getter
public class NestFutureTask<T> {

    private final CompletableFuture<T> future = new CompletableFuture<>();
}
