package com.prirenia.members;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import com.prirenia.members.activities.MainActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests share: the backend stand-in, a returning user, the launch and the looper. */
public final class TestApp {

    private TestApp() {
    }

    /** A fresh backend stand-in that the app's API clients talk to. */
    public static BackendServer backend() throws IOException {
        return new BackendServer().start(0).useAsApiHost();
    }

    /** The first-launch tutorial was seen on an earlier run. */
    public static void tutorialSeen() {
        RuntimeEnvironment.getApplication().getSharedPreferences("AppStatus", 0).edit()
                .putBoolean("TutorialDisplayed", true).commit();
    }

    public static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Runs the main looper, its clock 25 ms on at a time, while the app's requests come back on
     * their own threads, until done holds (10 s at most).
     */
    public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(25);
        }
        return false;
    }
}
