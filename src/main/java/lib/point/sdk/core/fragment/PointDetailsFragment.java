package lib.point.sdk.core.fragment;

import android.net.Uri;
import android.text.TextUtils;

import pointsdk.core.R;

/**
 * The point details page; ARG_DETAILS_PARAM, when given, is passed on to the page as its
 * "param" query parameter.
 */
public class PointDetailsFragment extends ScrapingWebViewFragment {

    public static final String ARG_DETAILS_PARAM = "PointDetailsFragment_001";

    @Override
    public String getStartUrl() {
        String url = getString(R.string.dpoint_point_details_url);
        String param = getArguments() == null ? null : getArguments().getString(ARG_DETAILS_PARAM);
        if (TextUtils.isEmpty(param)) {
            return url;
        }
        return Uri.parse(url).buildUpon().appendQueryParameter("param", param).build().toString();
    }
}
