/*
 * Keeps the current barcode number, issue and renew times and usability in memory, loading them on
 * construction from the encrypted entry SecureStorage writes, or migrating them once from plain
 * shared preferences. The entry is found under the SHA-256 hex of the key from o.b; its value part
 * is decrypted by SecureStore and parsed as a JSON list of four strings. requestBarcode attaches
 * the view that BarcodeNumberCallback later updates, and clear wipes the secure preferences along
 * with the fields.
 */
package barcode.sdk;

import com.android.volley.Request;

import android.content.Context;

import app.pointcard.barcode.BarcodeFragment;

import com.google.gson.Gson;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;


import security.SecureStore;

import androidx.emoji2.text.o;

public final class BarcodeStore {

    /**
     * Pattern for the server's issue and renew timestamps; this single instance is shared by every
     * store and by BarcodeNumberCallback.
     */
    public static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.JAPAN);
    public final SecureStorage secureStorage;
    public final String key;
    public String barcodeNumber;
    public long issueTime;
    public long renewTime;
    public boolean usable;
    public BarcodeFragment view;

    public BarcodeStore(Context context) {
        this.secureStorage = new SecureStorage(context);
        this.key = o.b(context);
        SecureStore store = this.secureStorage.cipherStore;
        String json;
        try {
            String hashedKey;
            try {
                // The hex format pads the 32-byte digest to 64 characters, matching the key
                // SecureStorage.saveRecord writes under.
                hashedKey = String.format("%064x", new BigInteger(1,
                        MessageDigest.getInstance("SHA-256").digest(this.key.getBytes(Charset.forName("UTF-8")))));
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException("Could not hash key", e);
            }
            String stored = store.prefs.getString(hashedKey, null);
            // A missing entry yields no JSON, which leads to the migration branch.
            if (stored != null) {
                // stored as "<encrypted key>//<encrypted value>"
                json = store.decrypt(stored.split("//")[1]);
            } else {
                json = null;
            }
        } catch (GeneralSecurityException e) {
            // A decryption failure is treated the same as a missing entry.
            json = null;
        }

        BarcodeRecord record;
        if (json != null) {
            try {
                // The list order number, issue time, renew time, usable matches saveRecord; a
                // short list or a non-numeric time throws and the record is discarded.
                ListIterator iterator = ((List) new Gson().fromJson(json, SecureStorage.stringListType)).listIterator();
                String number = (String) iterator.next();
                long issueTime = Long.valueOf((String) iterator.next());
                long renewTime = Long.valueOf((String) iterator.next());
                // Any text other than true, in any letter case, reads as false.
                boolean usable = Boolean.valueOf((String) iterator.next());
                record = new BarcodeRecord(usable, number, renewTime, issueTime);
            } catch (Exception e) {
                record = null;
            }
        } else {
            record = null;
        }

        if (record != null) {
            this.barcodeNumber = record.number;
            this.issueTime = record.issueTime;
            this.renewTime = record.renewTime;
            this.usable = record.usable;
        } else {
            // migrate a barcode kept in plain preferences into the secure storage
            this.barcodeNumber = context.getSharedPreferences(context.getPackageName(), 0).getString(o.b(context) + ".rpc.barcode.number", null);
            // Only a legacy number triggers the copy; missing legacy times default to 0 and
            // usability to true.
            if (this.barcodeNumber != null) {
                this.issueTime = context.getSharedPreferences(context.getPackageName(), 0).getLong(o.b(context) + ".rpc.barcode.issued", 0L);
                this.renewTime = context.getSharedPreferences(context.getPackageName(), 0).getLong(o.b(context) + ".rpc.barcode.renew", 0L);
                this.usable = context.getSharedPreferences(context.getPackageName(), 0).getBoolean(o.b(context) + ".rpc.barcode.usable", true);
                // The legacy values are written to secure storage first, then the four plain keys
                // are removed.
                this.secureStorage.saveRecord(this.key, new BarcodeRecord(this.usable, this.barcodeNumber, this.renewTime, this.issueTime));
                String prefix = o.b(context);
                context.getSharedPreferences(context.getPackageName(), 0).edit().remove(prefix + ".rpc.barcode.number")
                        .remove(prefix + ".rpc.barcode.issued")
                        .remove(prefix + ".rpc.barcode.renew").remove(prefix + ".rpc.barcode.usable").apply();
            }
        }

    }

    public final Request requestBarcode(BarcodeFragment view) {
        // The view must be set before the request, since both callbacks read it when the response
        // arrives.
        this.view = view;
        // The same store backs two callback instances, one as listener and one as error listener.
        return BarcodeSdkStub.instance.requestBarcodeNumber(new BarcodeNumberCallback(this), new BarcodeNumberCallback(this));
    }

    public final void clear() {
        // This removes every entry in the secure preferences, not only this store's key.
        this.secureStorage.cipherStore.prefs.edit().clear().apply();
        this.barcodeNumber = null;
        this.issueTime = 0L;
        this.renewTime = 0L;
        this.usable = false;
    }
}
