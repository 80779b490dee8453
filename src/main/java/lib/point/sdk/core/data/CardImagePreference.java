package lib.point.sdk.core.data;

import android.content.Context;

/**
 * The card image to show: the file of the chosen card design, or "standard.gif" for the
 * standard card.
 */
public class CardImagePreference {

    public final Context context;

    public CardImagePreference(Context context) {
        this.context = context;
    }

    public String getImageSource() {
        return context.getSharedPreferences("dpointsdk_user", Context.MODE_PRIVATE)
                .getString("dpointsdk_card_design_path", "standard.gif");
    }
}
