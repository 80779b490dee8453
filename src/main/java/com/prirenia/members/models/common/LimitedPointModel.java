package com.prirenia.members.models.common;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills these fields; the start and end strings are kept unparsed.
 */
public class LimitedPointModel {

    @SerializedName("point")
    private long point;

    @SerializedName("end")
    private String end;

    @SerializedName("start")
    private String start;

    public String getEnd(){
        return end;
    }

    public void setEnd(String value){
        end = value;
    }

    public long getPoint(){
        return point;
    }

    /**
     * Takes an int that is widened into the long field, while getPoint returns a long.
     */
    public void setPoint(int value){
        point = value;
    }

    public String getStart(){
        return start;
    }

    public void setStart(String value){
        start = value;
    }
}
