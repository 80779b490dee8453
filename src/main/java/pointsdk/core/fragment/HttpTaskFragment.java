package pointsdk.core.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.net.HttpURLConnection;

import lib.point.core.internal.task.AuthCheckApiTask;
import lib.point.core.internal.url.AuthUrlType;
import pointsdk.core.base.contract.CardSettingView;
import pointsdk.core.error.PointInfoError;
import pointsdk.core.sdk.PointSdk;
import pointsdk.core.type.ApiResultCode;

/**
 * The card setting screen's headless fragment: it checks the user's d POINT authentication once
 * and tells the screen (a CardSettingView) the result. It is kept across a recreation of the
 * screen, so the check is not sent twice.
 */
public class HttpTaskFragment extends Fragment {

    public static final String ARG_MESSAGE_TYPE = HttpTaskFragment.class.getSimpleName() + "_001";
    public static final String ARG_API_VERSION = HttpTaskFragment.class.getSimpleName() + "_002";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        PointSdk sdk = PointSdk.instance;
        if (sdk == null) {
            report(null);
            return;
        }
        Context context = requireContext().getApplicationContext();
        String url = context.getString(AuthUrlType.AUTH.getUrlResId()) + "?partnerid=" + sdk.config.partnerId;
        new AuthCheckApiTask(context, url) {
            @Override
            public void onPostExecute(Void result) {
                handlePostExecute(result);
                report(this);
            }
        }.executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** Tells the screen the result; a missing check counts as a network error. */
    public final void report(AuthCheckApiTask task) {
        if (!(getActivity() instanceof CardSettingView)) {
            return;
        }
        CardSettingView view = (CardSettingView) getActivity();
        if (task == null || task.httpResultCode != HttpURLConnection.HTTP_OK) {
            view.onPointInfoError(PointInfoError.NETWORK_ERROR);
        } else if (task.authResult) {
            view.onLoginSucceed();
        } else {
            view.onRequestAnotherLogin(ApiResultCode.ERR_NO_MEMBER);
        }
    }
}
