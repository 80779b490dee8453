package jp.co.valvilio.pointpartner.partnersdk.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * The partner SDK information JSON: a maintenance notice, the banners by id and, per partner
 * client id, the ids of the banners that partner shows.
 */
public final class BannerResponse {

    @SerializedName("maintenance")
    private MaintenanceEntry maintenance;
    @SerializedName("banners")
    private Map<String, AdBannerEntry> banners;
    @SerializedName("partners")
    private Map<String, List<String>> partners;

    public MaintenanceEntry getMaintenance() {
        return maintenance;
    }

    public Map<String, AdBannerEntry> getBanners() {
        return banners;
    }

    public Map<String, List<String>> getPartners() {
        return partners;
    }
}
