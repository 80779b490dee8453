/*
 * Reacts to a finished layout pass in one of two ways chosen by kind. Kind 0 sizes a
 * MenuClickHandler's tab indicator to a fifth of a FrameLayout container's width. Any other kind
 * sizes a MembersCardController's header, starts its animations or the GIF fallback, and fetches
 * card info. Each branch unregisters itself from the container's observer, so the container passed
 * in must be the view the listener was registered on.
 */
package app.handlers;

import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;

    public final class BarcodeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Cast to MenuClickHandler for kind 0 and to MembersCardController for any other kind.
     */
    public final PullRefreshPresenter2 owner;
    /**
     * Must be a FrameLayout for kind 0 and a LinearLayout for other kinds, matching the casts in
     * onGlobalLayout.
     */
    public final ViewGroup container;
    public final int kind;
    public BarcodeLayoutListener(PullRefreshPresenter2 owner, ViewGroup container, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.container = container;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 0 : {
                MenuClickHandler menuClickHandler = (MenuClickHandler) owner;

                ViewGroup.LayoutParams lp = menuClickHandler.indicatorView.getLayoutParams();
                FrameLayout frameLayout = (FrameLayout) container;
                int width = (frameLayout.getWidth());
                // A zero width means the frame is not yet measured; the listener then stays
                // registered and tries again on the next pass. Example: a 1080 px frame gives
                // tabWidth 216.
                if (width != 0) {
                    width = frameLayout.getWidth() / 5;
                    menuClickHandler.tabWidth = width;
                    lp.width = width;
                    menuClickHandler.indicatorView.setLayoutParams(lp);
                    ViewTreeObserver viewTreeObserver = frameLayout.getViewTreeObserver();
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                }
            }
            break;
            default: {
                MembersCardController membersCardController = (MembersCardController) owner;
                {
                    View root = membersCardController.binding.footerLayout;
                    UcsCredential.logDebug((root.getWidth()), (root.getHeight()));
                    int width = 0;
                    int height = 0;
                    // Portrait footer: the full width is used and the surplus height becomes extra
                    // width, e.g. 400 x 600 gives width 400 and height 200. Otherwise the width is
                    // the footer width less twice the barcode margin and height stays 0.
                    if (root.getWidth() < root.getHeight()) {
                        width = root.getWidth();
                        height = root.getHeight() - root.getWidth();
                    } else {
                        width = root.getWidth() - membersCardController.activity.getResources().getDimensionPixelOffset(R.dimen.barcode_width_margin) * 2;
                    }
                    int totalHeight = membersCardController.binding.contentView.getHeight() + 2 * membersCardController.binding.dividerView.getHeight();
                    // Rounded down to an even number, e.g. 105 becomes 104.
                    totalHeight = totalHeight - (totalHeight % 2);
                    ViewGroup.MarginLayoutParams barcodeLayoutParams = new ViewGroup.MarginLayoutParams(membersCardController.binding.headerLayout.getLayoutParams());
                    // Negative side margins of half the extra width, with the width grown by that
                    // extra, let the header extend equally past both sides; with the 400 x 600
                    // example the header is 600 wide with -100 margins.
                    int marginOffset = (height / 2) * -1;
                    barcodeLayoutParams.setMargins(marginOffset, 0, marginOffset, 0);
                    barcodeLayoutParams.width = (width + height);
                    barcodeLayoutParams.height = (totalHeight);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(barcodeLayoutParams);
                    membersCardController.binding.headerLayout.setLayoutParams(layoutParams);
                    // startAlpha is replaced by the header width, while endAlpha is increased by
                    // the same amount rather than replaced.
                    membersCardController.startAlpha = layoutParams.width;
                    membersCardController.endAlpha += width + height;
                    // A duration scale of 0 means system animations are turned off
                    float animScale = Settings.Global.getFloat(((MainActivity) (MembersApplication.instance.scheduler.currentActivity)).getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1);
                    if (animScale == 0) {
                        // The barcode image view is looked up and given the GIF animation in place
                        // of the card animations.
                        membersCardController.barcodeView = (ImageView) membersCardController.binding.iconImage.findViewById(R.id.image_view);
                        membersCardController.startGifAnimation(membersCardController.barcodeView);
                    } else if (membersCardController.startAlpha != 0) {
                        membersCardController.startRefreshTimer();
                        if (membersCardController.cardAnimator != null) {
                            membersCardController.cardAnimator.restart();
                        } else {
                            membersCardController.startCardAnimation();
                        }
                        if (membersCardController.labelAnimator == null) {
                            membersCardController.startLabelAnimation();
                        }
                    }
                    // Card info is fetched on every path, then the listener removes itself so this
                    // branch runs once per registration.
                    membersCardController.fetchCardInfo();

                    LinearLayout linearLayout = (LinearLayout) this.container;
                    linearLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
            break;
        }
    }
}
