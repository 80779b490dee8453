/*
 * Launches MainActivity with the JUnit rule's backend in place and checks where start-up lands:
 * the current screen becomes the home fragment, the navigator's size equals the length of
 * TAB_ROOTS, and the content layout is visible.
 */
package com.prirenia.members.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.fragments.HomeMainFragment;

import com.prirenia.members.TestApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final TestApp.Server backend = new TestApp.Server();

    @Test
    public void startsThroughTheSplashOnTheHomeTab() throws Exception {
        MainActivity activity = TestApp.launch();
        // Polled through idleUntil rather than checked once, so the home screen may arrive after
        // launch returns.
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof HomeMainFragment));
        assertEquals(MainActivity.TAB_ROOTS.length, activity.fragmentNavigator.e.size());
        assertEquals(View.VISIBLE, activity.layoutBinding.contentBinding.getRoot().getVisibility());
    }
}
