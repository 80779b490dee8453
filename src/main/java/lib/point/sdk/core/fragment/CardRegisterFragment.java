package lib.point.sdk.core.fragment;

import pointsdk.core.R;

/**
 * The card registration page; ARG_NORMAL false opens it in guide mode.
 */
public class CardRegisterFragment extends ScrapingWebViewFragment {

    public static final String ARG_NORMAL = "CardRegisterFragment_001";

    @Override
    public String getStartUrl() {
        boolean normal = getArguments() == null || getArguments().getBoolean(ARG_NORMAL, true);
        String url = getString(R.string.dpoint_card_register_url);
        return normal ? url : url + "?mode=guide";
    }
}
