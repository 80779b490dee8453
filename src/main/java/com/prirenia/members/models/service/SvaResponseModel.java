/*
 * Holds status codes for the JSON responses as strings, so they are compared with equals rather
 * than ==.
 */
package com.prirenia.members.models.service;

public class SvaResponseModel {

    public static final String SUCCESS_CODE = "20000";
    public static final String SESSION_INVALID = "40009";
    public static final String SHOP_CHECKIN_ERROR = "40010";
    public static final String SESSION_ERROR = "40101";
}
