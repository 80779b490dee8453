package lib.loyalty.sdk.internal.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A service that runs its commands one after another on its worker thread. A command is taken
 * only when canStart() allows it at the time it arrives; handleCommand gets the extras that
 * extractExtras picked from its intent. Tasks of a command run on the shared executor.
 */
public abstract class CommandIntentService extends IntentService {

    public static final Executor executor = Executors.newCachedThreadPool();

    private static final Intent SKIPPED = new Intent();

    public CommandIntentService(String name) {
        super(name);
    }

    public abstract boolean canStart();

    public abstract void handleCommand(Bundle extras);

    public abstract Bundle extractExtras(Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!canStart()) {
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
        handleCommand(intent == null ? null : extractExtras(intent));
    }
}
