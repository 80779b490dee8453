package app.handlers;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.tasks.ActivityResultNavigator;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.sharedobjects.SessionStore;

public final class SetupStepHandler extends PullRefreshPresenter2
{
    public SharedPreferences preferences;
    public String lastValue;
    public String currentValue;
    public androidx.appcompat.widget.u_2 toolbar;
    public ActivityResultNavigator callback;

    public SetupStepHandler(FragmentCallback screenContext) {
        super(screenContext);
    }

    /**
     * With a my shop stored, the first login is marked finished and message 4 or 3 is sent. Without one,
     * message 2 is sent carrying setup type 14 or 2. In both cases the choice follows b.
     */
    public final void sendSetupMessage(final boolean b) {
        final Handler handler = this.getHandler();
        Message obtainMessage;
        if (!TextUtils.isEmpty(((SessionStore) MembersApplication.instance.userSession.store).myshopCode)) {
            MembersApplication.instance.preferences.markFirstLoginFinished();
            obtainMessage = handler.obtainMessage((b) ? 4 : 3);
        }
        else {
            final Bundle bundle = new Bundle();
            bundle.putInt("bundle_setup_type", (b) ? 14 : 2);
            obtainMessage = handler.obtainMessage(2);
            obtainMessage.setData(bundle);
        }
        handler.sendMessage(obtainMessage);
    }
}
