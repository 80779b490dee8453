/*
 * Reacts to ViewPager paging for several hosts, with type choosing both what target holds and what
 * each callback does. Type 0 tracks the current page of an ArticleTabsFragment, type 1 stores
 * MainActivity.currentPage and selects the matching HomePresenter category, and types 2 and 3 hide
 * a touch overlay once scrolling settles. Type 4 redraws a ViewPagerIndicator, type 5 pauses and
 * restarts a banner's auto-scroll and wraps it around its end pages, and type 6 animates the dots
 * of an RPCCircleIndicator. The one-argument constructor sets type 7, which the default branches
 * handle by mirroring scroll offset and selection onto an SmsAuthTabLayout.
 */
package app.handlers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.databinding.TouchInterceptPagerBinding;
import app.databinding.TouchPagerBinding;
import app.pointcard.barcode.BannerFragment;

import banner.BannerPagerAdapter;

import tablayout.Tab;

import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.views.customs.ViewPagerIndicator;

import java.lang.ref.WeakReference;

import jp.co.valvilio.pointpartner.partnersdk.utility.RPCCircleIndicator;
import jp.co.valvilio.pointpartner.sms_auth.widget.SmsAuthTabLayout;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final Object target;
    /**
     * target is cast to the class its type expects, so a mismatched pair fails with
     * ClassCastException at the first event.
     */
    public final int type;

    public PageChangeListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    public PageChangeListener(SmsAuthTabLayout smsAuthTabLayout) {
        this.type = 7;
        // Held weakly so the listener does not keep the tab layout alive; once it is collected,
        // events for it are ignored.
        this.target = new WeakReference<>(smsAuthTabLayout);
    }

    // No-op handlers for the page types that ignore the event.
    private final void touchInterceptScrolled(float f, int i, int i2) {
    }

    private final void touchLayoutScrolled(float f, int i, int i2) {
    }

    private final void indicatorScrolled(float f, int i, int i2) {
    }

    private final void bannerScrolled(float f, int i, int i2) {
    }

    private final void circleIndicatorScrolled(float f, int i, int i2) {
    }

    private final void touchInterceptSelected(int i) {
    }

    private final void touchLayoutSelected(int i) {
    }

    private final void bannerSelected(int i) {
    }

    private final void articleTabsStateChanged(int i) {
    }

    private final void indicatorStateChanged(int i) {
    }

    private final void circleIndicatorStateChanged(int i) {
    }

    private final void smsTabStateChanged(int i) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        switch (this.type) {
            case 0:
                return;
            case 1:
                // 0 is ViewPager.SCROLL_STATE_IDLE, so the category is reselected for the page the
                // pager settled on.
                if (i == 0) {
                    HomePresenter.selectCategory((HomePresenter) this.target, MainActivity.currentPage);
                }
                return;
            case 2:
                if (i == 0) {
                    ((TouchInterceptPagerBinding) this.target).touchIntercept.setVisibility(View.GONE);
                }
                return;
            case 3:
                if (i == 0) {
                    ((TouchPagerBinding) this.target).touchLayout.setVisibility(View.GONE);
                }
                return;
            case 4:
                break;
            case 5: {
                BannerFragment bannerFragment = (BannerFragment) this.target;
                androidx.appcompat.app.u0_2 autoScrollTask = bannerFragment.autoScrollTask;
                // The pending auto-scroll is cancelled on every state change and restarted only at
                // idle, so it stays paused while the user drags.
                bannerFragment.bannerPager.removeCallbacks(autoScrollTask);
                if (i != 0) {
                    break;
                }
                ViewPager viewPager = bannerFragment.bannerPager;
                BannerPagerAdapter bannerAdapter = bannerFragment.bannerAdapter;
                int currentItem = viewPager.getCurrentItem();
                int count = bannerAdapter.getCount();
                int lastIndex = count - 1;
                // Jump from the padding pages at either end to their real counterparts
                if (currentItem == 0) {
                    // With count 10, pages 0 and 1 jump to 6 and 7 and pages 9 and 8 jump to 3 and
                    // 2, so a settled swipe always rests on a page from 2 to 7.
                    currentItem = count - 4;
                } else if (currentItem == 1) {
                    currentItem = count - 3;
                } else if (currentItem == lastIndex) {
                    currentItem = 3;
                } else if (currentItem == count - 2) {
                    currentItem = 2;
                }
                // Passing false jumps without animation, so the move to the matching page is not
                // seen.
                viewPager.setCurrentItem(currentItem, false);
                // The next automatic advance is scheduled 3000 ms after the pager settles.
                bannerFragment.bannerPager.postDelayed(autoScrollTask, 3000L);
                break;
            }
            default:
                return;
        }
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        switch (this.type) {
            case 0:
                ((ArticleTabsFragment) this.target).position = i;
                return;
            case 1: {
                Object[] args = {i};
                UcsCredential.logDebug(args);
                // currentPage is static, so this value is the one the idle check in
                // onPageScrollStateChanged reselects.
                MainActivity.currentPage = i;
                return;
            }
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                // These types ignore scroll progress.
                break;
            default: {
                // The default branch serves type 7 and any other type value not listed above.
                SmsAuthTabLayout smsAuthTabLayout = (SmsAuthTabLayout) ((WeakReference) this.target).get();
                if (smsAuthTabLayout != null) {
                    smsAuthTabLayout.setScrollPosition(f, i);
                }
                break;
            }
        }
    }

    @Override
    public final void onPageSelected(int i) {
        switch (this.type) {
            case 0:
                ((ArticleTabsFragment) this.target).position = i;
                return;
            case 1: {
                Object[] args = {i};
                UcsCredential.logDebug(args);
                MainActivity.currentPage = i;
                HomePresenter.selectCategory((HomePresenter) this.target, i);
                return;
            }
            case 2:
            case 3:
                break;
            case 4:
                ((ViewPagerIndicator) this.target).invalidate();
                break;
            // Nothing happens unless the indicator's pager has an adapter with pages.
            case 6: {
                RPCCircleIndicator rPCCircleIndicator = (RPCCircleIndicator) this.target;
                if (rPCCircleIndicator.viewPager.getAdapter() != null && rPCCircleIndicator.viewPager.getAdapter().getCount() > 0) {
                    // end() moves a running animation to its final values before cancel() stops
                    // it, so no dot is left partway through its animation.
                    if (rPCCircleIndicator.reverseAnimator.isRunning()) {
                        rPCCircleIndicator.reverseAnimator.end();
                        rPCCircleIndicator.reverseAnimator.cancel();
                    }
                    if (rPCCircleIndicator.defaultAnimator.isRunning()) {
                        rPCCircleIndicator.defaultAnimator.end();
                        rPCCircleIndicator.defaultAnimator.cancel();
                    }
                    // lastPosition holds the previously selected position. A negative value means no
                    // dot has been selected yet.
                    int lastPosition = rPCCircleIndicator.lastPosition;
                    if (lastPosition >= 0) {
                        View viewChildAt = rPCCircleIndicator.getChildAt(lastPosition);
                        if (viewChildAt != null) {
                            viewChildAt.setBackgroundResource(rPCCircleIndicator.unselectedDrawableResId);
                            rPCCircleIndicator.reverseAnimator.setTarget(viewChildAt);
                            rPCCircleIndicator.reverseAnimator.start();
                        }
                    }
                    View viewChildAt2 = rPCCircleIndicator.getChildAt(i);
                    if (viewChildAt2 != null) {
                        viewChildAt2.setBackgroundResource(rPCCircleIndicator.selectedDrawableResId);
                        rPCCircleIndicator.defaultAnimator.setTarget(viewChildAt2);
                        rPCCircleIndicator.defaultAnimator.start();
                    }
                    // Stored so the next selection can reset this dot.
                    rPCCircleIndicator.lastPosition = i;
                }
            }
            // falls through
            case 5:
                return;
            default: {
                SmsAuthTabLayout smsAuthTabLayout = (SmsAuthTabLayout) ((WeakReference) this.target).get();
                if (smsAuthTabLayout != null) {
                    // The page index is used as an index into tabs, so the pager must not have
                    // more pages than the layout has tabs.
                    smsAuthTabLayout.selectTab((Tab) smsAuthTabLayout.tabs.get(i));
                }
                return;
            }
        }
    }
}
