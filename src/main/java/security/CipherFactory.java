package security;

import android.content.SharedPreferences;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Makes the AES ciphers and the HMAC of SecureStore. Each key alias has its own random 256-bit
 * AES key; one random HMAC-SHA256 key covers all. The keys are created on first use and kept
 * (Base64) in the key preferences the factory was made with.
 */
public final class CipherFactory {
    public static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    public static final String MAC_ALGORITHM = "HmacSHA256";

    private final SharedPreferences keys;
    private final SecureRandom random = new SecureRandom();

    public CipherFactory(SharedPreferences keys) {
        this.keys = keys;
    }

    private synchronized byte[] key(String name) {
        String stored = keys.getString(name, null);
        if (stored != null) {
            return Base64.decode(stored, Base64.NO_WRAP);
        }
        byte[] key = new byte[32];
        random.nextBytes(key);
        keys.edit().putString(name, Base64.encodeToString(key, Base64.NO_WRAP)).commit();
        return key;
    }

    /** An encrypting cipher under the alias's key, with a fresh random IV. */
    public Cipher createCipher(String alias) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key("aes." + alias), "AES"));
        return cipher;
    }

    /** A decrypting cipher under the alias's key for the given IV. */
    public Cipher createDecipher(String alias, byte[] iv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key("aes." + alias), "AES"), new javax.crypto.spec.IvParameterSpec(iv));
        return cipher;
    }

    public Mac createMac() throws GeneralSecurityException {
        Mac mac = Mac.getInstance(MAC_ALGORITHM);
        mac.init(new SecretKeySpec(key("mac"), MAC_ALGORITHM));
        return mac;
    }
}
