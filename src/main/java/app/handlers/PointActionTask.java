/*
 * A Runnable for the member card presenter whose behaviour is chosen by an integer. 0 clears the
 * owner's actionInProgress flag. 1 logs analytics and opens the external point store from the
 * current MainActivity, reporting and broadcasting an error if that throws. Any other value logs
 * analytics and starts the partner SDK's barcode activity for a result.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;

import app.callbacks.Analytics;
import app.callbacks.ReproFacade;
import app.util.BroadcastHelper;
import jp.co.valvilio.pointpartner.partnersdk.RPCManager;
import app.logging.AppLogger;

public final class PointActionTask
        implements Runnable {

    /**
     * 0 and 1 select their own branches; every other value takes the default branch.
     */
    public final int action;
    public final MemberCardPresenter owner;

    public PointActionTask(MemberCardPresenter owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                owner.actionInProgress = false;
                return;
            case 1: {
                UcsCredential.logDebug(new Object[0]);
                Analytics.logScreenWithRes(R.string.category_interaction, R.string.interaction_open, R.string.open_dpoint_from_members_card);
                ReproFacade.trackScreen(R.string.view_name_dpoint_from_members_card, R.string.title_dpoint_from_members_card);
                try {
                    MembersApplication.openDpointStore((MainActivity) MembersApplication.instance.scheduler.currentActivity);
                } catch (Exception localException) {
                    AppLogger.reportError();

                    Context page = owner.context;
                    String title = page.getString(R.string.error_title_dpoint);
                    // The error message resource is formatted with 99 as its argument.
                    String message = page.getString(R.string.error_message_dpoint, 99);
                    BroadcastHelper.sendError(title, message);
                }
                return;
            }
            default: {
                UcsCredential.logDebug(new Object[0]);

                Analytics.logScreenWithRes(R.string.category_interaction, R.string.interaction_open, R.string.open_r_point_from_card_action_sheet);

                ReproFacade.trackScreen(R.string.view_name_rpoint_from_members_card, R.string.title_rpoint_from_members_card);

                MainActivity activity = (MainActivity) MembersApplication.instance.scheduler.currentActivity;
                Intent rPointIntent = RPCManager.INSTANCE.newBarcodeIntent(owner.context);
                // Request code 106 identifies this launch when the result comes back to
                // MainActivity.
                activity.startActivityForResult(rPointIntent, 106);
                return;
            }
        }
    }
}
