/*
 * Lazily creates one shared cached thread pool, which reuses idle threads and adds new ones
 * without bound; synchronized keeps concurrent first calls from creating two pools.
 */
package com.obvora.small.android.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * excuted Thread class
 */
public class LoaderThreadPool {

    private static ExecutorService pool = null;

    /**
     * Get ExecutorService instance
     * 
     * @return ExecutorService instance
     */
    public synchronized static ExecutorService instance() {

        if (pool == null) {
            pool = Executors.newCachedThreadPool();
        }

        return pool;
    }
}
