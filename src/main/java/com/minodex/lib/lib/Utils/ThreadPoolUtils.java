/*
 * Runs a task on the shared common pool from ThreadPoolFactory rather than on a new thread.
 */
package com.minodex.lib.lib.Utils;

import com.minodex.lib.lib.ThreadPool.ThreadPoolFactory;

public final class ThreadPoolUtils {

    private ThreadPoolUtils() {
    }

    public static void runTaskInThread(Runnable task) {
        ThreadPoolFactory.getCommonThreadPool().execute(task);
    }
}
