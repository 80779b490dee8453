/*
 * Runs one SDK initialization pass on a worker: it checks the intent's two config URLs, runs a
 * one-time card hash migration, then downloads the common and local store configs, saves them,
 * refreshes the store resource and broadcasts an initialize-finished result. Afterwards it
 * downloads the missing card design animations, merges their file paths into the stored design
 * list and broadcasts a download count. The shared `state` field links `canStart`,
 * `sendInitializeFinished` and `notifyGifDownloaded`: a new start during the animation phase
 * silences that phase's broadcast. Download tasks report back by writing the service's config
 * fields and counting down latches that `handleCommand` waits on with timeouts.
 */
package com.ixvano.android.dpointsdk.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;

import lib.loyalty.sdk.internal.card.CardInfo;
import lib.loyalty.sdk.internal.crypto.CardHashGenerator;
import lib.loyalty.sdk.internal.download.CommonConfigTask;
import lib.loyalty.sdk.internal.download.GifDownloadTask;
import lib.loyalty.sdk.internal.download.LocalConfigTask;
import lib.loyalty.sdk.internal.download.StoreResourceTask;
import lib.loyalty.sdk.internal.event.EventNotifier;
import pointsdk.core.sdk.PointSdk;
import lib.loyalty.sdk.internal.preference.BasePreference;
import lib.loyalty.sdk.internal.preference.CardDesignListType;
import lib.loyalty.sdk.internal.preference.CardPreference;
import lib.loyalty.sdk.internal.preference.ResourcePreference;
import lib.loyalty.sdk.internal.preference.SdkPreferences;
import lib.loyalty.sdk.internal.preference.SettingPreference;
import lib.loyalty.sdk.internal.preference.StorePreference;
import lib.loyalty.sdk.internal.result.ResultCode;
import lib.loyalty.sdk.internal.service.CommandIntentService;
import lib.loyalty.sdk.internal.service.DownloadLatchCallback;
import lib.loyalty.sdk.internal.service.ResultBroadcast;
import lib.loyalty.sdk.internal.util.FileUtil;
import lib.framework.core.util.logging.Logger;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.ixvano.android.dpointsdk.datamodel.CardDesignPreferenceData;
import com.ixvano.android.dpointsdk.datamodel.StoreData;
import com.ixvano.android.dpointsdk.datamodel.StoreResourceData;
import com.ixvano.android.dpointsdk.datamodel.StoreResourceInfo;
import com.ixvano.android.dpointsdk.event.CardStateEvent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class InitializeService extends CommandIntentService {

    /**
     * These keys are used both on the incoming Intent and on the Bundle built by extractExtras, so
     * the same names must be used on both sides.
     */
    public static final String EXTRA_COMMON_URL = "InitializeService" + "_001";
    public static final String EXTRA_LOCAL_URL = "InitializeService" + "_002";
    public static final String EXTRA_CARD_FILE_PATH = "InitializeService" + "_003";

    /**
     * Path given by the caller through EXTRA_CARD_FILE_PATH, which may be null; setupCardDesigns
     * uses it only when it is non-empty.
     */
    public String cardFilePath;
    public StoreData localConfig;
    /**
     * -1 means no response code has been recorded yet; the download tasks overwrite it with the
     * HTTP code or the error code they receive.
     */
    public int localResultCode = -1;
    public StoreData commonConfig;
    public int commonResultCode = -1;
    /**
     * Shared between the command flow and canStart; it decides whether a new start is refused and
     * whether notifyGifDownloaded sends its broadcast.
     */
    public ServiceState state = ServiceState.STOPPED;
    public SdkPreferences preferences;

    public InitializeService() {
        super(InitializeService.class.getSimpleName());
    }

    @Override
    public boolean canStart() {
        Logger.log(3, getLogTag(), "mState:" + state);

        // Config download and a muted animation download refuse a new start, while STOPPED and any
        // unlisted state accept one.
        switch (state) {
            case DOWNLOADING_CONFIG:
            case DOWNLOADING_GIF_WITH_NO_CALLBACK:
                return false;
            // This case falls through to return true: the running animation phase is marked muted,
            // so its later notifyGifDownloaded only logs and does not broadcast.
            case DOWNLOADING_GIF:
                // set state GifDownload is canceled, receives and sends no callback
                state = ServiceState.DOWNLOADING_GIF_WITH_NO_CALLBACK;
            case STOPPED:
            default:
                return true;
        }
    }

    @Override
    public void handleCommand(Bundle extras) {
        Logger.start(getLogTag(), ".onHandleCommand:");
        // The early returns below go through sendInitializeFinished with an error code, which sets
        // the state back to STOPPED.
        state = ServiceState.DOWNLOADING_CONFIG;

        // check parameter
        if(null == extras) {
            Logger.log(5, getLogTag(), "commonUrl is empty");
            sendInitializeFinished(ResultCode.ERROR_PARAM_INVALID);
            Logger.endWithError(getLogTag(), ".onHandleCommand:");
            return;
        }
        String commonUrl = extras.getString(EXTRA_COMMON_URL);
        if (TextUtils.isEmpty(commonUrl)) {
            Logger.log(5, getLogTag(), "commonUrl is empty");
            sendInitializeFinished(ResultCode.ERROR_PARAM_INVALID);
            Logger.endWithError(getLogTag(), ".onHandleCommand:");
            return;
        }

        String localUrl = extras.getString(EXTRA_LOCAL_URL);
        if (TextUtils.isEmpty(localUrl)) {
            Logger.log(5, getLogTag(), "localUrl is empty");
            sendInitializeFinished(ResultCode.ERROR_PARAM_INVALID);
            Logger.endWithError(getLogTag(), ".onHandleCommand:");
            return;
        }
        // Not validated: a missing card path only skips the design migration at the end of
        // setupCardDesigns.
        cardFilePath = extras.getString(EXTRA_CARD_FILE_PATH);

        preferences = new SdkPreferences(getApplicationContext());
        // execute migrations
        if (!preferences.settingPreference.getPreferences().getBoolean("dpointsdk_005", false)) {
            // update hash for existing card number
            SdkPreferences pref = preferences;
            CardInfo cardInfo = pref.cardPreference.getCardInfo();
            // The hash is recomputed only when number, type and algorithm are all present;
            // otherwise nothing about the card changes.
            if (!TextUtils.isEmpty(cardInfo.cardNumber) && !TextUtils.isEmpty(cardInfo.cardType)
                    && !TextUtils.isEmpty(cardInfo.hashAlgorithm)) {
                String hash = new CardHashGenerator(cardInfo.getHashAlgorithm())
                        .generate(this, cardInfo.getCardNumber());
                if (TextUtils.isEmpty(hash)) {
                    // hash could not be updated, so the stored card data is dropped
                    BasePreference cardPref = pref.cardPreference;
                    SharedPreferences.Editor editor = cardPref.edit();
                    editor.remove("dpointsdk_009");
                    editor.remove("dpointsdk_014");
                    editor.remove("dpointsdk_013");
                    editor.remove("dpointsdk_019");
                    editor.remove("dpointsdk_019_V2");
                    editor.remove("dpointsdk_028");
                    cardPref.save(editor, true);
                    // Both card state events are posted after the removal is saved, so listeners
                    // see the card as already unset.
                    EventNotifier.post(new CardStateEvent(4, "Unset"));
                    EventNotifier.post(new CardStateEvent(2, "Unset"));
                    Logger.log(5, "d", "failed to update card hash so remove card data");
                } else {
                    Logger.log(3, "d", "card crypto hash algorithm update successfully");
                    pref.updateCardHash(hash, cardInfo.getCardType());
                }
            }

            // save completion for migrations
            BasePreference settingPref = preferences.settingPreference;
            SharedPreferences.Editor editor = settingPref.edit();
            editor.putBoolean("dpointsdk_005", true);
            settingPref.save(editor, true);
        }

        // Update config files if store Initialize
        runStoreDownload(commonUrl, localUrl);
        // Overrides whatever state sendInitializeFinished left during runStoreDownload, so the
        // animation phase always starts as DOWNLOADING_GIF, even after a failed config step.
        state = ServiceState.DOWNLOADING_GIF;


        StorePreference sharedPref = preferences.storePreference;

        List<GifDownloadTask> designList = new LinkedList<GifDownloadTask>();

        List<CardDesignPreferenceData> list = null;
        // The stored design list is a JSON array that Gson reads with the type from
        // CardDesignListType; an empty or missing string leaves the list null.
        String listStr = sharedPref.getPreferences().getString("dpointsdk_0015", null);
        if (!TextUtils.isEmpty(listStr)) {
            try {
                Type type = new CardDesignListType(sharedPref).getType();
                list = new Gson().fromJson(listStr, type);
            } catch (JsonIOException e) {
                // A JSON I/O failure is treated like a missing list, so no downloads start and
                // setupCardDesigns still runs with an empty task list.
                list = null;
            }
        }

        if(null != list && !list.isEmpty()) {
            for (CardDesignPreferenceData design: list) {
                // Designs that already have a file path are skipped, so only designs without a
                // local file get a download task.
                if(!TextUtils.isEmpty(design.getFilePath())) {
                    continue;
                }
                designList.add(new GifDownloadTask(this, design));
            }
        }


        if (designList.isEmpty()) {
            setupCardDesigns(designList);
            notifyGifDownloaded(0);
            Logger.log(3, getLogTag(), "runGifFileDownload no download file");
        } else {
            // One count per task; each DownloadLatchCallback is built with this latch so that
            // finished tasks can release the wait below.
            final CountDownLatch latch = new CountDownLatch(designList.size());
            for (GifDownloadTask task: designList) {
                task.setCallback(new DownloadLatchCallback(this, latch));
                Logger.log(3, getLogTag(), "runGifFileDownload start download" + task.getCardDesign().getUrl());
                task.executeOnExecutor(CommandIntentService.executor, new Void[0]);
            }
            try {
                // The timeout grows with the task count: three tasks give 3 × 5 = 15 seconds. The
                // boolean result is ignored, so after a timeout setupCardDesigns saves whatever
                // file paths the tasks have set by then.
                latch.await(designList.size() * 5L, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Logger.error(getLogTag(), "runGifFileDownload: waiting failed", e);
            }
            setupCardDesigns(designList);
            // Reports the number of tasks started, not the number that succeeded.
            notifyGifDownloaded(designList.size());
        }

        // notifyGifDownloaded has already set STOPPED; this repeats it for the end of the command.
        state = ServiceState.STOPPED;
        Logger.end(getLogTag(), ".onHandleCommand:");
    }

    public enum ServiceState {STOPPED, DOWNLOADING_CONFIG, DOWNLOADING_GIF, DOWNLOADING_GIF_WITH_NO_CALLBACK}

    public static String getLogTag() {
        return "InitializeService";
    }

    @Override
    public Bundle extractExtras(Intent intent) {
        // Copies only the three known keys, so any other intent extras never reach handleCommand;
        // a missing key becomes a null string that handleCommand rejects.
        Bundle extras = new Bundle();
        extras.putString(EXTRA_COMMON_URL, intent.getStringExtra(EXTRA_COMMON_URL));
        extras.putString(EXTRA_LOCAL_URL, intent.getStringExtra(EXTRA_LOCAL_URL));
        extras.putString(EXTRA_CARD_FILE_PATH, intent.getStringExtra(EXTRA_CARD_FILE_PATH));
        return extras;
    }

    private void runStoreDownload(String commonUrl, String localUrl) {
        Logger.start(getLogTag(), "runStoreDownload:");
        // reset values for config files
        commonConfig = null;
        localConfig = null;
        localResultCode = -1;
        commonResultCode = -1;

        // Check network
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected = false;
        // A missing ConnectivityManager or active network counts as offline.
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null) {
                connected = networkInfo.isConnected();
            }
        }

        // Download config files only when network available
        if (!connected) {
            // Offline, both codes are still -1, so sendInitializeResult reports NORMAL or
            // ERROR_STORE_NOT_AVAILABLE when store data was saved before, and
            // ERROR_FIRST_AND_NO_NETWORK otherwise.
            sendInitializeResult();
            Logger.endWithError(getLogTag(), "runStoreDownload:no download:");
            return;
        }

        // One count each for the common and local task; each callback counts down once after
        // writing its code and, on success, its config.
        final CountDownLatch latch = new CountDownLatch(2);
        Logger.log(3, getLogTag(), "commonUrl:" + commonUrl + " localUrl:" + localUrl);
        new CommonConfigDownloadTask(getApplicationContext(), commonUrl, this, latch, null)
                .executeOnExecutor(CommandIntentService.executor, new Void[0]);

        new LocalConfigDownloadTask(getApplicationContext(), localUrl, this, latch, null)
                .executeOnExecutor(CommandIntentService.executor, new Void[0]);
        try {
            // Saving, the resource refresh and the result broadcast only happen when both
            // downloads report within 10 seconds; a timeout or an interrupt sends only the timeout
            // error, and the configs are not saved.
            if (latch.await(10000, TimeUnit.MILLISECONDS)) {
                saveDownloadData();
                downloadStoreResource();
                sendInitializeResult();
            } else {
                Logger.log(5, getLogTag(), "runStoreDownload: timeout");
                sendInitializeFinished(ResultCode.ERROR_TIMEOUT_OF_WORKER_THREAD);
            }
        } catch (InterruptedException e) {
            Logger.error(getLogTag(), "runStoreDownload: waiting failed", e);
            sendInitializeFinished(ResultCode.ERROR_TIMEOUT_OF_WORKER_THREAD);
        }
        Logger.end(getLogTag(), "runStoreDownload:");
    }

    public final void saveDownloadData() {
        Logger.start(getLogTag(), "saveDownloadData:");
        // Whether this store key is present decides the mode: while it is absent, both configs
        // must be present and are saved together; once it exists, each valid config is saved on
        // its own.
        if(!preferences.storePreference.getPreferences().contains("dpointsdk_003")) {
            if(null == commonConfig || null == localConfig) {
                Logger.log(5, getLogTag(), "saveDownloadData:failed to save download data with data invalidation");
            } else {
                // With the key absent and one config missing, nothing is saved at all, which keeps
                // a half-written first setup from being stored.
                preferences.storePreference.saveStoreData(commonConfig, false);
                preferences.storePreference.saveStoreData(localConfig, false);
            }
        } else {
            if (null == commonConfig) {
                Logger.log(5, getLogTag(), "saveDownloadData:common data file is invalid");
            } else {
                preferences.storePreference.saveStoreData(commonConfig, true);
            }
            if (null == localConfig) {
                Logger.log(5, getLogTag(), "saveDownloadData:local data file is invalid");
            } else {
                preferences.storePreference.saveStoreData(localConfig, true);
            }
        }
        Logger.end(getLogTag(), "saveDownloadData:");
    }

    public final void downloadStoreResource() {
        // Works only from the local config; without it the saved resource state is left as it is.
        if (null == localConfig) {
            return;
        }
        StoreResourceInfo resource = null;
        if(null != localConfig.getStoreResourceData() && localConfig.getStoreResourceData().isValid()){
            resource = localConfig.getStoreResourceData();
        }
        // An invalid or missing resource section gives a null date, and so does a date that
        // parseDate cannot read.
        Date lastModified = parseDate(resource != null ? resource.getStoreResourceOSInfo().getAndroidResource().getLastModifiedDate() :
                null);

        // Without a usable modified date, the saved resource preferences, the sdkImageFile
        // directory under the app data dir and the two store keys are all removed.
        if (lastModified == null) {
            // remove previous resource
            SdkPreferences pref = preferences;
            pref.resourcePreference.clear(pref.resourcePreference.edit());
            FileUtil.delete(new File(getApplicationInfo().dataDir + "/sdkImageFile"));
            StorePreference storePref = pref.storePreference;
            SharedPreferences.Editor editor = storePref.edit();
            editor.remove("dpointsdk_0022");
            editor.remove("dpointsdk_0021");
            storePref.save(editor, true);
            return;
        }

        // The saved date comes from the same store key that the null branch above removes, so
        // after a clear the next valid resource is always downloaded.
        Date savedModified = parseDate(
                preferences.storePreference.getPreferences().getString("dpointsdk_0022", null));

        // Downloads only when the new date is later than the saved one: equal times skip, and a
        // missing or unparsable saved date always downloads.
        if (savedModified != null && lastModified.getTime() <= savedModified.getTime()) {
            return;
        }

        final CountDownLatch latch = new CountDownLatch(1);
        // lastModified is non-null here, so the resource section was valid and this call chain
        // returns the same Android resource that was read above.
        new StoreResourceDownloadTask(this, localConfig.getStoreResourceData().getStoreResourceOSInfo().getAndroidResource(),
                latch).executeOnExecutor(executor, new Void[0]);
        try {
            // The wait is capped at 5 seconds and its result is ignored, so initialization goes on
            // even if the resource download is still running.
            latch.await(5000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Logger.log(5, getLogTag(), "runStoreDownload: timeout");
        }
    }

    public final void sendInitializeResult() {
        Logger.start(getLogTag(), "sendInitializeResult:");
        // The checks run in a fixed order: a local 404 wins over any previously saved store data,
        // and saved store data wins over the codes of this run.
        if (404 == localResultCode) {
            Logger.log(5, getLogTag(), "sendInitializeResult: 404 response");
            sendInitializeFinished(ResultCode.ERROR_PARAM_INVALID);
            Logger.endWithError(getLogTag(), "sendInitializeResult: 404 error");
        } else if (preferences.storePreference.getPreferences().contains("dpointsdk_003")) {
            SdkPreferences pref = preferences;
            if (null != pref) {
                StorePreference storePref = pref.storePreference;
                // Drops the data cached in the current StorePreference before availability is
                // checked below through a new StorePreference.
                storePref.cachedData = null;
            }
            Context ctx = getApplicationContext();
            new CardPreference(ctx);
            new SettingPreference(ctx);
            StorePreference storePref = new StorePreference(ctx);
            new ResourcePreference(ctx);
            // Only this check decides between NORMAL and ERROR_STORE_NOT_AVAILABLE once store data
            // is present.
            if (storePref.isStoreAvailable("dpointsdk_003", true)) {
                Logger.log(3, getLogTag(), "sendInitializeResult: NORMAL");
                sendInitializeFinished(ResultCode.NORMAL);
                Logger.end(getLogTag(), "sendInitializeResult");
            } else {
                Logger.log(5, getLogTag(), "sendInitializeResult: ERROR_STORE_NOT_AVAILABLE");
                sendInitializeFinished(ResultCode.ERROR_STORE_NOT_AVAILABLE);
                Logger.endWithError(getLogTag(), "sendInitializeResult: selected store is not available");
            }
        } else if (200 == localResultCode && 200 == commonResultCode) {
            if (null == localConfig) {
                Logger.log(5, getLogTag(), "sendInitializeResult local config file is invalid");
                sendInitializeFinished(ResultCode.ERROR_LOCAL_FILE_ERROR);
                Logger.endWithError(getLogTag(), "sendInitializeResult: ERROR_LOCAL_FILE_ERROR");
            } else if (null == commonConfig) {
                Logger.log(5, getLogTag(), "sendInitializeResult common config file is invalid");
                sendInitializeFinished(ResultCode.ERROR_COMMON_FILE_ERROR);
                Logger.endWithError(getLogTag(), "sendInitializeResult: ERROR_COMMON_FILE_ERROR");
            } else {
                Logger.log(5, getLogTag(), "sendInitializeResult: file access timeout error");
                sendInitializeFinished(ResultCode.ERROR_TIMEOUT_OF_WORKER_THREAD);
                Logger.endWithError(getLogTag(), "sendInitializeResult: ERROR_TIMEOUT_OF_WORKER_THREAD");
            }
        } else {
            // Reached for any other code pair, including the -1 values of an offline run or a
            // timed-out task; the preferences object is rebuilt before the error is sent.
            preferences = new SdkPreferences(getApplicationContext());
            Logger.log(5, getLogTag(),
                    "sendInitializeResult: network error" + " local:" + localResultCode +
                            " common:" + commonResultCode);
            sendInitializeFinished(ResultCode.ERROR_FIRST_AND_NO_NETWORK);
            Logger.endWithError(getLogTag(), "sendInitializeResult: ERROR_FIRST_AND_NO_NETWORK");
        }
    }

    public final void sendInitializeFinished(ResultCode resultCode) {
        Context ctx = getApplicationContext();
        new CardPreference(ctx);
        new SettingPreference(ctx);
        StorePreference storePref = new StorePreference(ctx);
        new ResourcePreference(ctx);
        // The result is broadcast even when deleteFiles fails; the failure is only logged.
        if (!storePref.deleteFiles(this)) {
            Logger.log(4, getLogTag(), "failed to delete file");
        }
        ResultBroadcast broadcast = new ResultBroadcast("com.ixvano.android.dpointsdk.action.INITIALIZE_FINISHED");
        broadcast.intent.putExtra(ResultBroadcast.EXTRA_RESULT, resultCode.value);
        broadcast.send();
        // Only a NORMAL result keeps the service in the animation phase; every error returns it to
        // STOPPED.
        state = resultCode == ResultCode.NORMAL ? ServiceState.DOWNLOADING_GIF : ServiceState.STOPPED;
    }

    public final void notifyGifDownloaded(int count) {
        // A state of DOWNLOADING_GIF_WITH_NO_CALLBACK, set by canStart, or any other state skips
        // the broadcast; the state becomes STOPPED in every case.
        if (state == ServiceState.DOWNLOADING_GIF) {
            ResultBroadcast broadcast =
                    new ResultBroadcast("com.ixvano.android.dpointsdk.action.ANIM_DOWNLOADED");
            broadcast.intent.putExtra(ResultBroadcast.EXTRA_RESULT, ResultCode.NORMAL.value);
            broadcast.intent.putExtra(ResultBroadcast.EXTRA_COUNT, count);
            broadcast.send();
        } else {
            Logger.log(3, getLogTag(), "stopped download GIF Animation and no callback");
        }
        state = ServiceState.STOPPED;
    }

    public final void setupCardDesigns(List<GifDownloadTask> cardDesignsTask) {
        // Collects the design objects of the tasks, which carry any file path their download set.
        List<CardDesignPreferenceData> list = new LinkedList<CardDesignPreferenceData>();
        for (GifDownloadTask cardDesignTask: cardDesignsTask) {
            list.add(cardDesignTask.cardDesign);
        }

        // configure setting for multi card
        SdkPreferences pref = preferences;
        StorePreference sharedPref = pref.storePreference;

        List<CardDesignPreferenceData> preferenceList = null;
        String listStr = sharedPref.getPreferences().getString("dpointsdk_0015", null);
        if (!TextUtils.isEmpty(listStr)) {
            try {
                Type type = new CardDesignListType(sharedPref).getType();
                preferenceList = new Gson().fromJson(listStr, type);
            } catch (JsonIOException e) {
                preferenceList = null;
            }
        }

        // Stored designs are kept in their order and take the file path of the first task design
        // they equal. When the stored list is empty or unreadable, the task designs are saved
        // instead.
        if (null != preferenceList && !preferenceList.isEmpty()) {
            for (CardDesignPreferenceData design1 : preferenceList) {
                for (CardDesignPreferenceData design2 : list) {
                    if (design1.equals(design2)) {
                        design1.setFilePath(design2.getFilePath());
                        break;
                    }
                }
            }
            list = preferenceList;
        }
        pref.saveCardDesigns(this, list);
        // migrate app card design
        if (!TextUtils.isEmpty(cardFilePath)) {
            sharedPref = preferences.storePreference;
            preferenceList = null;

            // Re-reads the list from preferences after saveCardDesigns, so the search below works
            // on the saved state.
            listStr = sharedPref.getPreferences().getString("dpointsdk_0015", null);
            if (!TextUtils.isEmpty(listStr)) {
                try {
                    Type type = new CardDesignListType(sharedPref).getType();
                    preferenceList = new Gson().fromJson(listStr, type);
                } catch (JsonIOException e) {
                    preferenceList = null;
                }
            }

            boolean isMigrationTarget = false;
            // search migrated card design in multi card design
            String cardPath = cardFilePath;
            if (null != preferenceList && !preferenceList.isEmpty()) {
                for (CardDesignPreferenceData design : preferenceList) {
                    String filePath = null;
                    // An exact match with the stored design path wins; otherwise the file name is
                    // parsed as described below.
                    if (TextUtils.equals(design.getFilePath(), cardPath)) {
                        filePath = cardPath;
                    } else {
                        // file name is expected as <groupId>_<id>_...
                        String shortPath = cardPath.substring(cardPath.lastIndexOf('/') + 1);
                        if (!TextUtils.isEmpty(shortPath)) {
                            String[] targetGroup = shortPath.split("_");
                            // For a name such as g1_d2_a.gif the split gives three parts, and it
                            // matches a design with group id g1 and id d2. Names with fewer than
                            // three parts are never matched.
                            if (targetGroup.length >= 3 && TextUtils.equals(design.getGroupId(),
                                    targetGroup[0]) && TextUtils.equals(design.getId(),
                                    targetGroup[1])) {
                                filePath = design.getFilePath();
                            }
                        }
                    }
                    // A matched design with an empty file path is not used, and the search goes on
                    // to the next design.
                    if (!TextUtils.isEmpty(filePath)) {
                        // Only the first matching design is applied, and the flag below is saved
                        // only when a match was found.
                        PointSdk.instance.getCardDesignHandler().setCardDesignPath(filePath);
                        Logger.flush();
                        isMigrationTarget = true;
                        break;
                    }
                }
            }

            if (isMigrationTarget) {
                Logger.log(3, getLogTag(), "migrate app card design:" + cardFilePath);
                BasePreference settingPref = preferences.settingPreference;
                SharedPreferences.Editor editor = settingPref.edit();
                editor.putBoolean("dpointsdk_008", true);
                settingPref.save(editor, true);
            }
        }
    }

    public static class CommonConfigDownloadTask extends CommonConfigTask {

        /**
         * A weak reference, so the task does not keep the service reachable; when the service is
         * gone, the callbacks return without counting down and the service's wait ends only by its
         * timeout.
         */
        public final WeakReference<InitializeService> serviceRef;
        public final CountDownLatch latch;

        public CommonConfigDownloadTask(Context context, String url, InitializeService servie,
                CountDownLatch latch, DownloadLatchCallback animLatch) {
            super(context, url);
            serviceRef = new WeakReference<>(servie);
            this.latch = latch;
        }

        @Override
        public void onError(int code) {
            // The error code is written to commonResultCode, where sendInitializeResult reads it;
            // a 404 here only matters for the local file.
            this.responseCode = code;
            InitializeService service = null;
            if (null != serviceRef) {
                service = serviceRef.get();
            }
            if (null == service) {
                Logger.log(5, getLogTag(), "downloadCommonConfigFile failed because service removed");
                return;
            }
            service.commonResultCode = this.responseCode;

            latch.countDown();
        }

        @Override
        public void onResponse(HttpURLConnection connection) {
            // responseCode and storeData are read after this call; the superclass fills them in.
            super.onResponse(connection);
            InitializeService service = null;
            if (null != serviceRef) {
                service = serviceRef.get();
            }
            if (null == service) {
                Logger.log(5, getLogTag(), "downloadCommonConfigFile failed because service removed");
                return;
            }
            service.commonResultCode = this.responseCode;
            // A non-200 code or missing parsed data leaves commonConfig null, and
            // sendInitializeResult and saveDownloadData treat that as an invalid common file.
            if (service.commonResultCode != 200 || null == storeData) {
                Logger.log(5, getLogTag(),
                        "downloadCommonConfigFile failed resultCode:" + this.responseCode);
            } else {
                service.commonConfig = storeData;
            }
            // Each path that still has the service counts down exactly once, which matches the
            // latch count of two shared with the local task.
            latch.countDown();
        }
    }

    public static class LocalConfigDownloadTask extends LocalConfigTask {

        public final WeakReference<InitializeService> serviceRef;
        public final CountDownLatch latch;

        public LocalConfigDownloadTask(Context context, String url, InitializeService servie,
                CountDownLatch latch, DownloadLatchCallback animLatch) {
            super(context, url);
            this.latch = latch;
            serviceRef = new WeakReference<>(servie);
        }

        @Override
        public void onError(int code) {
            // A 404 stored here makes sendInitializeResult report ERROR_PARAM_INVALID before any
            // other check.
            this.responseCode = code;
            InitializeService service = null;
            if (null != serviceRef) {
                service = serviceRef.get();
            }
            if (null == service) {
                Logger.log(5, getLogTag(), "downloadLocalConfigFile: service was removed");
                return;
            }
            service.localResultCode = this.responseCode;

            latch.countDown();
        }

        @Override
        public void onResponse(HttpURLConnection connection) {
            super.onResponse(connection);
            InitializeService service = null;
            if (null != serviceRef) {
                service = serviceRef.get();
            }
            if (null == service) {
                Logger.log(5, getLogTag(), "downloadLocalConfigFile: service was removed");
                return;
            }
            service.localResultCode = this.responseCode;
            // A failed download leaves localConfig as it was, which is null after the reset in
            // runStoreDownload.
            if (service.localResultCode != 200 || null == storeData) {
                Logger.log(5, getLogTag(),
                        "downloadLocalConfigFile: failed responseCode:" +
                                service.localResultCode);
            } else {
                service.localConfig = storeData;
            }
            latch.countDown();
        }
    }

    public static class StoreResourceDownloadTask extends StoreResourceTask {

        public final CountDownLatch latch;

        /**
         * The latch is counted down in doInBackground, so it is released only after download()
         * returns on the executor thread.
         */
        public StoreResourceDownloadTask(Context context, StoreResourceData data, CountDownLatch latch) {
            super(context, data);
            this.latch = latch;
        }

        @Override
        public Void doInBackground(Void... params) {
            download();
            latch.countDown();
            return null;
        }
    }

    /**
     * Returns null for empty input and for text that does not parse; callers treat null as no
     * date.
     */
    public final Date parseDate(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            return null;
        }
        // The pattern needs year-month-day followed by hours and minutes, so a date without a time
        // fails and gives null; the formatter is created on each call.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.JAPAN);
        try {
            return dateFormat.parse(dateStr);
        } catch (ParseException e) {
            return null;
        }
    }
}
