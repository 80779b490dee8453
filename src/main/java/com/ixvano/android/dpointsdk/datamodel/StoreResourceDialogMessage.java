/*
 * Carries a dialog's text and its positive, negative and neutral button labels as final fields,
 * set once in the constructor with no null check, so any of them may be null.
 */
package com.ixvano.android.dpointsdk.datamodel;

public class StoreResourceDialogMessage {

    public final String mText;
    public final String mPositive;
    public final String mNegative;
    public final String mNeutral;

    public StoreResourceDialogMessage(String text, String positive, String negative, String neutral) {
        mText = text;
        mPositive = positive;
        mNegative = negative;
        mNeutral = neutral;
    }

    public String getNegative() {
        return mNegative;
    }

    public String getNeutral() {
        return mNeutral;
    }

    public String getPositive() {
        return mPositive;
    }

    public String getText() {
        return mText;
    }
}
