/*
 * Screen for choosing a card design. A CardDesignFragment is the main content, and a
 * CardDesignListFragment can be shown on demand to pick among design URLs. It implements
 * DesignSelectView so callers can show result or message dialogs and report the chosen design.
 * Back and up navigation first close an open list; only with no list do they leave the screen,
 * notify the design fragment and, if backToCard is set, return to the card. On destroy, the SDK's
 * card config is reloaded if the card key differs from the one captured at first creation.
 */
package com.ixvano.android.dpointsdk.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import pointsdk.core.R;
import lib.point.sdk.core.analytics.AnalyticsTracker;
import pointsdk.core.base.BaseToolbarActivity;
import pointsdk.core.base.contract.DesignSelectView;
import pointsdk.core.dialog.DesignResultDialogFragment;
import lib.point.sdk.core.dialog.MessageDialogFragment;
import pointsdk.core.fragment.CardDesignFragment;
import pointsdk.core.fragment.CardDesignListFragment;
import pointsdk.core.sdk.PointSdk;

import java.util.ArrayList;

/**
 * This activity helps user to change card design.
 */
public class CardDesignSelectActivity extends BaseToolbarActivity implements DesignSelectView {

    /**
     * Serves as both the intent extra key and the saved-state key for backToCard, so the flag
     * survives recreation.
     */
    public static final String backToCardKey = CardDesignSelectActivity.class.getSimpleName() + ".backToCard";

    public boolean backToCard;     // flag to return to card after finished
    public boolean resumed;        // true while this activity is resumed
    public String initialCardKey;  // card key on start this activity

    @Override
    public boolean onSupportNavigateUp() {
        // Up first closes an open design list; only a press with no list open leaves the screen.
        boolean handled = (this.getSelectFragment() != null);
        // be sure that only one fragment is displaying
        if (handled) {
            this.hideFragments();
            return true;
        }

        AnalyticsTracker.sendEvent("SDK_CardDesignSetting", "Click", "Back", false);
        finish();
        // finish() only requests closing, so the design fragment is still in the fragment manager
        // when notifyCardFragment looks it up.
        this.notifyCardFragment();
        return true;
    }

