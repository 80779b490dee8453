/*
 * Adapts a CTR-DRBG to the SecureRandom API. nextBytes creates the generator on first use from
 * params and the entropy source, and reseeds it once when a generate call reports failure.
 * generateSeed draws directly from the entropy source. setSeed only forwards to an optional
 * delegate and leaves the generator untouched.
 */
package crypto.random;

import app.http.DialogResultHandler;

import app.tasks.ActivityResultNavigator;

import app.util.BroadcastHelper;

import crypto.cipher.BlockCipherEngine;

import crypto.drbg.CtrDrbg;

import java.security.SecureRandom;

/**
 * {@link java.security.SecureRandom} implementation backed by a {@link crypto.drbg.CtrDrbg CTR-DRBG} instance.
 */
public final class CtrDrbgSecureRandom extends SecureRandom {

    public final SecureRandom delegate;
    public final DialogResultHandler entropySource;
    public final ActivityResultNavigator params;

    public CtrDrbg drbg;

    public CtrDrbgSecureRandom(SecureRandom delegateSource, DialogResultHandler entropySource, ActivityResultNavigator params) {
        this.delegate = delegateSource;
        this.entropySource = entropySource;
        this.params = params;
    }

    @Override
    public byte[] generateSeed(int bytes) {
        final byte[] out = new byte[bytes];
        final DialogResultHandler source = this.entropySource;
        final int entropy = source.position;
        // position is the entropy, in bits, that one source call yields. Example: 32 bytes with
        // 128 bits per call takes the loop and copies 16 bytes from each of two calls.
        if (bytes * 8 <= entropy)
            // Source provides enough entropy in one call
            System.arraycopy(source.generateSeed(), 0, out, 0, bytes);
        else {
            // Source provides less entropy than required
            final int entropyInBytes = entropy / 8;
            for (int p = 0; p < bytes; p += entropyInBytes) {
                final byte[] s = source.generateSeed();
                if (s.length <= bytes - p)
                    System.arraycopy(s, 0, out, p, s.length);
                else System.arraycopy(s, 0, out, p, bytes - p);
            }
        }
        return out;
    }

    @Override
    public String getAlgorithm() {
        final ActivityResultNavigator params = this.params;
        final BlockCipherEngine cipher = (BlockCipherEngine) params.cipher;
        // Example: a cipher named AES with key size 256 gives CTR-DRBG-AES256.
        return "CTR-DRBG-" + cipher.getName() + params.keySize;
    }

    @Override
    public synchronized void nextBytes(byte[] bytes) {
        // Create DRBG
        if (this.drbg == null) this.drbg = this.params.createDrbg(this.entropySource);

        // Generate
        int result = this.drbg.generate(bytes);
        // A negative result triggers a reseed, which needs at least ceil(securityStrength / 8)
        // bytes, for example 32 bytes for strength 256. The reseed derives seedLength bytes,
        // updates key and value, and resets the counter to 1 before generating again.
        if (result < 0) {
            // Reseed
            final CtrDrbg drbg = this.drbg;
            final byte[] reseedEntropy = drbg.entropySource.generateSeed();
            if (reseedEntropy.length < (drbg.securityStrength + 7) / 8) throw new IllegalStateException("Insufficient entropy provided by entropy source");
            final byte[] entropyInput = BroadcastHelper.copyBytes(reseedEntropy);
            final byte[] personalizedEntropy = drbg.derive(entropyInput, drbg.seedLength);
            drbg.update(personalizedEntropy, drbg.key, drbg.value);
            drbg.reseedCounter = 1;

            // Generate
            this.drbg.generate(bytes);
        }
    }

    @Override
    public synchronized void setSeed(byte[] seed) {
        final SecureRandom delegate = this.delegate;
        // With a null delegate, setSeed does nothing.
        if (delegate != null) delegate.setSeed(seed);
    }

    @Override
    public synchronized void setSeed(long seed) {
        final SecureRandom delegate = this.delegate;
        if (delegate != null) delegate.setSeed(seed);
    }

}
