/*
 * Holds the logged-in AdminUser per thread: set stores a context for the current thread, get and
 * getLoginUser read it back, and remove clears it so a reused thread does not keep an earlier
 * user.
 */
package com.fenletra.dto;

import com.fenletra.entity.system.AdminUser;

public final class ExecutionContext {

    private static ThreadLocal<ExecutionContext> threadLocal = new ThreadLocal<ExecutionContext>();

    private AdminUser loginUser;

    public static ExecutionContext get() {
        return threadLocal.get();
    }

    public static AdminUser getLoginUser() {
        ExecutionContext ctx = threadLocal.get();
        if (ctx != null) {
            return ctx.loginUser;
        }
        // Reached when no context was set on this thread or it was removed.
        return null;
    }

    public static void set(ExecutionContext executionContext) {
        threadLocal.set(executionContext);
    }

    public static void remove() {
        threadLocal.remove();
    }

    public ExecutionContext(AdminUser loginUser) {
        this.loginUser = loginUser;
    }

}