    public final void notifyCardFragment() {
        FragmentManager manager = getSupportFragmentManager();
        // The lookup uses the class simple name, which matches the tag given when the fragment was
        // added in onCreate.
        Fragment fragment = manager.findFragmentByTag(CardDesignFragment.class.getSimpleName());
        if (fragment instanceof CardDesignFragment) {
            ((CardDesignFragment) fragment).onDesignSelectClosed();
        }

        // return to card screen
        if (backToCard) {
            // returnToCard is only invoked when the caller asked for it through the backToCard
            // extra.
            PointSdk.instance.returnToCard();
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as onSupportNavigateUp(), but no analytics event is sent on this path.
        boolean handled = (getSelectFragment() != null);

        // be sure that only one fragment is displaying
        if (handled) {
            this.hideFragments();
            return;
        }

        // default back handling
        getOnBackPressedDispatcher().onBackPressed();
        // The design fragment is notified after the dispatcher's default back handling, in the
        // same order as the up path.
        this.notifyCardFragment();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(backToCardKey, backToCard);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // set argument
        if (savedInstanceState != null) {
            // Saved state takes precedence over the intent so that a recreated screen keeps the
            // flag; a missing value defaults to false.
            backToCard = savedInstanceState.getBoolean(backToCardKey);
        } else {
            if (this.getIntent() != null) {
                backToCard = this.getIntent().getBooleanExtra(backToCardKey, false);
            }
        }

        this.setContentView(R.layout.activity_card_design_select);

        Toolbar toolbar = findViewById(R.id.toolbar_card_design_select);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        this.setSupportActionBar(toolbar);

        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayShowHomeEnabled(true);
            this.getSupportActionBar().setHomeButtonEnabled(true);
        }

        if (savedInstanceState != null) {
            // On recreation the fragment manager restores the fragments, so re-adding them here
            // would create duplicates; initialCardKey is not set on this path.
            return;
        }

        // there should be only on fragment, and all other fragment should be removed
        FragmentManager manager = this.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The removals and the add run as two transactions committed in order, so the design
        // fragment ends up as the only fragment.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment != null) {
                transaction.remove(fragment);
            }
        }
        transaction.commit();

        // create core fragment
        transaction = this.getSupportFragmentManager().beginTransaction();
        CardDesignFragment fragment = new CardDesignFragment();
        transaction.add(R.id.container,
                fragment, CardDesignFragment.class.getSimpleName());
        transaction.commit();

        // remember card key used when start this activity
        initialCardKey = PointSdk.instance.getUserState().getCardKey();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.resumed = false;
    }

    @Override
    public void onDestroy() {

        PointSdk sdk = PointSdk.instance;
        if (sdk != null) {
            sdk.screenShowing = false;
        }

        // Reloads the card config only when the SDK's current card key differs from the one
        // captured in onCreate.
        if (!TextUtils.equals(initialCardKey, PointSdk.instance.getCardKey())) {
            PointSdk.instance.cardConfig.reload();
        }

        super.onDestroy();
    }

    public final void hideFragments() {

        // Turning off select mode and removing the list fragment together bring the screen back to
        // the design fragment alone.
        CardDesignFragment cardFragment = this.getDesignFragment();
        if (cardFragment != null) {
            cardFragment.setSelectMode(false);
        }

        CardDesignListFragment selectFragment = this.getSelectFragment();
        if (selectFragment != null) {
            // remove select fragment
            FragmentManager manager = this.getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(selectFragment);
            transaction.commit();
        }
    }

    public final CardDesignFragment getDesignFragment() {
        String tag = CardDesignFragment.class.getSimpleName();

        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment instanceof CardDesignFragment) {
            return (CardDesignFragment) fragment;
        } else {
            return null;
        }
    }

    public final CardDesignListFragment getSelectFragment() {
        String tag = CardDesignListFragment.class.getSimpleName();

        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment instanceof CardDesignListFragment) {
            return (CardDesignListFragment) fragment;
        } else {
            return null;
        }
    }

    /**
     * Returns false without changes if a list is already shown, and true after committing a new
     * list; urls, card key and handset code are passed as fragment arguments.
     */
    public boolean showSelectFragment(ArrayList<String> urls, String cardKey, String handsetCode) {
        CardDesignListFragment fragment = getSelectFragment();
        if (fragment != null) {
            return false;
        }

        fragment = new CardDesignListFragment();
        Bundle arguments = new Bundle();
        arguments.putStringArrayList(CardDesignListFragment.ARG_URLS, urls);
        arguments.putString(CardDesignListFragment.ARG_CARD_KEY, cardKey);
        arguments.putString(CardDesignListFragment.ARG_HANDSET_CODE, handsetCode);
        fragment.setArguments(arguments);

        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        // Container id 0 places no view in a container; the list is found later by its class-name
        // tag.
        transaction.add(0, fragment, CardDesignListFragment.class.getSimpleName());
        transaction.commit();

        return true;
    }

    /**
     * DesignSelectView
     */

    @Override
    public boolean isDesignResumed() {
        // Reports the flag that onResume and onPause keep up to date.
        return this.resumed;
    }

    @Override
    public void showResultDialog() {
        this.hideFragments();
        // The two result dialogs differ only in the boolean passed to newInstance; any open list
        // is hidden first.
        DesignResultDialogFragment fragment = DesignResultDialogFragment.newInstance(this.getApplicationContext(), false);
        fragment.show(this.getSupportFragmentManager(), DesignResultDialogFragment.class.getSimpleName());
    }

    @Override
    public void showResultDialogWithFlag() {
        this.hideFragments();
        DesignResultDialogFragment fragment = DesignResultDialogFragment.newInstance(this.getApplicationContext(), true);
        fragment.show(this.getSupportFragmentManager(), DesignResultDialogFragment.class.getSimpleName());
    }

    @Override
    public void showMessageDialog(String message) {
        this.hideFragments();
        // The list is hidden before the message dialog is shown, as with the result dialogs.
        MessageDialogFragment fragment = MessageDialogFragment.newInstance(this.getApplicationContext(), message);
        fragment.show(this.getSupportFragmentManager(), MessageDialogFragment.class.getSimpleName());
    }

    @Override
    public void onDesignSelected(String key) {
        // The list is closed before the design fragment receives the chosen key and redraws; if no
        // design fragment exists, the key is not applied.
        this.hideFragments();

        CardDesignFragment designFragment = this.getDesignFragment();
        if (designFragment != null) {
            designFragment.setCardKey(key);
            designFragment.updateCard();
        }
    }
}
