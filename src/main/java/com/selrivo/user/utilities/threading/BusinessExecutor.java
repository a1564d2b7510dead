/*
 * Runs submitted Runnables on one of two executors: a fixed pool of four daemon threads behind
 * nearly every entry point, and a single daemon thread behind executeDbTask that runs its tasks
 * one at a time in submission order. The many IBusinessExecutor names are aliases that all end in
 * execute on the pool; executeOnMain alone posts to MainExecutor's handler. One instance is shared
 * under three field names and getInstance.
 */
package com.selrivo.user.utilities.threading;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The one process-wide business executor: a pool of background threads for general work and a
 * single storage thread for database work.
 */
public class BusinessExecutor implements IBusinessExecutor {

    /**
     * Created at class initialization; the private constructor keeps it the only instance, which
     * instance and reference also name.
     */
    public static final BusinessExecutor INSTANCE = new BusinessExecutor();
    public static final BusinessExecutor instance = INSTANCE;
    public static final BusinessExecutor reference = INSTANCE;

    /**
     * Four threads: a fifth concurrent task waits in the pool's unbounded queue until one is free.
     */
    public final ExecutorService backgroundExecutor = Executors.newFixedThreadPool(4, threads("business"));
    public final ExecutorService storageExecutor = Executors.newSingleThreadExecutor(threads("storage"));
    /** Where the REST callbacks run. */
    public final ExecutorService executor = backgroundExecutor;

    private BusinessExecutor() {
    }

    public static BusinessExecutor getInstance() {
        return INSTANCE;
    }

    /**
     * Each factory keeps its own counter, so threads are named business-1 to business-4 and
     * storage-1; being daemons, they do not keep the JVM alive at exit.
     */
    private static ThreadFactory threads(String name) {
        AtomicInteger count = new AtomicInteger();
        return runnable -> {
            Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
    }

    @Override
    public void execute(Runnable task) {
        backgroundExecutor.execute(task);
    }

    @Override
    public Future<?> submit(Runnable task) {
        // Unlike execute, an exception thrown by the task is kept in the returned Future instead
        // of reaching the thread.
        return backgroundExecutor.submit(task);
    }

    @Override
    public void dispatch(Runnable task) {
        execute(task);
    }

    @Override
    public void post(Runnable task) {
        execute(task);
    }

    @Override
    public void enqueue(Runnable task) {
        execute(task);
    }

    @Override
    public void schedule(Runnable task) {
        execute(task);
    }

    @Override
    public void trigger(Runnable task) {
        execute(task);
    }

    @Override
    public void e(Runnable task) {
        execute(task);
    }

    @Override
    public void executeAsync(Runnable task) {
        execute(task);
    }

    @Override
    public void executeTask(Runnable task) {
        execute(task);
    }

    @Override
    public void executeFileTask(Runnable task) {
        execute(task);
    }

    @Override
    public void executeIo(Runnable task) {
        execute(task);
    }

    @Override
    public void executeLocal(Runnable task) {
        execute(task);
    }

    @Override
    public void runOnWorkerThread(Runnable task) {
        execute(task);
    }

    @Override
    public void runOnCommonThread(Runnable task) {
        execute(task);
    }

    @Override
    public void executeDbTask(Runnable task) {
        storageExecutor.execute(task);
    }

    @Override
    public void executeOnMain(Runnable task) {
        // Reads MainExecutor.handler at each call, so tasks go to whichever handler is set at that
        // moment.
        MainExecutor.handler.post(task);
    }

    @Override
    public ExecutorService executor() {
        return backgroundExecutor;
    }

    @Override
    public ExecutorService getExecutor() {
        return backgroundExecutor;
    }

    @Override
    public ExecutorService getStorageExecutor() {
        return storageExecutor;
    }
}
