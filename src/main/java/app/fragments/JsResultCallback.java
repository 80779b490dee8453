package app.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.webkit.JsResult;

import app.dialogs.DialogListener;

/**
 * Settles a JsResult from dialog callbacks. A non-zero ignoreResult confirms on the positive
 * button and cancels on any other result or a cancel; 0 cancels on a result and leaves a cancel
 * alone (its alert can't be cancelled).
 */
public final class JsResultCallback implements DialogListener
{
    public final int ignoreResult;
    public final JsResult result;

    public JsResultCallback(final JsResult result, final int ignoreResult)
    {
        this.ignoreResult = ignoreResult;
        this.result = result;
    }

    @Override
    public final void onDialogCancel(final int requestId, final Bundle requestData)
    {
        switch (ignoreResult)
        {
            case 0:
                break;
            default:
                result.cancel();
                break;
        }
    }

    @Override
    public final void onDialogResult(final int requestId, final int resultCode, final Bundle resultData)
    {
        switch (ignoreResult)
        {
            case 0:
                result.cancel();
                break;
            default:
                // The confirm dialog's OK confirms; its Cancel cancels.
                if (resultCode == DialogInterface.BUTTON_POSITIVE) {
                    result.confirm();
                } else {
                    result.cancel();
                }
                break;
        }
    }
}
