/*
 * Holds the Play-services check and the tracking flag, and sends a member profile to Repro.
 */
package app.callbacks;

import android.text.TextUtils;

import com.prirenia.members.MembersApplication;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import io.repro.android.Repro;

import java.text.NumberFormat;
import java.text.ParseException;

import app.handlers.UcsCredential;
import app.logging.AppLogger;

public final class ReproUserTracker extends TrackerBase {
    /**
     * Computed once at class initialization from GoogleApiAvailability, so
     * MembersApplication.instance must exist by then.
     */
    public static final boolean playServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(MembersApplication.instance.getApplicationContext()) == ConnectionResult.SUCCESS;
    public boolean enabled3;

    public static void setUserProfile(final String cognitoUid, final String customSid, final String holdingCoin, final String myShopCode, final String memberType, final int holdingPoint) {
        if (!ReproUserTracker.playServicesAvailable) {
            return;
        }

        if (TextUtils.isEmpty(cognitoUid)) {
            return;
        }

        try {
            // The user ID is set even when customSid is empty, while the string profile fields are
            // set only when non-empty.
            Repro.setUserID(customSid);

            if (!TextUtils.isEmpty(customSid)) {
                Repro.setStringUserProfile("sid", customSid);
            }

            if (!TextUtils.isEmpty(holdingCoin)) {
                // Parsed with the default locale's NumberFormat and truncated to int. "1,234"
                // gives 1234 where a comma groups digits, and "12.7" gives 12. A ParseException
                // skips my_shop, state, point and the debug log, since they come later in the try.
                int coinDecimal = NumberFormat.getInstance().parse(holdingCoin).intValue();
                Repro.setIntUserProfile("coin", coinDecimal);
            }

            if (!TextUtils.isEmpty(myShopCode)) {
                Repro.setStringUserProfile("my_shop", myShopCode);
            }

            if (!TextUtils.isEmpty(memberType)) {
                Repro.setStringUserProfile("state", memberType);
            }

            Repro.setIntUserProfile("point", holdingPoint);

            Object[] values = {cognitoUid, customSid, holdingCoin, myShopCode, memberType, holdingPoint};
            UcsCredential.logDebug(values);
        }
        catch (final ParseException e) {
            AppLogger.logError();
        }
    }
}
