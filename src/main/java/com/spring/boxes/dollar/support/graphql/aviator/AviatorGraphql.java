package com.spring.boxes.dollar.support.graphql.aviator;

import com.googlecode.aviator.AviatorEvaluator;
import com.googlecode.aviator.AviatorEvaluatorInstance;

import java.util.Map;

import lombok.extern.slf4j.Slf4j;

/**
 * aviator 表达式执行器, 共享实例中注册了 AviatorFunction 的 dgs 函数
 */
@Slf4j
public class AviatorGraphql {

    private static final AviatorEvaluatorInstance INSTANCE = AviatorEvaluator.newInstance();

    static {
        try {
            log.debug("[AviatorGraphql] functions:{}", INSTANCE.importFunctions(AviatorFunction.class));
        } catch (IllegalAccessException | NoSuchMethodException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * 执行表达式, 编译结果被缓存
     * @param expression    表达式
     * @param env   变量
     * @return  结果
     */
    public static Object execute(String expression, Map<String, Object> env) {
        return INSTANCE.execute(expression, env, true);
    }
}
