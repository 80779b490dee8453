/*
 * A click listener that shares the page held by a WebPageController through one of three apps
 * chosen by shareType: 0 is Twitter, 1 is LINE and any other value is Facebook. Each branch looks
 * for the app's package name in the controller's items. If it is found, the branch starts an
 * intent from the controller's context and logs an analytics event; otherwise it shows a dialog on
 * the scheduler's current activity. shareData must be set before the first click.
 */
package app.databinding;

import app.handlers.UcsCredential;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import app.callbacks.Analytics;
import app.handlers.WebPageController;
import app.util3.AppHelper;

/**
 * Shares the current page on Twitter, LINE or Facebook when clicked.
 */
public final class ShareClickListener implements android.view.View.OnClickListener {

    /**
     * Fixed at construction; selects the branch in onClick.
     */
    public final int shareType;
    /**
     * Set by the owner and read on every click.
     */
    public WebPageController shareData;

    public ShareClickListener(int shareType) {
        this.shareType = shareType;
    }

    @Override
    public final void onClick(View view) {
        switch (shareType) {
            case 0:
                {
                    WebPageController controller = this.shareData;
                    UcsCredential.logDebug(new Object[0]);
                    if (controller.items.contains("com.twitter.android")) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.setPackage("com.twitter.android");
                        intent.setType("text/plain");
                        // Twitter receives the title and the URL on separate lines.
                        intent.putExtra("android.intent.extra.TEXT", controller.title + "\n" + controller.url);
                        controller.context.startActivity(intent);
                        Analytics.logScreenWithRes(R.string.category_sns, R.string.sns_shared, R.string.shared_article_on_twitter);
                    } else {
                        // the app is not installed
                        AppHelper.showShareAppNotFoundDialog((AppCompatActivity) MembersApplication.instance.scheduler.currentActivity, 1);
                    }
                    return;
                }
            case 1:
                {
                    WebPageController controller = this.shareData;
                    UcsCredential.logDebug(new Object[0]);
                    if (controller.items.contains("jp.naver.line.android")) {
                        Intent intent = new Intent();
                        // LINE uses a VIEW intent with no package set; the URI is built by plain
                        // concatenation with a space between title and URL.
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse("line://msg/text/" + controller.title + " " + controller.url));
                        controller.context.startActivity(intent);
                        Analytics.logScreenWithRes(R.string.category_sns, R.string.sns_shared, R.string.shared_article_on_line);
                    } else {
                        // the app is not installed
                        AppHelper.showShareAppNotFoundDialog((AppCompatActivity) MembersApplication.instance.scheduler.currentActivity, 3);
                    }
                    return;
                }
            // Catches every shareType other than 0 and 1.
            default:
                {
                    WebPageController controller = this.shareData;
                    UcsCredential.logDebug(new Object[0]);
                    if (controller.items.contains("com.facebook.katana")) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.setPackage("com.facebook.katana");
                        intent.setType("text/plain");
                        // Facebook receives only the URL, with no title.
                        intent.putExtra("android.intent.extra.TEXT", controller.url);
                        controller.context.startActivity(intent);
                        Analytics.logScreenWithRes(R.string.category_sns, R.string.sns_shared, R.string.shared_article_on_facebook);
                    } else {
                        // the app is not installed
                        AppHelper.showShareAppNotFoundDialog((AppCompatActivity) MembersApplication.instance.scheduler.currentActivity, 2);
                    }
                    return;
                }
        }
    }
}
