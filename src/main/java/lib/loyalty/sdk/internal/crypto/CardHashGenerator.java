package lib.loyalty.sdk.internal.crypto;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes a card number with a MessageDigest algorithm ("SHA-256", ...), salted with the
 * application's package name so the stored hash is bound to this app.
 */
public final class CardHashGenerator {

    private final String algorithm;

    public CardHashGenerator(String algorithm) {
        this.algorithm = algorithm;
    }

    /**
     * The lower-case hex digest, or null when the algorithm is unknown or there is no number.
     */
    public String generate(Context context, String cardNumber) {
        if (cardNumber == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            digest.update(context.getPackageName().getBytes(StandardCharsets.UTF_8));
            byte[] hash = digest.digest(cardNumber.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException | RuntimeException e) {
            return null;
        }
    }
}
