package lib.point.sdk.core.fragment;

import pointsdk.core.R;

/**
 * The page where the user chooses how the points are shown.
 */
public class PointInfoDisplaySettingFragment extends ScrapingWebViewFragment {

    @Override
    public String getStartUrl() {
        return getString(R.string.dpoint_point_display_setting_url);
    }
}
