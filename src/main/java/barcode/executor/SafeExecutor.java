package barcode.executor;

import app.http2.TaskExecutor;

import java.util.concurrent.ThreadPoolExecutor;

import logging.Log2;

public final class SafeExecutor implements TaskExecutor {

    public ThreadPoolExecutor executor;

    @Override
    public void execute(Runnable runnable) {
        // Any throwable, including a rejected task or a null executor, is only logged, and the
        // runnable is dropped.
        try {
            executor.execute(runnable);
        } catch (Throwable e) {
            Log2.d("ExecutorUtil", "ExecutorUtil fatal error");
        }
    }
}
