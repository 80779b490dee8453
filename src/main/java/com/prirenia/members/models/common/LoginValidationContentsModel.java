package com.prirenia.members.models.common;

import com.google.gson.annotations.SerializedName;

/**
 * One password rule of the login validation settings: whether it applies, and the message shown
 * when the password breaks it.
 */
public class LoginValidationContentsModel {

    @SerializedName("enabled")
    private boolean enabled;

    @SerializedName("message")
    private String message;

    public boolean isEnabled() {
        return enabled;
    }

    public String getMessage() {
        return message;
    }
}
