/*
 * Builds screen-view analytics events and dispatches them through one shared EventParams instance.
 * Each log method wraps a ScreenResultCallback in a task made by createEvent, which attaches the
 * logged-in member's SID when there is one, then hands the task to dispatch. dispatch may run the
 * task at once, depending on enabled2, and separately queues a wrapped copy while enabled is set.
 * setEnabled both changes that flag and empties the queue.
 */
package app.callbacks;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.models.service.EcaLoginModel;

public abstract class Analytics
{
    public static final EventParams eventParams;
    
    static {
        (eventParams = new EventParams()).itemCategoryKey = "item_category";
        Analytics.eventParams.itemNameKey = "item_name";
        Analytics.eventParams.viewItemEvent = "view_item";
        Analytics.eventParams.screenKey = "screen";
        Analytics.eventParams.categoryKey = "category";
        Analytics.eventParams.actionKey = "action";
        Analytics.eventParams.labelKey = "label";
        Analytics.eventParams.valueKey = "value";
        Analytics.eventParams.pushIdKey = "push_id";
        Analytics.eventParams.genderKey = "gender";
        Analytics.eventParams.ageKey = "age";
        Analytics.eventParams.cardTypeKey = "card_type";
        Analytics.eventParams.myStoreKey = "my_store";
        Analytics.eventParams.pushEventKey = "push_event";
        Analytics.eventParams.enabled2 = false;
    }
    
    public static void setEnabled(final boolean enabled) {
        final EventParams eventParams = Analytics.eventParams;
        // Clearing on every call drops any events queued so far, whether tracking is being turned
        // on or off.
        eventParams.enabled = enabled;
        eventParams.queue.clear();
    }
    
    public static void logScreenWithRes(final int titleRes, final int messageRes, final int labelRes) {
        dispatch(createEvent(MembersApplication.instance, new StringResTracker(titleRes, messageRes, labelRes)));
    }
    
    public static void logScreen(final int resId, final ScreenName screenName) {
        dispatch(createEvent(MembersApplication.instance, new com.google.android.material.sidesheet.b_2(resId, screenName)));
    }
    
    public static void logActivity(final Activity activity, final int resId) {
        // Uses the activity's own Application rather than MembersApplication.instance.
        dispatch(createEvent(activity.getApplication(), new com.google.android.material.sidesheet.b_2(resId, 1, activity)));
    }
    
    public static androidx.emoji2.text.m_2 createEvent(final Application application, final ScreenResultCallback screenResultCallback) {
        // The SID is read from the shared login model on each call, so it reflects the current
        // login. A missing login and an empty SID both become null.
        final EcaLoginModel loginModel = MembersApplication.getSharedObjects().ecaLogin;
        String memberSid;
        if (loginModel != null && !TextUtils.isEmpty((CharSequence)loginModel.getMemberSid())) {
            memberSid = loginModel.getMemberSid();
        }
        else {
            memberSid = null;
        }
        return new androidx.emoji2.text.m_2(application, 4, screenResultCallback, memberSid);
    }
    
    public static void dispatch(final androidx.emoji2.text.m_2 eventTask) {
        final EventParams eventParams = Analytics.eventParams;
        // The two flags are independent. With both true, the task runs now and a wrapped copy is
        // also queued.
        if (eventParams.enabled2) {
            eventTask.run();
        }
        final androidx.activity.k_2 pendingEvent = new androidx.activity.k_2(eventTask, 13);
        if (eventParams.enabled) {
            eventParams.queue.offer(pendingEvent);
        }
    }
}
