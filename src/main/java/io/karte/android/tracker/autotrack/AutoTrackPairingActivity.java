package io.karte.android.tracker.autotrack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import lib.tracker.sdk.core.autotrack.internal.AutoTrackManager;
import lib.tracker.sdk.core.autotrack.internal.PairingClient;
import lib.tracker.sdk.core.autotrack.internal.StartPairingTask;

/**
 * Activity for receiving deeplinks for pairing an app for simulation on the AutoTrack demo page.
 * It must be registered in your manifest, like this:
 * <pre>{@code
 * <activity
 *         android:label=""
 *         android:name="io.karte.android.tracker.autotrack.AutoTrackPairingActivity"
 *         android:theme="@android:style/Theme.NoDisplay">
 *     <intent-filter>
 *         <action android:name="android.intent.action.VIEW" />
 *         <category android:name="android.intent.category.DEFAULT" />
 *         <category android:name="android.intent.category.BROWSABLE" />
 *         <data android:scheme="myapp" android:host="myapp" />
 *     </intent-filter>
 * </activity>
 * }</pre>
 * Be sure to specify a unique host to distinguish it from intents from other apps.
 */
public class AutoTrackPairingActivity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Extract pairing ID from deeplink
    String pairingId = getIntent().getData().getLastPathSegment();

    // Start pairing unless it is already running
    AutoTrackManager autoTrackManager = AutoTrackManager.instance;
    if (autoTrackManager != null) {
      PairingClient pairingClient = autoTrackManager.pairingClient;
      Context applicationContext = getApplicationContext();
      if (!pairingClient.isPaired()) {
        pairingClient.executor.execute(new StartPairingTask(pairingClient, pairingId, applicationContext));
      }
    }

    // Return to app
    Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getApplicationContext().getPackageName());
    finish();
    startActivity(launchIntent);
  }
}
