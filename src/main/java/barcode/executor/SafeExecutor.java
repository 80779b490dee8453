/*
 * Forwards each task to the public ThreadPoolExecutor field and logs rather than rethrows any
 * Throwable, such as a rejection or an unset executor.
 */
package barcode.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import com.huawei.location.lite.common.log.LogConsole;

public final class SafeExecutor implements Executor {

    public ThreadPoolExecutor executor;

    @Override
    public void execute(Runnable runnable) {
        try {
            executor.execute(runnable);
        } catch (Throwable e) {
            LogConsole.d("ExecutorUtil", "ExecutorUtil fatal error");
        }
    }
}
