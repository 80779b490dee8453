package lib.point.sdk.core.type;

import pointsdk.core.R;

/**
 * The messages of the SDK's message dialog.
 */
public enum DialogMessageType {
    /** Asks whether to stop registering the d POINT card. */
    CANCEL_REGISTRATION_D_POINT_CARD(R.string.dpoint_cancel_registration_message);

    public final int messageResId;

    DialogMessageType(int messageResId) {
        this.messageResId = messageResId;
    }
}
