/*
 * Requests the online card number for the SDK's partner id on the AsyncTask's background thread. A
 * 200 answer is parsed as JSON. When its common result code is OK and it carries data, the number
 * is passed to onCardNumberRead, which does nothing here and can be overridden. handlePostExecute
 * turns httpResultCode into an error message and dialog id the same way AuthCheckApiTask does.
 */
package lib.point.core.internal.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.ixvano.android.dpointsdk.datamodel.jsonmodel.CardNumCommonJsonModel;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import common.sdklog.SdkLog;
import pointsdk.core.R;
import pointsdk.core.sdk.PointSdk;
import pointsdk.core.type.ApiResultCode;

/**
 * Reads the user's online card number. onCardNumberRead gets it (on the task's thread) when the
 * answer carries one; httpResultCode and apiResultCode tell how the call ended.
 */
public class OnlineCardNoTask extends AsyncTask<Void, Void, Void> {

    public final Context context;
    public int httpResultCode = -1;
    public ApiResultCode apiResultCode;
    public int errorMessageId;
    public int dialogId;

    public OnlineCardNoTask(Context context) {
        this.context = context;
    }

    @Override
    public Void doInBackground(Void... params) {
        PointSdk sdk = PointSdk.instance;
        // Without an initialised SDK the partner id is empty, so the URL ends in "?partnerid=".
        String url = context.getString(R.string.dpoint_online_card_no_url)
                + "?partnerid=" + (sdk == null ? "" : sdk.config.partnerId);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            httpResultCode = connection.getResponseCode();
            if (httpResultCode == HttpURLConnection.HTTP_OK) {
                CardNumCommonJsonModel model = new Gson().fromJson(AuthCheckApiTask.readBody(connection), CardNumCommonJsonModel.class);
                // apiResultCode stays null when the body or its common part is missing, even on a
                // 200.
                if (model != null && model.getCommon() != null) {
                    apiResultCode = ApiResultCode.fromCode(model.getCommon().mResultCode);
                    // Any other result code, or missing data, skips onCardNumberRead. The number
                    // passed on may still be null if the data holds none.
                    if (apiResultCode == ApiResultCode.API_RESULT_OK && model.getData() != null) {
                        onCardNumberRead(model.getData().getOnlineCardNo());
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            SdkLog.println(Log.WARN, "OnlineCardNoTask", "card number request failed: " + e);
            httpResultCode = -1;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }

    /** Gets the card number read from the server. */
    public void onCardNumberRead(String cardNumber) {
    }

    /** Records which message and dialog a failed call is shown with. */
    public void handlePostExecute(Void result) {
        // Only the HTTP status decides here: a 200 whose result code is an error still clears both
        // ids.
        if (httpResultCode == HttpURLConnection.HTTP_OK) {
            errorMessageId = 0;
            dialogId = 0;
        } else if (httpResultCode == -1) {
            errorMessageId = R.string.dpoint_point_info_network_error_message;
            dialogId = 1;
        } else {
            errorMessageId = R.string.dpoint_point_info_error_message;
            dialogId = 2;
        }
    }

    public int getErrorMessageId() {
        return errorMessageId;
    }

    public int getDialogId() {
        return dialogId;
    }
}
