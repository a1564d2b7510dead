package com.selrivo.user.utilities.threading;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Runs the app's business work off the main thread. Network, file and general work share the
 * background pool; database work goes to one storage thread, so writes keep their order.
 */
public interface IBusinessExecutor {

    void execute(Runnable task);

    Future<?> submit(Runnable task);

    void dispatch(Runnable task);

    void post(Runnable task);

    void enqueue(Runnable task);

    void schedule(Runnable task);

    void trigger(Runnable task);

    void e(Runnable task);

    void executeAsync(Runnable task);

    void executeTask(Runnable task);

    void executeFileTask(Runnable task);

    void executeIo(Runnable task);

    void executeLocal(Runnable task);

    void runOnWorkerThread(Runnable task);

    void runOnCommonThread(Runnable task);

    /** Database work, one task at a time in the order given. */
    void executeDbTask(Runnable task);

    /** Posts the task to the main thread. */
    void executeOnMain(Runnable task);

    Executor executor();

    ExecutorService getExecutor();

    ExecutorService getStorageExecutor();
}
