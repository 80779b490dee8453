package lib.point.core.internal.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A service that runs its commands one after another on its worker thread. A command is taken
 * only while isNotBusy(); onHandleCommand gets the bundle buildBundle made of its intent. Tasks
 * of a command run on the shared executor.
 */
public abstract class CommandIntentService extends IntentService {

    public static final Executor executor = Executors.newCachedThreadPool();

    private static final Intent SKIPPED = new Intent();

    public CommandIntentService(String name) {
        super(name);
    }

    public abstract boolean isNotBusy();

    public abstract void onHandleCommand(Bundle bundle);

    public abstract Bundle buildBundle(Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!isNotBusy()) {
            super.onStartCommand(SKIPPED, flags, startId);
            return START_NOT_STICKY;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == SKIPPED) {
            return;
        }
        onHandleCommand(intent == null ? null : buildBundle(intent));
    }
}
