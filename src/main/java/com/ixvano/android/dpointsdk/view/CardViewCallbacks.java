package com.ixvano.android.dpointsdk.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ixvano.android.dpointsdk.activity.LoginActivity;
import com.ixvano.android.dpointsdk.activity.SettingWebViewActivity;

import lib.point.core.internal.model.PointUpdateType;
import lib.point.sdk.core.analytics.AnalyticsTracker;
import lib.point.sdk.core.type.WebViewStartMode;
import pointsdk.core.fragment.CardFragment;
import pointsdk.core.sdk.PointSdk;

/**
 * What the card views do with the user's taps, for the card fragment they belong to.
 */
public class CardViewCallbacks {

    /** Bound to the card fragment. */
    public static class BaseCallback {

        public final CardFragment fragment;

        public BaseCallback(CardFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * The card top's taps. status is how the last point update ended; registerRequired is set
     * while the user's card still has to be registered.
     */
    public static class CardTopCallback extends BaseCallback implements CardTopView.CardTopCallbacks {

        public PointUpdateType status;
        public boolean registerRequired;

        public CardTopCallback(CardFragment fragment) {
            super(fragment);
        }

        /** The user has to log in again: the login screen opens. */
        public void relogin(String label) {
            AnalyticsTracker.sendEvent("SDK_PointCard", "ButtonTap", label, false);
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }
        }

        /** Opens the store's site in the browser. */
        public void openExternalSite(String url, String label) {
            AnalyticsTracker.sendEvent("SDK_PointCard", "ButtonTap", label, false);
            Activity activity = fragment.getActivity();
            if (activity != null && !TextUtils.isEmpty(url)) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        }

        /** Opens one of the SDK's setting pages, coming back to the card afterwards. */
        public void openWebView(WebViewStartMode mode, String label) {
            AnalyticsTracker.sendEvent("SDK_PointCard", "ButtonTap", label, false);
            Activity activity = fragment.getActivity();
            if (activity != null) {
                Intent intent = new Intent(activity, SettingWebViewActivity.class);
                intent.putExtra(SettingWebViewActivity.EXTRA_START_MODE, mode.value);
                activity.startActivity(intent);
            }
        }

        /** The acceptance mark opens the store's acceptance mark page. */
        public void onAcceptanceMarkClick() {
            PointSdk sdk = PointSdk.instance;
            if (sdk != null && sdk.getPointInfo().storeData != null) {
                openExternalSite(sdk.getPointInfo().storeData.getAcceptanceMarkLink(), "AcceptanceMark");
            }
        }

        /** Back closes the card screen. */
        public void onBackClick() {
            AnalyticsTracker.sendEvent("SDK_PointCard", "ButtonTap", "Back", false);
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
