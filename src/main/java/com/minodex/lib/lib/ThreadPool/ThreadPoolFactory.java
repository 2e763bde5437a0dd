package com.minodex.lib.lib.ThreadPool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPoolFactory {

    private static ExecutorService commonThreadPool;

    private ThreadPoolFactory() {
    }

    /**
     * Shared pool for background tasks, created on first use with one thread per processor plus
     * one.
     */
    public static synchronized ExecutorService getCommonThreadPool() {
        if (commonThreadPool == null) {
            commonThreadPool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() + 1);
        }
        return commonThreadPool;
    }
}
