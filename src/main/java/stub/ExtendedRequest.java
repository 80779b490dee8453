package stub;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import app.api.BaseRequest;
import env.EnvironmentFlags;
import jp.co.valvilio.pointpartner.partnersdk.api.model.BannerResponse;

/**
 * The partner SDK information JSON (banners, maintenance notice) of the staging portal, read the
 * same way as the production one.
 */
public class ExtendedRequest extends BaseRequest<BannerResponse> {

    public final EnvironmentFlags flags;

    public ExtendedRequest(EnvironmentFlags flags, Response.Listener<BannerResponse> listener) {
        super(listener, null);
        this.flags = flags;
        setMethod(Method.GET);
        setUrl("https://stg.portal.example/sp/inc/app_sdk/pointpartner_psdk_information.json");
    }

    @Override
    public BannerResponse parseResponse(String content) {
        return new Gson().fromJson(JsonParser.parseString(content).getAsJsonObject(), BannerResponse.class);
    }
}
