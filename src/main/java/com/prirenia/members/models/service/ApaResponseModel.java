/*
 * Base for the JSON response wrappers, holding only the shared string result codes.
 */
package com.prirenia.members.models.service;

public class ApaResponseModel {

    public static final String SUCCESS_CODE = "20000";
    public static final String SESSION_ERROR = "40101";

    public ApaResponseModel() {
    }

}
