/*
 * Wraps a JSON response whose data object is parsed into WeatherInfoModel, which holds the
 * location name and the daily WeatherModel list. The code string needs equals() to compare against
 * the inherited constants, and a missing data key leaves getWeatherInfoModel() null.
 */
package com.prirenia.members.models.service;

import com.prirenia.members.models.common.WeatherInfoModel;
import com.google.gson.annotations.SerializedName;

public class ApaWeatherModel extends ApaResponseModel {

    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private WeatherInfoModel weatherInfoModel;

    public ApaWeatherModel() {
    }

    public ApaWeatherModel(String code, String message, WeatherInfoModel weatherInfoModel) {
        this.code = code;
        this.message = message;
        this.weatherInfoModel = weatherInfoModel;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public WeatherInfoModel getWeatherInfoModel() {
        return weatherInfoModel;
    }
}
