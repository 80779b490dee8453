/*
 * Runs one point-information refresh per command: an auth check, then a point download, then,
 * depending on card kind, an online card-number lookup, and finally a contract-info step. Each
 * stage runs as an async task on the inherited executor and hands the next stage the same
 * single-count latch, so whichever stage ends the chain counts it down and releases the waiting
 * command thread. Status changes go out as broadcasts carrying a PointUpdateType code;
 * intermediate broadcasts pass a null latch so they do not end the wait. The busy flag is true
 * only while a command is being handled.
 */
package com.ixvano.android.dpointsdk.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import lib.debug.log.util.tools.Logger;
import lib.point.core.internal.data.MyInfo;
import lib.point.core.internal.data.PreferenceStore;
import lib.point.core.internal.error.ApiError;
import pointsdk.core.sdk.PointSdk;
import pointsdk.core.type.ApiResultCode;
import lib.point.core.internal.model.CardNoKind;
import lib.point.core.internal.model.PointUpdateType;
import lib.point.core.internal.service.BroadcastSender;
import lib.point.core.internal.service.CommandIntentService;
import lib.point.core.internal.task.AuthCheckApiTask;
import lib.point.core.internal.task.AuthSettings;
import lib.point.core.internal.task.ContractInfoTask;
import lib.point.core.internal.task.OnlineCardNoTask;
import lib.point.core.internal.task.PointDownloader;
import lib.point.core.internal.url.AuthUrlType;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class PointInfoDownloadService extends CommandIntentService {
    private static final String TAG = PointInfoDownloadService.class.getSimpleName();
    public static final String CHANGE_GIF_ANIMATION = TAG + " .change.gif.animation";
    /**
     * Created once in the constructor; its OTP check decides both the auth URL and whether the OTP
     * preference flag is written after authentication.
     */
    public AuthSettings authHelper;
    /**
     * Replaced on every startPointDownload call, together with the listener, so both refer to the
     * latest run.
     */
    public PointDownloader pointDownloader;
    public boolean busy;
    public DownloadListener listener;

    public PointInfoDownloadService() {
        super(PointInfoDownloadService.class.getSimpleName());
        busy = false;
        authHelper = new AuthSettings();
    }

    @Override
    public void onHandleCommand(Bundle bundle) {
        Logger.enter(TAG, "PointInfoDownloadService" + ".onHandleCommand:");
        // Cleared in the finally block below, so isNotBusy reports false for the whole wait even
        // if the wait is interrupted.
        busy = true;
        // A count of one means the first countDown releases the wait; later countDown calls in the
        // chain do nothing once the count is zero.
        final CountDownLatch waitLatch = new CountDownLatch(1);

        startAuthCheck(waitLatch);

        // Wait up to 5 seconds for the download chain to finish
        try {
            // The return value is not checked, so after 5000 ms the method returns even if no
            // stage counted the latch down, for example when a task's service reference was
            // cleared.
            waitLatch.await(5000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Logger.log(Log.WARN, TAG, "InterruptedException : " + e);
        } finally {
            busy = false;
        }

        Logger.exit(TAG, "PointInfoDownloadService" + ".onHandleCommand:");
   }

    @Override
    public Bundle buildBundle(final Intent parameter) {
        return null;
    }

    public final void onUpdateFinished() {
    }

    /**
     * Always broadcasts, so passing the command latch here both reports the result and ends the
     * wait, while a null latch only reports.
     */
    public void updatePoints(PointUpdateType updateType, CountDownLatch latch) {

        onUpdateFinished();

        broadcastUpdate(updateType, latch);
    }

    /**
     * The update type travels as its numeric code under EXTRA_UPDATE_TYPE; a receiver must map the
     * code back to a PointUpdateType.
     */
    public final void broadcastUpdate(PointUpdateType updateType, CountDownLatch latch) {

        Logger.trace(updateType);

        BroadcastSender broadcastIntent =
                new BroadcastSender("com.ixvano.android.dpointsdk.action.pointInfoUpdate");
        broadcastIntent.intent.putExtra(BroadcastSender.EXTRA_UPDATE_TYPE, updateType.code);
        broadcastIntent.send();

        // Null is allowed so intermediate states can be announced while a later stage remains
        // responsible for releasing the wait.
        if (latch != null) {
            latch.countDown();
        }
    }

    @Override
    public boolean isNotBusy() {
        return !busy;
    }

    /**
     * Public and not final, so a subclass can override it; a false result makes
     * startContractInfoDownload count down at once and skip the prefetch.
     */
    public boolean needsContractInfo() {
        return true;
    }

    public final void startAuthCheck(final CountDownLatch latch) {
        AuthCheckTask authCheckTask;

        String url;
        // The OTP URL is the built URL with the OTP parameter appended after it, so the parameter
        // follows any formatting applied by buildAuthUrl.
        if (authHelper.isOtpAuth()) {
            url = buildAuthUrl(getApplicationContext(), AuthUrlType.OTP_AUTH) + authHelper.otpParameter;
        } else {
            url = buildAuthUrl(getApplicationContext(), AuthUrlType.AUTH);
        }

        authCheckTask = new AuthCheckTask(
                getApplicationContext(),
                url,
                this,
                latch);

        authCheckTask.executeOnExecutor(executor);
    }

    // Builds the auth URL; wraps it in the environment's format when one is defined
    private static String buildAuthUrl(final Context context, final AuthUrlType type) {
        String url = "";
        String query = "?partnerid=" + PointSdk.instance.config.partnerId;
        String baseUrl = context.getString(type.getUrlResId()) + query;
        int formatResId = type.getFormatResId(PointSdk.instance.getEnvironment());
        if (formatResId != -1) {
            String format = context.getString(formatResId);
            try {
                // UTF-8 is a charset every Java runtime must support, so this encode is expected
                // to succeed.
                url = URLEncoder.encode(baseUrl, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Logger.error("i", ".buildOtpAuthUrl: Encoding Name Unsupported.", e);
            }
            // Locale.JAPAN is passed so the formatting does not depend on the device locale.
            url = String.format(Locale.JAPAN, format, url);
        } else if (type != AuthUrlType.OTP_AUTH) {
            url = baseUrl;
        }
        return url;
    }

    public static class AuthCheckTask extends AuthCheckApiTask {

        /**
         * Held weakly so a pending task does not keep the service alive; if the service is gone
         * when the task finishes, nothing counts the latch down here.
         */
        private final WeakReference<PointInfoDownloadService> serviceRef;
        private final CountDownLatch latch;

        public AuthCheckTask(
                final Context context,
                final String url,
                final PointInfoDownloadService service,
                final CountDownLatch latch) {

            super(context, url);
            this.latch = latch;
            this.serviceRef = new WeakReference<>(service);
        }

        @Override
        public void onPostExecute(final Void result) {
            super.handlePostExecute(result);

            PointInfoDownloadService service = null;
            if (serviceRef != null) {
                service = serviceRef.get();
            }

            String tag = PointInfoDownloadService.TAG;

            if (service == null) {
                Logger.log(Log.WARN, tag, "startAuthCheck:onPostExecute: service was removed");
            } else {
                Logger.log(Log.DEBUG, tag, "startAuthCheck:onPostExecute: mResult = " + authResult
                        + " mHttpResultCode = " + httpResultCode);

                // Three outcomes: HTTP 200 with a positive result continues to the point download;
                // HTTP 200 with a negative result broadcasts FAILED_AT_AUTH and releases the latch
                // through updatePoints; any other status only logs and releases the latch.
                if (httpResultCode == HttpURLConnection.HTTP_OK) {
                    if (authResult) {
                        service.startPointDownload(latch);
                    } else {
                        service.isFinishedEarly();

                        service.clearContractState();
                        service.updatePoints(PointUpdateType.FAILED_AT_AUTH, latch);
                    }
                } else {
                    Logger.log(Log.WARN, tag, "errorMessageId:" + getErrorMessageId() + " dialogId:" + getDialogId());

                    latch.countDown();
                }
            }
        }

    }
    public final void startPointDownload(final CountDownLatch latch) {

        Logger.enter(TAG, "startPointDownload:");

        listener = new DownloadListener(latch, this);
        // The same executor and latch are shared with the downloader's listener, so the chain's
        // later stages run on the executor and finish the same wait.
        pointDownloader = new PointDownloader(this, listener, needsContractInfo(), executor);

        pointDownloader.start();

        Logger.exit(TAG, "startPointDownload:");
    }
    public static class DownloadListener implements PointDownloader.Listener {
        private final PointInfoDownloadService service;
        private final CountDownLatch latch;

        public DownloadListener(final CountDownLatch latch, final PointInfoDownloadService service) {
            this.latch = latch;
            this.service = service;
        }

        @Override
        public boolean shouldRetry() {
            // Always answers true, leaving any retry limit to PointDownloader.
            return true;
        }

        @Override
        public void onAuthResult(final boolean clubNumberChanged, final boolean isRegisteredCard) {
            MyInfo myInfo = PointSdk.instance.getMyInfo();

            // Order matters when both branches run: the club-number branch removes both keys
            // first, then the OTP branch sets dpointsdk_022 back to true, so the OTP write wins.
            if (clubNumberChanged) {
                service.isFinishedEarly();
                PreferenceStore preferences = myInfo.preferences;
                SharedPreferences.Editor editor = preferences.edit();
                editor.remove("dpointsdk_022");
                editor.remove("dpointsdk_023");
                preferences.save(editor, true);
            }

            if (service.authHelper.isOtpAuth()) {
                PreferenceStore preferences = myInfo.preferences;
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("dpointsdk_022", true);
                editor.remove("dpointsdk_023");
                preferences.save(editor, true);
            }

            service.handleCardNoKind(clubNumberChanged, isRegisteredCard, latch);
        }

        @Override
        public void onContractError(final ApiError error, final boolean contractedFlg) {
            // Only onUpdateFinished runs here, so no broadcast is sent for a contract error; the
            // countDown below then ends the wait.
            service.notifyUpdateFinished(PointUpdateType.fromError());

            latch.countDown();
        }

        @Override
        public void onNonMemberResult(final boolean isNoMember) {
            // The broadcast below passes a null latch, so the wait continues until the
            // contract-info step counts down.
            PointUpdateType errorType = isNoMember
                    ? PointUpdateType.CHANGED_TO_NO_MEMBER
                    : PointUpdateType.CHANGED_TO_BUSINESS;

            service.isFinishedEarly();

            service.clearContractState();
            service.updatePoints(errorType, null);
            service.startContractInfoDownload(latch);
        }
    }

    public final boolean isFinishedEarly() {
        return false;
    }
    private void notifyUpdateFinished(final PointUpdateType type) {
        onUpdateFinished();
    }
    public final void clearContractState() {
    }
    /**
     * Counts the latch down exactly once on either path, so every caller can rely on this as the
     * final stage.
     */
    public final void startContractInfoDownload(final CountDownLatch latch) {

        if (!needsContractInfo()) {
            latch.countDown();
            return;
        }

        Logger.log(Log.DEBUG, TAG, "startContractInfoDownload");
        ContractInfoHelper.prefetchContractInfo(getApplicationContext(), this, latch);

        Logger.log(Log.DEBUG, TAG, "startContractInfoDownload : no need contract info check");
        latch.countDown();
    }
    public static class ContractInfoHelper extends ContractInfoTask {

        public static void prefetchContractInfo(Context context, PointInfoDownloadService service, CountDownLatch latch) {
        }

        protected ContractInfoHelper() {
            super(null, null);
        }
    }

    public final void clearCardState() {
    }

    public static class CardNoDownloadTask extends OnlineCardNoTask {
        private final CountDownLatch latch;
        private boolean cardNumberChanged;
        private final WeakReference<PointInfoDownloadService> serviceRef;

        public CardNoDownloadTask(
                final Context context,
                final PointInfoDownloadService service,
                final CountDownLatch latch) {
            super(context);
            this.latch = latch;
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public void onCardNumberRead(final String cardNumber) {

            // A change is flagged only when a card number was already stored and differs; with
            // nothing stored the first read never sets the flag.
            String storedCardNumber = PointSdk.instance.getMyInfo().getCardNumber();
            if (!TextUtils.isEmpty(storedCardNumber) && !storedCardNumber.equals(cardNumber)) {
                Logger.log(Log.DEBUG, PointInfoDownloadService.TAG, "CardNumber changed!");
                cardNumberChanged = true;
            }
        }

        @Override
        public void onPostExecute(final Void result) {
            super.handlePostExecute(result);

            PointInfoDownloadService service = null;

            if (serviceRef != null) {
                service = serviceRef.get();
            }

            String tag = PointInfoDownloadService.TAG;

            if (service == null) {
                Logger.log(Log.WARN, tag, "startOnlineCardNoDownload:onPostExecute: service was removed");
            }
            else {

                Logger.log(Log.DEBUG, tag,
                        "startOnlineCardNoDownload:onPostExecute: mHttpResultCode = " + httpResultCode);

                if (apiResultCode != null) {

                    Logger.log(Log.DEBUG, tag,
                            "startOnlineCardNoDownload:onPostExecute: mApiResultCode = " +
                                    apiResultCode);

                    PointUpdateType errorType;
                    // Every handled result code returns after startContractInfoDownload, which
                    // releases the latch; the default branch falls through to the countDown below
                    // instead.
                    switch (apiResultCode) {
                        case API_RESULT_OK:
                            Logger.log(Log.DEBUG, tag,
                                    "startOnlineCardNoDownload:onPostExecute: mCardNumberChanged = " +
                                            cardNumberChanged);

                            if (cardNumberChanged) {
                                // Null latch: the card-number change is announced but the wait
                                // continues into the contract-info step.
                                service.broadcastUpdate(PointUpdateType.CARD_NUMBER_CHANGED, null);
                                service.clearCardState();
                                service.startContractInfoDownload(latch);
                            } else {
                                Logger.flush();
                                service.startContractInfoDownload(latch);
                            }
                            return;
                        case ERR_NO_ONLINE_CARD:
                        case ERR_MIXED_CARD_NUMBER:
                            errorType = PointUpdateType.CHANGED_TO_REGISTERED;

                            service.updatePoints(errorType, null);
                            service.startContractInfoDownload(latch);
                            return;
                        case ERR_NO_MEMBER:
                        case ERR_BUSINESS_PREMIUM:
                            service.clearContractState();
                            // Both codes share the cleanup; only the broadcast type differs, with
                            // ERR_BUSINESS_PREMIUM giving CHANGED_TO_BUSINESS and ERR_NO_MEMBER
                            // giving CHANGED_TO_NO_MEMBER.
                            errorType = (apiResultCode == ApiResultCode.ERR_BUSINESS_PREMIUM)
                                    ? PointUpdateType.CHANGED_TO_BUSINESS
                                    : PointUpdateType.CHANGED_TO_NO_MEMBER;

                            service.updatePoints(errorType, null);
                            service.startContractInfoDownload(latch);
                            return;
                        default:
                            break;
                    }
                } else {
                    // A null result code means no API result was read, so only the error ids are
                    // logged and the wait is released below without a broadcast.
                    Logger.log(Log.WARN, tag,
                            "errorMessageId:" + getErrorMessageId() +
                                    " dialogId:" + getDialogId());
                }
                Logger.flush();

                latch.countDown();
            }
        }
    }

    /**
     * Example: a registered card with clubnumberChanged true broadcasts CLUB_NUMBER_CHANGED and
     * goes straight to the contract step; a non-registered card with no club change skips the
     * broadcast and starts the online card-number task, whose result decides what is reported.
     */
    public void handleCardNoKind(
            final boolean clubnumberChanged,
            final boolean isRegisteredCard,
            final CountDownLatch latch) {

        final PointUpdateType defaultType = clubnumberChanged
                ? PointUpdateType.CLUB_NUMBER_CHANGED
                : PointUpdateType.UPDATE_SUCCESS;

        notifyUpdateFinished(defaultType);

        if (isRegisteredCard ||
                !CardNoKind.NON_REGISTERED.value.equals(PointSdk.instance.getMyInfo().getCardNoKind())) {
            Logger.log(Log.DEBUG, TAG, "getCardNoKind is REGISTERED");
            PointUpdateType completeType = clubnumberChanged
                    ? PointUpdateType.CLUB_NUMBER_CHANGED
                    : PointUpdateType.UPDATE_SUCCESS;

            // Null latch again: the success is announced, and startContractInfoDownload below ends
            // the wait.
            broadcastUpdate(completeType, null);

            startContractInfoDownload(latch);
        }
        else {
            // download card number from server
            Logger.log(Log.DEBUG, TAG, "getCardNoKind is NON_REGISTERED");
            Logger.enter(TAG, "startOnlineCardNoDownload");
            // The latch is handed to the task, so the wait ends only when its onPostExecute runs,
            // or at the five-second timeout if the service is gone by then.
            new CardNoDownloadTask(getApplicationContext(), this, latch)
                    .executeOnExecutor(executor);
            Logger.exit(TAG, "startOnlineCardNoDownload");
        }
    }
}
