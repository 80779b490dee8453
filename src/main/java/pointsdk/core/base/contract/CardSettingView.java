package pointsdk.core.base.contract;

import pointsdk.core.error.PointInfoError;
import pointsdk.core.type.ApiResultCode;

/**
 * What the card setting screen shows for the results of its login and point requests.
 */
public interface CardSettingView {

    boolean isSettingResumed();

    void onRequestAnotherLogin(ApiResultCode resultCode);

    void onLoginSucceed();

    void onTempCardInvalid();

    void onUnSupportedUserLogin();

    void onPointInfoError(PointInfoError errorType);
}
