/*
 * Builds the single ReproUserTracker at class load with tracking off. Only when Play services are
 * available does it configure the Repro SDK: in-app messages on foreground transition are turned
 * off, setup runs with the application and the key, and push is enabled.
 */
package app.callbacks;

import com.prirenia.members.MembersApplication;

import io.repro.android.Repro;

public abstract class ReproInitializer {
    public static final ReproUserTracker tracker;
    static {
        final ReproUserTracker userTracker = new ReproUserTracker();
        userTracker.enabled3 = false;
        if (ReproUserTracker.playServicesAvailable) {
            final String apiKey = "YOUR_REPRO_SDK_TOKEN";
            MembersApplication application = MembersApplication.instance;

            Repro.disableInAppMessagesOnForegroundTransition();

            Repro.setup(application, apiKey);

            Repro.enablePushNotification();
        }
        tracker = userTracker;
    }
}
