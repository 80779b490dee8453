package pointsdk.core.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import pointsdk.core.sdk.PointSdk;

/**
 * The card design screen's main part: the design in use, and whether the design list is open
 * (select mode).
 */
public class CardDesignFragment extends Fragment {

    public boolean selectMode;
    public String cardKey;

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    /** Makes a design the one in use. */
    public void setCardKey(String cardKey) {
        this.cardKey = cardKey;
        PointSdk sdk = PointSdk.instance;
        if (sdk != null) {
            sdk.getUserState().preferences.edit().putString("dpointsdk_card_key", cardKey).apply();
        }
    }

    /** Redraws the card with the design in use. */
    public void updateCard() {
        View view = getView();
        if (view != null) {
            view.invalidate();
        }
    }

    /** The design screen closes: the list is no longer open. */
    public void onDesignSelectClosed() {
        setSelectMode(false);
    }
}
