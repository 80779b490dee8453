/*
 * Holds an error code and message read by Simple XML from the "error_code" and "error_message"
 * children of a "data" element. Either child may be absent, which leaves its field null.
 */
package com.prirenia.members.models.service;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "data", strict = false)
public class MsaErrorModel {
    /**
     * Both codes are plain strings, so compare them with getErrorCode using equals.
     */
    public static final String SESSION_ERROR_CODE = "99";
    public static final String NOT_REGISTER_ERROR_CODE = "API02C001802001";

    @Element(name = "error_code", required = false)
    private String errorCode;

    @Element(name = "error_message", required = false)
    private String errorMessage;

    public MsaErrorModel() {
    }

    public MsaErrorModel(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
