/*
 * Describes one weather location parsed by Gson: prefecture and location codes, a display name and
 * coordinates, all as strings. It extends ApaResponseModel, which is not Serializable, so Java
 * serialization runs that superclass's public no-argument constructor when an instance is read
 * back.
 */
package com.prirenia.members.models.common;

import com.prirenia.members.models.service.ApaResponseModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeatherAreaModel extends ApaResponseModel implements Serializable {

    @SerializedName("prefecture_code")
    private String prefectureCode;
    @SerializedName("location_code")
    private String locationCode;
    @SerializedName("location_name")
    private String locationName;
    /**
     * Coordinates stay strings, so callers must parse them; for example,
     * Double.parseDouble("35.68") gives 35.68. A missing key leaves null, which makes parseDouble
     * throw.
     */
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;

    public WeatherAreaModel() {

    }

    public WeatherAreaModel(String prefectureCode, String locationCode, String locationName,
                            String latitude, String longitude) {
        this.prefectureCode = prefectureCode;
        this.locationCode = locationCode;
        this.locationName = locationName;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPrefectureCode() {
        return prefectureCode;
    }
}
