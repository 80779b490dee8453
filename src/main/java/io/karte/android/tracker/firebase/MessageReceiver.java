/*
 * On a notification click broadcast, hands the intent to the click handler, then reuses that
 * intent to start the activity named in its extras.
 */
package io.karte.android.tracker.firebase;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import lib.tracker.sdk.core.Logger;

public class MessageReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    Logger.debug("Karte.MessageReceiver", "Received notification click. Intent=" + intent);
    push.messaging.client.notification.internal.NotificationClickHandler.handleClick(context, intent);

    String activityName = intent.getStringExtra("krt_component_name");
    // The extra is removed before the relaunch so the forwarded intent no longer carries the
    // target name.
    intent.removeExtra("krt_component_name");
    // With no name, the component is set to null, so the intent is resolved by its other fields.
    ComponentName component = activityName != null ? ComponentName.unflattenFromString(activityName) : null;
    intent.setComponent(component);

    context.startActivity(intent);
  }
}
