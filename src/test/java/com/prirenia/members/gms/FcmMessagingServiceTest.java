/*
 * Drives FcmMessagingService directly through Robolectric. A message passed to onMessageReceived
 * must post a notification, and its content intent, replayed into MainActivity, must open the
 * linked screen. onNewToken must store the token in preferences and reach the backend.
 * tappedCouponNotification builds a coupon message and returns its saved tap intent, which one
 * test sends to a running activity through onNewIntent and another uses as the starting intent.
 * setUp takes a backend and marks the tutorial seen; tearDown stops it.
 */
package com.prirenia.members.gms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import app.fragments.BrowserFragment;
import app.fragments.CouponDetailFragment;
import app.fragments.HomeMainFragment;
import app.fragments.SplashFragment;

import backend.BackendServer;

import com.google.firebase.messaging.RemoteMessage;
import com.prirenia.members.MembersApplication;
import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Push: a message becomes a notification, and tapping it starts the app on what it links to. */
@RunWith(RobolectricTestRunner.class)
public class FcmMessagingServiceTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.backend();
        TestApp.tutorialSeen();
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    @Test
    public void theNotificationOpensTheLinkedPage() throws Exception {
        // Every field goes in the data payload: title and body are checked as the notification's
        // title and text, and link_url with link_url_parameter as the loaded address.
        Map<String, String> data = new HashMap<>();
        data.put("message_id", "m1");
        data.put("title", "Spring sale");
        data.put("body", "Everything 10% off this weekend");
        data.put("type", "B");
        data.put("link_url", "https://www.retailer.example/sale/");
        data.put("link_url_parameter", "from=push");
        data.put("link_method_type", "1");
        data.put("link_display_type", "1");
        Robolectric.buildService(FcmMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("members@fcm.example").setData(data).build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // This link push is expected under notification id 1.
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("Spring sale", shadowOf(notification).getContentTitle().toString());
        assertEquals("Everything 10% off this weekend", shadowOf(notification).getContentText().toString());

        // The shadow of the content PendingIntent gives back the Intent it wraps, so starting
        // MainActivity with it simulates the tap.
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, tapped).setup().get();
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof BrowserFragment));
        assertEquals("https://www.retailer.example/sale/?from=push",
                shadowOf(((BrowserFragment) activity.getCurrentScreen()).binding.webView).getLastLoadedUrl());
    }

    /** A coupon push (type 1, coupon C0002) received, and the intent its notification's tap sends. */
    private static Intent tappedCouponNotification(String messageId) {
        Map<String, String> data = new HashMap<>();
        data.put("message_id", messageId);
        data.put("title", "A coupon for you");
        data.put("body", "See your new coupon");
        data.put("type", "1");
        data.put("id", "C0002");
        Robolectric.buildService(FcmMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("members@fcm.example").setData(data).build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first of all posted notifications rather than a fixed id, so it does not
        // depend on which id a coupon push is given.
        return shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
    }

    @Test
    public void aCouponNotificationTappedWhileTheAppRunsShowsThatCoupon() throws Exception {
        MainActivity activity = TestApp.signedInHome("member01", "Passw0rd1");
        // Calling onNewIntent directly hands the tap to the activity that is already showing home.
        activity.onNewIntent(tappedCouponNotification("m2"));
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof CouponDetailFragment));
    }

    /** The phone turns while the splash shows: the coupon opens once the tabs exist, and a later turn doesn't open it again. */
    @Test
    public void aCouponNotificationThatStartsTheAppOpensItsCouponAfterATurnDuringTheSplash() throws Exception {
        TestApp.signedInBefore("member01", "Passw0rd1");
        Intent tapped = tappedCouponNotification("m3");
        ActivityController<MainActivity> controller;
        MainActivity turned;
        // A slow network: the stand-in answers nothing until the phone has turned on the splash.
        synchronized (server) {
            controller = Robolectric.buildActivity(MainActivity.class, tapped).setup();
            // Right after setup the splash must still be the screen; otherwise the turn below
            // would not happen during the splash.
            assertTrue(controller.get().getCurrentScreen() instanceof SplashFragment);
            // The activity that turn returns is the one checked afterwards, not controller's first
            // instance.
            turned = TestApp.turn(controller, Configuration.ORIENTATION_LANDSCAPE);
        }
        // Polled after the synchronized block ends, so the coupon can open only once the backend
        // answers and the tabs are built.
        assertTrue(TestApp.idleUntil(() -> turned.getCurrentScreen() instanceof CouponDetailFragment));

        MainActivity turnedBack = TestApp.turn(controller, Configuration.ORIENTATION_PORTRAIT);
        assertTrue(TestApp.idleUntil(() -> turnedBack.getCurrentScreen() instanceof HomeMainFragment));
        // Waits about two seconds of wall-clock time and ignores idleUntil's result, giving any
        // repeated coupon opening time to run before home is checked again.
        long quiet = System.currentTimeMillis() + 2000;
        TestApp.idleUntil(() -> System.currentTimeMillis() > quiet);
        assertTrue(turnedBack.getCurrentScreen() instanceof HomeMainFragment);
    }

    @Test
    public void aNewTokenIsKeptAndRegistered() throws Exception {
        TestApp.launchHome();
        Robolectric.buildService(FcmMessagingService.class).create().get().onNewToken("token-2");
        // Read back from the application's preferences right after onNewToken returns, so storing
        // the token must not be deferred.
        assertEquals("token-2", MembersApplication.instance.preferences.getDeviceToken());
        // Registration with the backend is polled, since it may finish after onNewToken returns.
        assertTrue(TestApp.idleUntil(() -> server.deviceTokens().contains("token-2")));
    }
}
