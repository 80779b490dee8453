package initflow;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.auth.AuthSession;
import app.auth.LoginServiceImpl;
import app.auth.UserLog;

import jp.co.valvilio.pointpartner.partnersdk.init.RPCInitActivity;

/**
 * The result of one step the init screen launched (index 0 to 3, one per launcher). A finished
 * step lets the flow go on from the state it left; a cancelled one ends the init screen as
 * cancelled. The sign-in step (0) returns an authorization code, which is first exchanged for the
 * session's token (off the main thread, as the login service requires).
 */
public final class InitResultCallback implements ActivityResultCallback<ActivityResult> {

    public final RPCInitActivity activity;
    public final int index;

    public InitResultCallback(RPCInitActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            String code = index == 0 && data != null ? data.getStringExtra("code") : null;
            if (code == null) {
                activity.permissionHelper.k();
                return;
            }
            new Thread(() -> {
                try {
                    ((LoginServiceImpl) AuthSession.instance.getSession()).login(code);
                } catch (Exception e) {
                    // Not signed in: the flow opens the sign-in page again.
                    UserLog.logError("sign-in code exchange failed: %s", e.getMessage());
                }
                activity.runOnUiThread(() -> activity.permissionHelper.k());
            }).start();
        } else {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
    }
}
