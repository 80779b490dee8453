package lib.loyalty.sdk.internal.preference;

import android.content.Context;
import android.content.SharedPreferences;

import lib.loyalty.sdk.internal.card.CardInfo;

/**
 * The user's card: number ("dpointsdk_009"), type ("dpointsdk_014"), hash algorithm
 * ("dpointsdk_013") and hash of the number ("dpointsdk_019_V2").
 */
public class CardPreference extends BasePreference {

    public CardPreference(Context context) {
        super(context, "dpointsdk_card");
    }

    public CardInfo getCardInfo() {
        SharedPreferences preferences = getPreferences();
        return new CardInfo(preferences.getString("dpointsdk_009", null),
                preferences.getString("dpointsdk_014", null),
                preferences.getString("dpointsdk_013", null));
    }
}
