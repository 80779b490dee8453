package security;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Mac;

/**
 * The encrypted preferences of the partner barcode SDK. Each stored part is
 * "&lt;iv&gt;/&lt;ciphertext&gt;/&lt;mac&gt;" (URL-safe Base64 without padding), the MAC covering
 * the IV and then the ciphertext.
 */
public final class SecureStore {
    /** Base64 flags of the stored parts: URL_SAFE | NO_WRAP | NO_PADDING. */
    public static final int BASE64_FLAGS = 11;

    public static CipherFactory cipherFactory;

    public final SharedPreferences prefs;
    public final String keyAlias;

    public SecureStore(Context context) {
        this.prefs = context.getSharedPreferences(context.getPackageName() + ".rpc.secure", Context.MODE_PRIVATE);
        this.keyAlias = context.getPackageName() + ".rpc.barcode";
        synchronized (SecureStore.class) {
            if (cipherFactory == null) {
                cipherFactory = new CipherFactory(context.getSharedPreferences(context.getPackageName() + ".rpc.keys", Context.MODE_PRIVATE));
            }
        }
    }

    /** The text of one stored part; throws when the MAC does not match or the part is malformed. */
    public String decrypt(String part) throws GeneralSecurityException {
        String[] pieces = part.split("/");
        if (pieces.length != 3) {
            throw new GeneralSecurityException("malformed stored value");
        }
        byte[] iv = Base64.decode(pieces[0], BASE64_FLAGS);
        byte[] encrypted = Base64.decode(pieces[1], BASE64_FLAGS);
        byte[] tag = Base64.decode(pieces[2], BASE64_FLAGS);
        Mac mac = cipherFactory.createMac();
        mac.update(iv);
        if (!MessageDigest.isEqual(mac.doFinal(encrypted), tag)) {
            throw new GeneralSecurityException("stored value was changed");
        }
        byte[] plain = cipherFactory.createDecipher(keyAlias, iv).doFinal(encrypted);
        return new String(plain, Charset.forName("UTF-8"));
    }
}
