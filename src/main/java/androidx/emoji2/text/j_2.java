package androidx.emoji2.text;

import androidx.core.provider.FontsContractCompat;

/**
 * The app's task that reports a failed font request, with its reason code, to the request's
 * callback.
 */
public final class j_2 implements Runnable {
    public final Object target;
    public final int code;

    public j_2(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void run() {
        ((FontsContractCompat.FontRequestCallback) target).onTypefaceRequestFailed(code);
    }
}
