/*
 * Forwards a named action and its arguments to the running AutoTrack manager, which builds an
 * action object through its factory and handles it. Any exception is caught and logged, so hooked
 * callers never see a failure.
 */
package io.karte.android.tracker.autotrack.internal;

import lib.tracker.sdk.core.Logger;
import lib.tracker.sdk.core.autotrack.internal.AutoTrackManager;

public class AutoTrackHook {
  public static final String LOG_TAG = "Karte.ATHook";

  public static void hookAction(String actionName, Object[] arguments) {
    try {
      Logger.debug(LOG_TAG, "hookAction name=" + actionName + ", args=" + arguments);
      AutoTrackManager autoTrack = AutoTrackManager.instance;
      // AutoTrack counts as enabled only when a manager instance exists; otherwise the action is
      // dropped after a warning.
      if (autoTrack == null) {
        Logger.warn(LOG_TAG, "Tried to hook action but AutoTrack is not enabled.");
        return;
      }

      // handleAction のログとあわせる
      Logger.debug("Karte.ATManager", "Start handling action. action=" + actionName);
      autoTrack.handleAction(autoTrack.actionFactory.create(actionName, arguments));
    } catch (Exception e) {
      Logger.warn(LOG_TAG, "Failed to handle action.", e);
    }
  }
}
