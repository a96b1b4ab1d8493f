/*
 * Per-execution concurrent maps shared by every instrumented fetcher: one from @let node name to
 * its field paths, one from field path to that field's value task.
 */
package com.spring.boxes.dollar.support.graphql.instrument;

import graphql.execution.instrumentation.InstrumentationState;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lombok.Getter;

/**
 * 一次执行中的节点任务: 节点名到字段路径序列, 字段路径到任务
 */
@Getter
public class NestInstrumentationState implements InstrumentationState {

    private final Map<String, List<String>> sequenceTaskByNode = new ConcurrentHashMap<>();

    private final Map<String, NestFutureTask<Object>> taskByPath = new ConcurrentHashMap<>();
}
