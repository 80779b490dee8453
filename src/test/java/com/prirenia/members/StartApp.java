package com.prirenia.members;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.fragments.SplashFragment;

import backend.BackendServer;

import com.prirenia.members.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): the host's part only. It starts the backend stand-in, sends the sticky
 * battery and connectivity broadcasts a device always has and launches the app from its launcher
 * activity, as a returning user (the first-launch tutorial was seen before). It
 * prints the texts of the splash, runs the looper while the start-up requests come back, prints
 * the texts of the screen the app settles on and saves it as target/screen.png. The test command
 * does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = TestApp.backend();
        TestApp.tutorialSeen();
        TestApp.deviceBroadcasts();
        MainActivity activity = TestApp.launch();
        print(activity);
        TestApp.idleUntil(() -> !(activity.getCurrentScreen() instanceof SplashFragment));
        TestApp.idleUntil(() -> false);
        print(activity);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
        server.stop();
    }

    private static void print(MainActivity activity) {
        StringBuilder texts = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + activity.getCurrentScreen().getClass().getSimpleName());
        System.out.print(texts);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
