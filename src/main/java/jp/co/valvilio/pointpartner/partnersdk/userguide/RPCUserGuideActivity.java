/*
 * Shows the user guide as pages in a ViewPager, with an RPCCircleIndicator wired up by hand in
 * onCreate. onCreate points the indicator at the pager, rebuilds one dot per page using the
 * indicator's public drawables, sizes, margins and shared animators, and then registers and fires
 * its PageChangeListener. Guide buttons report through onButtonClick. Link 1 turns to the second
 * page, while links 2 and 3 end the activity with RESULT_OK and a BUTTON extra. The close menu
 * item simply finishes.
 */
package jp.co.valvilio.pointpartner.partnersdk.userguide;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import jp.co.valvilio.pointpartner.partnersdk.R;
import jp.co.valvilio.pointpartner.partnersdk.utility.RPCCircleIndicator;

import guide.UserGuideButtonListener;
import guide.UserGuidePagerAdapter;

import app.handlers.PageChangeListener;

/**
 * Shows the user guide pages with a page indicator.
 */
public class RPCUserGuideActivity extends AppCompatActivity implements UserGuideButtonListener {

    public ViewPager guidePager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rpcsdk_activity_user_guide);
        Toolbar toolbar = findViewById(R.id.rpcsdk_user_guide_toolbar);
        setSupportActionBar(toolbar);
        // The toolbar becomes the support action bar and is then hidden whenever one is returned.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        guidePager = findViewById(R.id.rpcsdk_user_guide_pager);
        guidePager.setAdapter(new UserGuidePagerAdapter(getSupportFragmentManager()));
        RPCCircleIndicator guideIndicator = findViewById(R.id.rpcsdk_user_guide_indicator);
        // Build one indicator dot per page and hook the indicator to the pager.
        guideIndicator.viewPager = guidePager;
        // If the pager or its adapter is missing, no dots are built and no page listener is
        // registered.
        if (guidePager != null && guidePager.getAdapter() != null) {
            // Resets the last position and removes old dots, so a rebuild starts from an empty
            // indicator.
            guideIndicator.lastPosition = -1;
            guideIndicator.removeAllViews();
            int count = guideIndicator.viewPager.getAdapter().getCount();
            if (count > 0) {
                // Example: on first display with three pages the current item is 0, so dot 0 gets
                // the selected drawable and dots 1 and 2 get the unselected one.
                int currentItem = guideIndicator.viewPager.getCurrentItem();
                int orientation = guideIndicator.getOrientation();

                for (int i = 0; i < count; i++) {
                    View image;
                    LinearLayout.LayoutParams params;
                    Animator animator;
                    if (currentItem == i) {
                        int selectedDrawable = guideIndicator.selectedDrawableResId;
                        animator = guideIndicator.selectedAnimator;
                        // All dots share the indicator's two animators, so a running one is
                        // stopped before it is aimed at the new dot.
                        if (animator.isRunning()) {
                            animator.end();
                            animator.cancel();
                        }
                        image = new View(guideIndicator.getContext());
                        image.setBackgroundResource(selectedDrawable);
                        guideIndicator.addView(image, guideIndicator.itemWidth, guideIndicator.itemHeight);
                        // addView with a width and height creates the params. The cast holds
                        // because the indicator is a LinearLayout.
                        params = (LinearLayout.LayoutParams) image.getLayoutParams();
                        if (orientation == LinearLayout.HORIZONTAL) {
                            // Margins go on both sides along the layout axis. A 5 px margin
                            // therefore leaves a 10 px gap between neighbouring dots.
                            params.leftMargin = params.rightMargin = guideIndicator.itemMargin;
                        } else {
                            params.topMargin = params.bottomMargin = guideIndicator.itemMargin;
                        }
                    } else {
                        int unselectedDrawable = guideIndicator.unselectedDrawableResId;
                        animator = guideIndicator.unselectedAnimator;
                        if (animator.isRunning()) {
                            animator.end();
                            animator.cancel();
                        }
                        image = new View(guideIndicator.getContext());
                        image.setBackgroundResource(unselectedDrawable);
                        guideIndicator.addView(image, guideIndicator.itemWidth, guideIndicator.itemHeight);
                        params = (LinearLayout.LayoutParams) image.getLayoutParams();
                        if (orientation == LinearLayout.HORIZONTAL) {
                            params.leftMargin = params.rightMargin = guideIndicator.itemMargin;
                        } else {
                            params.topMargin = params.bottomMargin = guideIndicator.itemMargin;
                        }
                    }
                    // The margins were changed on the params object, so they are set again to make
                    // the layout use them.
                    image.setLayoutParams(params);
                    // The animators are built with zero duration, so starting one applies the
                    // selected or unselected look to this dot at once.
                    animator.setTarget(image);
                    animator.start();
                }
            }
            // Register the page listener only once.
            PageChangeListener pageChangeListener = guideIndicator.pageChangeListener;
            // Removing first means a rebuild never adds the listener twice. The pager's list can
            // be null before any listener is added; removeOnPageChangeListener checks for that.
            guideIndicator.viewPager.removeOnPageChangeListener(pageChangeListener);
            guideIndicator.viewPager.addOnPageChangeListener(pageChangeListener);
            // Called by hand with the current page, so the listener runs once before any swipe
            // happens.
            pageChangeListener.onPageSelected(guideIndicator.viewPager.getCurrentItem());
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.rpcsdk_main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Finishing here calls no setResult, so the caller gets the default cancelled result.
        if (id == R.id.rpsdk_action_close) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Button clicked.
     * @param buttonLinkId id of the clicked button
     */
    public final void onButtonClick(int buttonLinkId) {
        // Link 1 stays in the activity and moves to page index 1, the second page.
        if (buttonLinkId == 1) {
            guidePager.setCurrentItem(1);
            return;
        }
        Intent intent;
        switch (buttonLinkId) {
            // The extra values are swapped against the link ids: link 3 sends 1 and link 2 sends
            // 2.
            case 3:
                intent = new Intent();
                intent.putExtra("rakuten.pointcard.intent.extra.BUTTON", 1);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case 2:
                intent = new Intent();
                intent.putExtra("rakuten.pointcard.intent.extra.BUTTON", 2);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
