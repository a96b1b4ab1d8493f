/*
 * Keeps per-thread session data, the user's authority and client info, in Netty FastThreadLocal
 * slots, and resolves the current user. The thread-local authority wins, with the Shiro subject's
 * principal as the fallback. getUserId reads through getAuthority, and getPrincipalId goes
 * straight to Shiro.
 */
package com.spring.boxes.dollar.term;

import com.spring.boxes.dollar.JSONUtils;
import com.spring.boxes.dollar.support.UniqSupply;

import io.netty.util.concurrent.FastThreadLocal;

import java.util.Objects;
import java.util.Optional;

import org.apache.shiro.SecurityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 会话相关的ThreadLocal的key类, 用于全局ThreadLocal上下文中定义各个ThreadLocal的key, 以供把某些会话信息放入ThreadLocal中保存
 *
 */
public final class ScopeKey {
    private static final Logger log = LoggerFactory.getLogger(ScopeKey.class);

    /**
     * 用户基本信息
     */
    public static final FastThreadLocal<Authority> AUTHORITY = new FastThreadLocal<>();

    /**
     * 客户端信息
     */
    public static final FastThreadLocal<ClientInfo> CLIENT_INFO = new FastThreadLocal<>();

    /**
     * 获取用户ID
     *
     * @return long 用户ID, 无认证信息时为0
     */
    public static long getUserId() {
        // Gives 0 when neither source has an authority, and also when getUniqueId returns null,
        // since map then yields an empty Optional.
        return Optional.ofNullable(getAuthority()).map(Authority::getUniqueId).orElse(0L);
    }

    /**
     * 获取用户认证信息
     *
     * @return Authority
     */
    public static Authority getAuthority() {
        Authority authority = AUTHORITY.get();
        if (Objects.isNull(authority)) {
            // The fallback is not stored back into AUTHORITY, so each call without a local value
            // asks Shiro again.
            authority = getPrincipal();
        }
        log.debug("[ScopeKey] authority:{}", JSONUtils.toJSON(authority));
        return authority;
    }

    /**
     * 获取主体
     *
     * @return T 主体
     */
    @SuppressWarnings("unchecked")
    public static <T extends UniqSupply<?>> T getPrincipal() {
        // The cast is unchecked, so a principal of another type fails with ClassCastException
        // where the caller assigns it.
        return (T) SecurityUtils.getSubject().getPrincipal();
    }

    /**
     * 获取主体的身份标识
     *
     * @return ID 身份标识
     */
    @SuppressWarnings("unchecked")
    public static <ID> ID getPrincipalId() {
        UniqSupply<ID> principal = getPrincipal();
        if (null != principal) {
            return principal.getUniqueId();
        }
        return null;
    }

    /**
     * Throwing here also blocks instantiation through reflection.
     */
    private ScopeKey() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
