package initflow;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import jp.co.valvilio.pointpartner.partnersdk.init.RPCInitActivity;

/**
 * The result of one step the init screen launched (index 0 to 3, one per launcher). A finished
 * step lets the flow go on from the state it left; a cancelled one ends the init screen as
 * cancelled.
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
            activity.permissionHelper.k();
        } else {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
    }
}
