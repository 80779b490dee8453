package lib.loyalty.sdk.internal.preference;

import com.google.gson.reflect.TypeToken;
import com.ixvano.android.dpointsdk.datamodel.CardDesignPreferenceData;

import java.util.List;

/**
 * The Gson type of the card design list the store preference keeps under "dpointsdk_0015".
 */
public class CardDesignListType extends TypeToken<List<CardDesignPreferenceData>> {

    public final StorePreference preference;

    public CardDesignListType(StorePreference preference) {
        this.preference = preference;
    }
}
