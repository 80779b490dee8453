/*
 * Fetches the point information for the SDK's partner id and sorts the answer by its result code.
 * OK answers store the club number and total points in MyInfo, then report whether the club number
 * changed and whether the card is registered. No-member and business-premium answers go to
 * onNonMemberResult. Anything else is tried once more if shouldRetry allowed it, then reported as
 * an ApiError. When started through start, all of this runs on the executor's thread.
 */
package lib.point.core.internal.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.ixvano.android.dpointsdk.datamodel.jsonmodel.PointInfoJsonModel;
import com.ixvano.android.dpointsdk.datamodel.pointInfo.normal.PointInfoUnit;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;

import common.sdklog.SdkLog;
import lib.point.core.internal.data.MyInfo;
import lib.point.core.internal.error.ApiError;
import lib.point.core.internal.model.CardNoKind;
import pointsdk.core.R;
import pointsdk.core.sdk.PointSdk;
import pointsdk.core.type.ApiResultCode;

/**
 * Downloads the user's point information (stored: club number "dpointsdk_011", total points
 * "dpointsdk_012") on the executor and tells the listener how it went:
 * the user's membership, a change of club number, or an error. A failed download is tried once
 * more when the listener wants retries.
 */
public class PointDownloader {

    /** What the download found. */
    public interface Listener {

        /**
         * Read once, when start's download begins. It decides only whether a failed first try is
         * repeated.
         */
        boolean shouldRetry();

        void onAuthResult(boolean clubNumberChanged, boolean isRegisteredCard);

        void onContractError(ApiError error, boolean contractedFlg);

        void onNonMemberResult(boolean isNoMember);
    }

    public final Context context;
    public final Listener listener;
    public final boolean needsContractInfo;
    public final Executor executor;

    public PointDownloader(Context context, Listener listener, boolean needsContractInfo, Executor executor) {
        this.context = context;
        this.listener = listener;
        this.needsContractInfo = needsContractInfo;
        this.executor = executor;
    }

    public void start() {
        executor.execute(() -> download(listener.shouldRetry()));
    }

    public final void download(boolean retry) {
        PointSdk sdk = PointSdk.instance;
        String url = context.getString(R.string.dpoint_point_info_url)
                + "?partnerid=" + (sdk == null ? "" : sdk.config.partnerId);
        // Unlike in the tasks, the status is kept even when reading the body fails afterwards, so
        // the error can report, say, 200 with a null result code.
        int httpResultCode = -1;
        PointInfoJsonModel model = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            httpResultCode = connection.getResponseCode();
            if (httpResultCode == HttpURLConnection.HTTP_OK) {
                model = new Gson().fromJson(AuthCheckApiTask.readBody(connection), PointInfoJsonModel.class);
            }
        } catch (IOException | RuntimeException e) {
            SdkLog.println(Log.WARN, "PointDownloader", "point info request failed: " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        // A missing answer, a non-200 status or a body without its common part all give a null
        // result code, and that null is also what the error reports.
        String resultCode = model == null || model.getCommon() == null ? null : model.getCommon().mResultCode;
        ApiResultCode code = ApiResultCode.fromCode(resultCode);
        switch (code) {
            case API_RESULT_OK:
            case API_RESULT_OK_BUSINESS_PREMIUM:
                onPointInfo(sdk, model.getPointInfo());
                break;
            case ERR_NO_MEMBER:
                listener.onNonMemberResult(true);
                break;
            case ERR_BUSINESS_PREMIUM:
                listener.onNonMemberResult(false);
                break;
            default:
                // The repeated call passes false, so at most two requests are made.
                if (retry) {
                    download(false);
                } else {
                    // This class always passes contractedFlg as false.
                    listener.onContractError(new ApiError(httpResultCode, resultCode), false);
                }
                break;
        }
    }

    /** Stores the club number and tells whether it changed and whether the card is registered. */
    public final void onPointInfo(PointSdk sdk, PointInfoUnit pointInfo) {
        boolean clubNumberChanged = false;
        boolean isRegisteredCard = false;
        if (sdk != null) {
            MyInfo myInfo = sdk.getMyInfo();
            String clubNumber = pointInfo == null || pointInfo.getDPointClubInfo() == null
                    ? null : pointInfo.getDPointClubInfo().getDPointClubNo();
            String stored = myInfo.getClubNumber();
            // A change is reported only when a club number was stored before and a different one
            // arrived. Storing the first number, say none then "123", is not a change.
            clubNumberChanged = !TextUtils.isEmpty(stored) && clubNumber != null && !stored.equals(clubNumber);
            SharedPreferences.Editor editor = myInfo.preferences.edit();
            // The club number is written even when null, which removes the stored one. Total
            // points are written only when the answer has them.
            editor.putString("dpointsdk_011", clubNumber);
            if (pointInfo != null && pointInfo.getDPointInfo() != null) {
                editor.putString("dpointsdk_012", pointInfo.getDPointInfo().getTotalDPoint());
            }
            // The commit comes before the card kind is read and the listener is told, so the
            // listener already finds the new club number in MyInfo.
            myInfo.preferences.save(editor, true);
            isRegisteredCard = CardNoKind.REGISTERED.value.equals(myInfo.getCardNoKind());
        }
        // Without an SDK both flags stay false, and the listener is still told.
        listener.onAuthResult(clubNumberChanged, isRegisteredCard);
    }
}
