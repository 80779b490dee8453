package app.handlers;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.sharedobjects.SessionStore;

public final class LoginSetupController extends PullRefreshPresenter2
{
    public boolean isLoggedIn;
    public int setupStep;
    public Activity activity;
    public String userId;
    public String token;

    /**
     * With no my shop stored, posts message 2 with setup type 14 or 2. Otherwise it marks the
     * first login finished and posts message 4 or 3. In each pair, b selects the first value.
     */
    public final void requestSetup(final boolean b) {
        final Handler handler = this.getHandler();
        Message message;
        if (TextUtils.isEmpty(((SessionStore)MembersApplication.instance.userSession.store).myshopCode)) {
            final Bundle data = new Bundle();
            data.putInt("bundle_setup_type", b ? 14 : 2);
            message = handler.obtainMessage(2);
            message.setData(data);
        }
        else {
            MembersApplication.instance.preferences.markFirstLoginFinished();
            int n;
            if (b) {
                n = 4;
            }
            else {
                n = 3;
            }
            message = handler.obtainMessage(n);
        }
        handler.sendMessage(message);
    }

    public LoginSetupController(final FragmentCallback screenContext) {
        super(screenContext);
    }
}
