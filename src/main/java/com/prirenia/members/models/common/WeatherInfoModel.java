/*
 * Pairs a location name with the list of daily WeatherModel entries read from the JSON weather
 * array.
 */
package com.prirenia.members.models.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WeatherInfoModel implements Serializable {

    @SerializedName("location_name")
    private String locationName;
    /**
     * Null when the weather key is absent and empty for []. Java serialization of this object also
     * requires the list and its entries to be serializable.
     */
    @SerializedName("weather")
    private List<WeatherModel> weatherModelList;

    public WeatherInfoModel() {
    }

    public WeatherInfoModel(String locationName, List<WeatherModel> weatherModelList) {
        this.locationName = locationName;
        this.weatherModelList = weatherModelList;
    }

    public String getLocationName() {
        return locationName;
    }

    public List<WeatherModel> getWeatherModelList() {
        return weatherModelList;
    }
}
