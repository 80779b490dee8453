package sdk.point.app.core.data;

import android.text.TextUtils;

import com.ixvano.android.dpointsdk.datamodel.StoreData;

import java.text.NumberFormat;
import java.util.Locale;

import lib.loyalty.sdk.internal.preference.StorePreference;
import lib.point.core.internal.data.MyInfo;

/**
 * The user's points and the store settings they are shown with.
 */
public class PointInfo {

    public final StorePreference store;
    public final StoreData storeData;
    public final MyInfo myInfo;

    public PointInfo(StorePreference store, StoreData storeData, MyInfo myInfo) {
        this.store = store;
        this.storeData = storeData;
        this.myInfo = myInfo;
    }

    /** A tap on the points opens the store's own site ("dpointsdk_008") instead of the SDK pages. */
    public boolean isWebSiteMode() {
        return !TextUtils.isEmpty(store.getPreferences().getString("dpointsdk_008", null));
    }

    /** The store has no point display setting: its configuration lists no scraping conditions. */
    public boolean isDisplaySettingDisabled() {
        return storeData == null || storeData.getScrapingConditionsList() == null
                || storeData.getScrapingConditionsList().isEmpty();
    }

    /**
     * The total points as shown, e.g. "1,234"; a negative total shows as 0 when the store says
     * so, and unknown points as "-".
     */
    public String getTotalPointText() {
        String total = myInfo.preferences.getPreferences().getString("dpointsdk_012", null);
        long points;
        try {
            points = Long.parseLong(total);
        } catch (NumberFormatException e) {
            return "-";
        }
        if (points < 0 && storeData != null && "1".equals(storeData.getIsDisplayMinusPointAsZeroPoint())) {
            points = 0;
        }
        return NumberFormat.getNumberInstance(Locale.JAPAN).format(points);
    }
}
