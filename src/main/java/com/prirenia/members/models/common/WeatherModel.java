/*
 * Holds one forecast entry parsed by Gson: a date string, a code and name, high and low
 * temperatures, and a precipitation value.
 */
package com.prirenia.members.models.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeatherModel implements Serializable {

    @SerializedName("date")
    private String date;
    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;
    /**
     * Gson matches these keys literally, so max_tempature and min_tempature must stay spelled
     * exactly as written. A value such as 12.5 fits the float field.
     */
    @SerializedName("max_tempature")
    private float highTemp;
    @SerializedName("min_tempature")
    private float lowTemp;
    @SerializedName("precipitation")
    private int dayPre;

    public WeatherModel() {
    }

    /**
     * Temperatures arrive as int and widen to float, so 25 is stored as 25.0f; fractional values
     * only come through parsing.
     */
    public WeatherModel(String date, String code, String name, int maxTemp, int minTemp,
                        int dayPre) {
        this.date = date;
        this.code = code;
        this.name = name;
        this.highTemp = maxTemp;
        this.lowTemp = minTemp;
        this.dayPre = dayPre;
    }

    public String getCode() {
        return code;
    }

    public String getDate() {
        return date;
    }

    public int getDayPre() {
        return dayPre;
    }

    public float getHighTemp() {
        return highTemp;
    }

    public float getLowTemp() {
        return lowTemp;
    }

    public String getName() {
        return name;
    }

    /**
     * The only setter; every other field stays as built or parsed.
     */
    public void setDate(String date) {
        this.date = date;
    }
}
