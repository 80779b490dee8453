/*
 * Wraps a JSON response whose data member is an array parsed into WeatherAreaModel entries,
 * alongside the code and message strings. The list is null when data is absent and empty for [],
 * so callers need both checks before indexing into it.
 */
package com.prirenia.members.models.service;

import com.prirenia.members.models.common.WeatherAreaModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApaWeatherAreaModel extends ApaResponseModel {

    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<WeatherAreaModel> weatherAreaModelList;

    public ApaWeatherAreaModel() {
    }

    public ApaWeatherAreaModel(String code, String message, List<WeatherAreaModel> weatherAreaModelList) {
        this.code = code;
        this.message = message;
        this.weatherAreaModelList = weatherAreaModelList;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<WeatherAreaModel> getWeatherAreaModelList() {
        return weatherAreaModelList;
    }

}
