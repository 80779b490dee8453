/*
 * Shared parent holding only the success "1" and failure "9" result codes.
 */
package com.prirenia.members.models.service;

public class EcaResponseModel {
    public static final String RESULT_SUCCESS_CODE = "1";
    public static final String RESULT_FAILURE_CODE = "9";
}
