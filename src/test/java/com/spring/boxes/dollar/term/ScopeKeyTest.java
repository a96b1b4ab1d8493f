/*
 * ScopeKey resolves the current user id by checking the thread-local AUTHORITY first, then the
 * Authority principal of the Shiro subject bound to the thread, and gives 0 when neither is
 * present.
 */
package com.spring.boxes.dollar.term;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.mgt.DefaultSecurityManager;
import org.apache.shiro.subject.SimplePrincipalCollection;
import org.apache.shiro.subject.Subject;
import org.apache.shiro.util.ThreadContext;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ScopeKeyTest {

    /**
     * Thread-local, ThreadContext and the static security manager all outlive a test on the same
     * thread, so each one is reset here.
     */
    @AfterEach
    void clear() {
        ScopeKey.AUTHORITY.remove();
        ThreadContext.unbindSubject();
        ThreadContext.unbindSecurityManager();
        SecurityUtils.setSecurityManager(null);
    }

    private static Authority authority(long id) {
        Authority authority = new Authority();
        authority.setUniqueId(id);
        return authority;
    }

    @Test
    void threadLocalWinsOverSubject() {
        DefaultSecurityManager securityManager = new DefaultSecurityManager();
        SecurityUtils.setSecurityManager(securityManager);
        // A security manager with no bound subject still yields 0.
        assertEquals(0L, ScopeKey.getUserId());

        Subject subject = new Subject.Builder(securityManager)
                .principals(new SimplePrincipalCollection(authority(7L), "test"))
                .authenticated(true)
                .buildSubject();
        ThreadContext.bind(subject);
        assertEquals(7L, ScopeKey.getUserId());
        assertEquals(Long.valueOf(7L), ScopeKey.getPrincipalId());

        // Set after the subject is bound, the thread-local value still wins: 42 instead of 7.
        ScopeKey.AUTHORITY.set(authority(42L));
        assertEquals(42L, ScopeKey.getUserId());
    }
}
