package jp.co.valvilio.sdtd.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.Map;

/**
 * Broadcast receiver that either forwards analytics events or records the accepted terms,
 * depending on its mode.
 */
public final class EventReceiver extends BroadcastReceiver {

    /**
     * Mode 0 forwards analytics events; any other value records the terms and user-guide flags.
     */
    public final int mode;

    public EventReceiver(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final void onReceive(final Context context, Intent data) {

        switch (this.mode) {

            case 0:

                // unpack the event object, if present, for enqueue
                String eventName = data.getStringExtra("event-name");
                Serializable serializedData = data.getSerializableExtra("event-data");
                Map<?, ?> eventData;

                try {
                    // Extra data that is missing or not a Map leaves the event with null
                    // parameters.
                    if (serializedData instanceof Map) {
                        eventData = (Map<?, ?>) serializedData;
                    } else {
                        eventData = null;
                    }
                } catch (ClassCastException ignored) {
                    // fail silently and leave the metadata null
                    eventData = null;
                }

                // Events whose name is missing or empty are dropped.
                if (!TextUtils.isEmpty(eventName)) {
                    AnalyticsManager.INSTANCE.dispatchEvent(new AnalyticsEvent(eventName, eventData));
                }
                break;

            default:

                // mark the terms and conditions as accepted
                final SharedPreferences.Editor editor = androidx.emoji2.text.o.f(context).edit();
                // The terms key is prefixed with the result of o.b(context), while the user-guide
                // key below has no prefix.
                editor.putBoolean(androidx.emoji2.text.o.b(context) + ".rpc.terms_conditions", true);
                editor.apply();

                // mark the user guide as shown
                SharedPreferences.Editor prefEditor = androidx.emoji2.text.o.f(context).edit();
                prefEditor.putBoolean(".rpc.user_guide_shown", true);
                prefEditor.apply();

                break;
        }

    }

}
