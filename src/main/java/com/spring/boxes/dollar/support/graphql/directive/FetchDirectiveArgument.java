/*
 * Holds type, service and supply values for a fetch-style directive. Lombok generates the
 * accessors, equals, hashCode and toString, and both the no-argument and all-argument
 * constructors.
 */
package com.spring.boxes.dollar.support.graphql.directive;

import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * fetch 指令参数
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class FetchDirectiveArgument {
    @ApiModelProperty("调用类型")
    private int type;

    @ApiModelProperty("调用")
    private String service;

    @ApiModelProperty("配置参数")
    private Map<String, Object> supply;

}
