package com.prirenia.members.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.fragments.HomeMainFragment;

import backend.BackendServer;

import com.prirenia.members.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.backend();
        TestApp.tutorialSeen();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void startsThroughTheSplashOnTheHomeTab() throws Exception {
        MainActivity activity = TestApp.launch();
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof HomeMainFragment));
        assertEquals(5, activity.fragmentNavigator.e.size());
        assertEquals(View.VISIBLE, activity.layoutBinding.contentBinding.getRoot().getVisibility());
    }
}
