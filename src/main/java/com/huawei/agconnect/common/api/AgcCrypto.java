/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using a hex root key
 * fetched from RootKeyProvider on every call. encrypt draws a fresh 16-byte IV and encrypts the
 * UTF-8 text. It then hex-encodes both the IV and the cipher text and interleaves them into one
 * string. decrypt cuts that string apart at the same fixed offsets and reverses the steps. Every
 * failure is logged and yields an empty string rather than an exception, and get() hands out one
 * shared instance.
 */
package com.huawei.agconnect.common.api;

import android.text.TextUtils;

import com.huawei.agconnect.datastore.annotation.ICrypto;

import common.agclog.CryptoLog;
import common.codec.HexUtil;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AgcCrypto implements ICrypto {
    private static final String TAG = "AesCbc";

    /**
     * Shared instance returned by get(); the class keeps no fields of its own, so one instance can
     * serve all callers.
     */
    public static final AgcCrypto instance = new AgcCrypto();

    public static ICrypto get() {
        return instance;
    }

    /**
     * Read anew on each encrypt or decrypt call, so a changed root key applies from the next call;
     * it must be hex text that decodes to at least 16 bytes.
     */
    public String getKey() {
        return RootKeyProvider.INSTANCE.getRootKey();
    }

    @Override
    public String encrypt(String content) {
        String iv = "";
        String data = "";
        String encryptAes = "";
        String key = getKey();
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(key)) {
            CryptoLog.log(TAG, "cbc encrypt param is not right");
            return encryptAes;
        }

        byte[] keyByte = HexUtil.decode(key);
        // AES itself accepts only 16, 24 or 32 key bytes, so other lengths of 16 or more pass this
        // check but make cipher.init throw later, which is logged and ends in an empty result.
        if (keyByte.length < 16) {
            CryptoLog.log(TAG, "key length is not right");
            return encryptAes;
        }

        if (!TextUtils.isEmpty(content) && keyByte.length >= 16) {
            byte[] ivBts = null;
            try {
                SecureRandom random = new SecureRandom();
                ivBts = new byte[16];
                random.nextBytes(ivBts);
            } catch (Exception e) {
                CryptoLog.log("EncryptUtil", "generate secure random error" + e.getMessage(), true);
                // With a zero-length IV, encryptData rejects its parameters and returns empty
                // bytes, so encrypt returns an empty string.
                ivBts = new byte[0];
            }
            byte[] encrypted = encryptData(content, ivBts, keyByte);
            // encryptData reports every failure as an empty array rather than null, so the length
            // test is what catches errors.
            if (encrypted == null || encrypted.length == 0) {
                return encryptAes;
            }

            iv = HexUtil.encode(ivBts);
            data = HexUtil.encode(encrypted);
            if (!TextUtils.isEmpty(iv) && !TextUtils.isEmpty(data)) {
                // interleave the hex cipher text with the hex IV
                try {
                    // The IV hex is always 32 characters and the cipher text hex at least 32, so
                    // every substring is in range. Layout: data 0-6, IV 0-6, data 6-10, IV 6-16,
                    // data 10-16, IV 16-32, then the rest of the data. For a 1-byte input, 16
                    // padded bytes give 32 data characters and a 64-character result. decrypt
                    // depends on these exact offsets.
                    encryptAes = data.substring(0, 6) + iv.substring(0, 6)
                        + data.substring(6, 10) + iv.substring(6, 16)
                        + data.substring(10, 16) + iv.substring(16)
                        + data.substring(16);
                } catch (Exception e) {
                    CryptoLog.log(TAG, "mix exception: " + e.getMessage());
                }
            }
        } else {
            CryptoLog.log(TAG, "cbc encrypt param is not right");
        }
        return encryptAes;
    }

    /**
     * Returns the raw cipher text. It returns an empty array when the text is empty, when the key
     * or IV is shorter than 16 bytes, or when the cipher throws.
     */
    private byte[] encryptData(String content, byte[] iv, byte[] keyByte) {
        String encryptAes = "";
        if (!TextUtils.isEmpty(content) && keyByte.length >= 16 && iv.length >= 16) {
            try {
                Key key = new SecretKeySpec(keyByte, "AES");
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                IvParameterSpec param = new IvParameterSpec(iv);
                cipher.init(Cipher.ENCRYPT_MODE, key, param);
                byte[] cryptograph = cipher.doFinal(content.getBytes("UTF-8"));
                return cryptograph;
            } catch (GeneralSecurityException | UnsupportedEncodingException e) {
                CryptoLog.log(TAG, " cbc encrypt data error" + e.getMessage());
            }
        } else {
            CryptoLog.log(TAG, "cbc encrypt param is not right");
        }
        return encryptAes.getBytes();
    }

    /**
     * Mirror of encryptData, except that content is hex cipher text decoded before decryption; a
     * wrong key or altered text normally fails the padding check and yields an empty array.
     */
    private byte[] decryptData(String content, byte[] iv, byte[] keyByte) {
        String encryptAes = "";
        if (!TextUtils.isEmpty(content) && keyByte.length >= 16 && iv.length >= 16) {
            try {
                Key key = new SecretKeySpec(keyByte, "AES");
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                IvParameterSpec param = new IvParameterSpec(iv);
                cipher.init(Cipher.DECRYPT_MODE, key, param);
                byte[] plain = cipher.doFinal(HexUtil.decode(content));
                return plain;
            } catch (GeneralSecurityException e) {
                CryptoLog.log(TAG, " cbc decrypt data error" + e.getMessage());
            }
        } else {
            CryptoLog.log(TAG, "cbc decrypt param is not right");
        }
        return encryptAes.getBytes();
    }

    @Override
    public String decrypt(String content) {
        String iv = "";
        String encryptAes = "";
        String key = getKey();
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(key)) {
            CryptoLog.log(TAG, "content or key is null");
            return encryptAes;
        }
        byte[] keyByte = HexUtil.decode(key);
        if (keyByte.length < 16) {
            CryptoLog.log(TAG, "key length is not right");
            return encryptAes;
        }
        if (!TextUtils.isEmpty(content) && keyByte.length >= 16) {
            // split the mixed string back into the IV and the cipher text
            try {
                if (!TextUtils.isEmpty(content)) {
                    // IV characters sit at 6-12, 16-26 and 32-48 of the mixed string, which
                    // rebuilds the 32 hex digits of the 16-byte IV. Input shorter than 48
                    // characters throws here, leaves iv empty, and decrypt returns an empty
                    // string.
                    iv = content.substring(6, 12) + content.substring(16, 26) + content.substring(32, 48);
                }
            } catch (Exception e) {
                CryptoLog.log(TAG, "getIv exception : " + e.getMessage());
            }
            try {
                if (!TextUtils.isEmpty(content)) {
                    // The remaining four pieces rejoin the cipher text hex in its original order.
                    encryptAes =
                        content.substring(0, 6) + content.substring(12, 16)
                        + content.substring(26, 32) + content.substring(48);
                }
            } catch (Exception e) {
                CryptoLog.log(TAG, "get encryptword exception : " + e.getMessage());
            }

            if (TextUtils.isEmpty(iv) || TextUtils.isEmpty(encryptAes)) {
                CryptoLog.log(TAG, "ivParameter or encrypedWord is null");
                return "";
            }
            byte[] ivParameter = HexUtil.decode(iv);
            byte[] plain = decryptData(encryptAes, ivParameter, keyByte);
            try {
                // An empty array from a failed decryptData becomes an empty string here as well.
                encryptAes = new String(plain, "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                CryptoLog.log(TAG, " cbc decrypt data error" + ex.getMessage());
                return "";
            }
        }
        return encryptAes;
    }
}
