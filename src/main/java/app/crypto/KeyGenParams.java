package app.crypto;

import java.security.SecureRandom;

/**
 * Entropy source settings of the CTR-DRBG random (CtrDrbgSecureRandom): the SecureRandom the seed
 * bytes are drawn from.
 */
public final class KeyGenParams {
    public SecureRandom random;
}
