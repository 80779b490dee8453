package pointsdk.core.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.dpointsdk.activity.CardActivity;
import com.ixvano.android.dpointsdk.service.PointInfoDownloadService;
import com.ixvano.android.dpointsdk.view.CardView;

import lib.point.sdk.core.util.TouchTimer;
import pointsdk.core.sdk.PointSdk;

/**
 * The card shown on the card screen (ARG_CARD_ID names which card). It refreshes the points
 * once the card has appeared, lets the user release the point use limit for a while, and closes
 * when the card is swiped up.
 */
public class CardFragment extends Fragment {

    public static final String ARG_CARD_ID = CardFragment.class.getSimpleName() + "_001";

    public final TouchTimer touchTimer = new TouchTimer();
    /** True once the user asked to release the point use limit. */
    public boolean limitReleased;

    /** Passes the card view's gestures to the fragment. */
    public static class CardViewListener implements CardView.OnCardViewListener {

        public final CardFragment fragment;

        public CardViewListener(CardFragment fragment) {
            this.fragment = fragment;
        }

        /** Swiping the card up closes the card screen, explaining the card first if needed. */
        public void onSwipeUp() {
            FragmentActivity activity = fragment.getActivity();
            if (activity instanceof CardActivity) {
                ((CardActivity) activity).showExplainDialog();
            }
        }
    }

    public static TouchTimer getTouchTimer(CardFragment fragment) {
        return fragment.touchTimer;
    }

    /** Whether the user has a d POINT card registered with the SDK. */
    public boolean hasSubscription() {
        PointSdk sdk = PointSdk.instance;
        return sdk != null && !TextUtils.isEmpty(sdk.getMyInfo().getCardNumber());
    }

    public void setLimitReleased(boolean limitReleased) {
        this.limitReleased = limitReleased;
    }

    /** Asks for the limit release and reads the points again to show its result. */
    public void releaseLimit() {
        startPointInfoDownload();
    }

    /** The card has appeared: its points are read again. */
    public void onShowAnimationEnd() {
        startPointInfoDownload();
    }

    public final void startPointInfoDownload() {
        Context context = getContext();
        if (context != null) {
            context.startService(new Intent(context, PointInfoDownloadService.class));
        }
    }
}
