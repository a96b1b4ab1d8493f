/*
 * Picks the task that holds a node's value from the ordered task list registered for it. That is
 * the last task, or null when the list is null or empty.
 */
package com.spring.boxes.dollar.support.graphql;

import com.spring.boxes.dollar.support.MoreStream;
import com.spring.boxes.dollar.support.graphql.instrument.NestFutureTask;

import java.util.List;

/**
 * 节点任务工具类
 */
public class GraphqlFuture {

    /**
     * 节点的取值任务: 节点序列中的最后一个
     * @param tasks 节点的任务序列
     * @return  取值任务
     */
    public static NestFutureTask<Object> getValueFromTasks(List<NestFutureTask<Object>> tasks) {
        return MoreStream.getLast(tasks);
    }
}
