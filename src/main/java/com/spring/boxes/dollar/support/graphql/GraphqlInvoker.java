/*
 * Resolves a "target#method" service string to a public method with one environment parameter and
 * invokes it with the current environment. The target is either a Spring bean looked up by name or
 * a class loaded by name. Both paths split the string and then share invoke. invoke finds the
 * method and, when needed, builds an instance with the no-arg constructor. It also turns
 * reflective failures into IllegalArgumentException and passes on the method's own exceptions.
 */
package com.spring.boxes.dollar.support.graphql;

import com.netflix.graphql.dgs.DgsDataFetchingEnvironment;

import graphql.schema.DataFetchingEnvironment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;

/**
 * @fetch 服务调用: bean名#方法名 或 包名.类名#方法名, 只调用唯一参数为取值环境(DataFetchingEnvironment)的公有方法
 */
@Slf4j
public class GraphqlInvoker {

    /**
     * 调用Spring容器中bean的方法
     * @param applicationContext    容器
     * @param service   bean名#方法名
     * @param environment   环境, 作为方法的唯一参数
     * @return  方法返回值
     */
    public static Object invokeWithSpringContext(ApplicationContext applicationContext, String service, DgsDataFetchingEnvironment environment) {
        String[] parts = split(service);
        Object bean;
        try {
            bean = applicationContext.getBean(parts[0]);
        } catch (BeansException e) {
            throw new IllegalArgumentException("@fetch service bean not found: " + service, e);
        }
        return invoke(bean.getClass(), bean, parts[1], service, environment);
    }

    /**
     * 调用类的方法, 非静态方法时以无参构造创建实例
     * @param service   包名.类名#方法名
     * @param environment   环境, 作为方法的唯一参数
     * @return  方法返回值
     */
    public static Object invokeWithClassName(String service, DgsDataFetchingEnvironment environment) {
        String[] parts = split(service);
        Class<?> clazz;
        try {
            // With initialize=false, static initialization is deferred until the method or
            // constructor is first used.
            clazz = Class.forName(parts[0], false, GraphqlInvoker.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("@fetch service class not found: " + service, e);
        }
        return invoke(clazz, null, parts[1], service, environment);
    }

    private static String[] split(String service) {
        String[] parts = StringUtils.split(service, '#');
        // "userService#greet" gives ["userService","greet"], while "a#b#c" or a string with no '#'
        // fails here. Empty tokens are dropped, so "#greet" yields one part and also fails.
        if (parts == null || parts.length != 2) {
            throw new IllegalArgumentException("@fetch service illegal config: " + service);
        }
        return parts;
    }

    private static Object invoke(Class<?> clazz, Object target, String methodName, String service, DgsDataFetchingEnvironment environment) {
        // The parameter must both accept a DgsDataFetchingEnvironment and be a
        // DataFetchingEnvironment type, so String#valueOf(Object) is excluded even though Object
        // would accept the argument. getMethods lists only public methods, including inherited
        // ones. Among overloads that pass, whichever is listed first wins.
        Method method = Arrays.stream(clazz.getMethods())
                .filter(m -> m.getName().equals(methodName) && m.getParameterCount() == 1
                        && m.getParameterTypes()[0].isAssignableFrom(DgsDataFetchingEnvironment.class)
                        && DataFetchingEnvironment.class.isAssignableFrom(m.getParameterTypes()[0]))
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException("@fetch service method not found: " + service));
        try {
            // Beans arrive with a target. A class-name call to an instance method gets a fresh
            // instance on every call; static methods are invoked with a null target.
            if (target == null && !Modifier.isStatic(method.getModifiers())) {
                target = clazz.getDeclaredConstructor().newInstance();
            }
            log.debug("[GraphqlInvoker] service:{}", service);
            return method.invoke(target, environment);
        } catch (InvocationTargetException e) {
            // Runtime exceptions from the called method propagate unchanged; checked ones are
            // wrapped with the service string as the message.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(service, e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("@fetch service not invokable: " + service, e);
        }
    }
}
