package pointsdk.core.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixvano.android.dpointsdk.activity.CardActivity;
import com.ixvano.android.dpointsdk.datamodel.StoreData;

import lib.loyalty.sdk.internal.preference.StorePreference;
import lib.point.core.internal.data.MyInfo;
import pointsdk.core.model.UserState;
import sdk.point.app.core.data.PointInfo;

/**
 * The d POINT SDK: its context, its configuration, the user's state and the card screens. The
 * host app creates it once; until then instance is null and the SDK's screens close themselves.
 */
public final class PointSdk {

    public static PointSdk instance;

    /** The server environment the SDK talks to. */
    public enum Environment {
        PRODUCTION,
        STAGING
    }

    /** What the host app configures. */
    public static final class Config {
        public String partnerId;
        public Environment environment = Environment.PRODUCTION;
    }

    /** How the card screen behaves: it closes itself when resumed this long after a pause. */
    public static final class CardConfig {
        public final SharedPreferences preferences;
        public long closeIntervalMillis;

        public CardConfig(SharedPreferences preferences) {
            this.preferences = preferences;
            reload();
        }

        /** Reads the settings again, e.g. after the card design changed. */
        public void reload() {
            closeIntervalMillis = preferences.getLong("dpointsdk_close_interval", 0L);
        }
    }

    /** When a temporarily released point limit locks again (elapsedRealtime), if released. */
    public static final class UnlockInfo {
        public Long unlockTime;
    }

    /** Where the chosen card design file is kept. */
    public static final class CardDesignHandler {
        public final SharedPreferences preferences;

        public CardDesignHandler(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public void setCardDesignPath(String path) {
            preferences.edit().putString("dpointsdk_card_design_path", path).apply();
        }
    }

    public final Context context;
    public final Config config;
    public final CardConfig cardConfig;
    public final UnlockInfo unlockInfo = new UnlockInfo();
    public final UserState userState;
    public final MyInfo myInfo;
    public final CardDesignHandler cardDesignHandler;
    /** True while one of the SDK's screens is shown. */
    public boolean screenShowing;

    public PointSdk(Context context, Config config) {
        this.context = context.getApplicationContext();
        this.config = config;
        SharedPreferences preferences = this.context.getSharedPreferences("dpointsdk_user", Context.MODE_PRIVATE);
        this.cardConfig = new CardConfig(preferences);
        this.userState = new UserState(preferences);
        this.myInfo = new MyInfo(this.context);
        this.cardDesignHandler = new CardDesignHandler(preferences);
    }

    public Context getContext() {
        return context;
    }

    public Environment getEnvironment() {
        return config.environment;
    }

    public UserState getUserState() {
        return userState;
    }

    public MyInfo getMyInfo() {
        return myInfo;
    }

    public CardDesignHandler getCardDesignHandler() {
        return cardDesignHandler;
    }

    /** The key of the card design in use. */
    public String getCardKey() {
        return userState.getCardKey();
    }

    /** The user's points and the store configuration they are shown with. */
    public PointInfo getPointInfo() {
        StorePreference store = new StorePreference(context);
        String json = store.getPreferences().getString("dpointsdk_003", null);
        StoreData storeData = json == null ? null : new Gson().fromJson(json, StoreData.class);
        return new PointInfo(store, storeData, myInfo);
    }

    /**
     * Opens the card screen. back is true when the user comes back to the card from another SDK
     * screen, which then reuses the card screen already in the task.
     */
    public void openCard(Context context, boolean back) {
        Intent intent = new Intent(context, CardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (back) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        screenShowing = true;
        context.startActivity(intent);
    }

    public void returnToCard() {
        openCard(context, true);
    }
}
