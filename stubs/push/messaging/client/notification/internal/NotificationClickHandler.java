/*
 * Stand-in for the KARTE SDK's notification click handler, which the app's KARTE MessageReceiver
 * names push.messaging.client.notification.internal.NotificationClickHandler. It would report the
 * click to KARTE; nothing is sent here.
 */
package push.messaging.client.notification.internal;

import android.content.Context;
import android.content.Intent;

public final class NotificationClickHandler {
    private NotificationClickHandler() {
    }

    public static void handleClick(Context context, Intent intent) {
    }
}
