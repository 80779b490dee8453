/*
 * Serializes a BarcodeRecord to a JSON list of four strings, in the order number, issue time,
 * renew time, usable, and stores it in SecureStore's preferences under the SHA-256 hex of the key.
 * Both the key and the JSON are encrypted with ciphers from SecureStore's factory for the store's
 * key alias, each paired with a MAC over its IV and ciphertext. BarcodeStore reads the entry back
 * by splitting on the double slash and decrypting the second part.
 */
package barcode.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;

import security.CipherFactory;
import security.SecureStore;

public final class SecureStorage {

    /**
     * Gson needs this captured List<String> type to parse the stored JSON back.
     */
    public static final Type stringListType = (new StringListTypeToken()).getType();
    public final SecureStore cipherStore;

    public final void saveRecord(String key, BarcodeRecord record) {
        Gson gson = new Gson();
        String issueTime = Long.toString(record.issueTime);
        String renewTime = Long.toString(record.renewTime);
        String usable = Boolean.toString(record.usable);
        // The numbers and the flag are stored as strings, so the reader parses them back with
        // Long.valueOf and Boolean.valueOf.
        String json = gson.toJson(Arrays.asList(record.number, issueTime, renewTime, usable));
        SecureStore store = this.cipherStore;
        String alias = store.keyAlias;

        String hashedKey;
        try {
            hashedKey = String.format("%064x",
                    new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(key.getBytes(Charset.forName("UTF-8")))));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Could not hash key", e);
        }

        SharedPreferences prefs = store.prefs;
        try {
            SharedPreferences.Editor editor;
            if (json == null) {
                editor = prefs.edit().remove(hashedKey);
            } else {
                SharedPreferences.Editor edit = prefs.edit();
                CipherFactory factory = SecureStore.cipherFactory;
                // each part is stored as "<iv>/<ciphertext>/<mac>"
                Cipher keyCipher = factory.createCipher(alias);
                byte[] encryptedKey = keyCipher.doFinal(key.getBytes(Charset.forName("UTF-8")));
                // The IV is taken from the cipher that encrypted the key, and the MAC is fed the
                // IV and then the ciphertext.
                byte[] keyIv = keyCipher.getIV();
                Mac keyMac = factory.createMac();
                keyMac.update(keyIv);
                byte[] keyTag = keyMac.doFinal(encryptedKey);
                // Flag 11 is URL_SAFE (8), NO_WRAP (2) and NO_PADDING (1), giving single-line text
                // without '/' or '=', so the '/' and '//' separators stay unambiguous.
                String storedKey = Base64.encodeToString(keyIv, 11) + "/" + Base64.encodeToString(encryptedKey, 11) + "/"
                        + Base64.encodeToString(keyTag, 11);
                // The value gets its own cipher and MAC, encrypted and tagged the same way as the
                // key.
                Cipher valueCipher = factory.createCipher(alias);
                byte[] encryptedValue = valueCipher.doFinal(json.getBytes(Charset.forName("UTF-8")));
                byte[] valueIv = valueCipher.getIV();
                Mac valueMac = factory.createMac();
                valueMac.update(valueIv);
                byte[] valueTag = valueMac.doFinal(encryptedValue);
                String storedValue = Base64.encodeToString(valueIv, 11) + "/" + Base64.encodeToString(encryptedValue, 11) + "/"
                        + Base64.encodeToString(valueTag, 11);
                editor = edit.putString(hashedKey, storedKey + "//" + storedValue);
            }
            editor.apply();
        } catch (GeneralSecurityException e) {
            return;
        }
    }

    public SecureStorage(Context context) {
        this.cipherStore = new SecureStore(context);
    }
}
