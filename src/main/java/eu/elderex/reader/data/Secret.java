/*
 * Encrypts and decrypts strings with an AES-GCM key kept in the Android Keystore under one fixed
 * alias, creating that key on first use. encrypt emits Base64 of the random IV followed by the
 * ciphertext and tag, and decrypt splits that layout apart again. Both map empty input to an empty
 * string. Both also catch any failure, log a warning and return an empty string, so callers cannot
 * tell a failure from empty input.
 */
package eu.elderex.reader.data;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;

import unnamed.FailedResult;
import unnamed.Results;

public final class Secret {
    /**
     * Single shared instance; the class keeps no state, because the key is looked up in the
     * keystore on each call.
     */
    public static final Secret INSTANCE = new Secret();

    private Secret() {
    }

    /**
     * Loads the keystore on every call and returns the stored key when the alias holds a
     * secret-key entry. Otherwise it generates a new key under that alias, so the first encryption
     * creates it.
     */
    private final SecretKey key() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        KeyStore.Entry entry = keyStore.getEntry("ncsk-reader-account", null);
        KeyStore.SecretKeyEntry existingKey = null;
        if (entry instanceof KeyStore.SecretKeyEntry) {
            existingKey = (KeyStore.SecretKeyEntry) entry;
        }
        if (existingKey != null) {
            return existingKey.getSecretKey();
        }
        KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // GCM with no padding and a 256-bit key.
        generator.init(new KeyGenParameterSpec.Builder("ncsk-reader-account", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build());
        return generator.generateKey();
    }

    public final String decrypt(String source) {
        if (source.length() == 0) {
            return "";
        }
        Object result;
        try {
            // NO_WRAP, matching encrypt.
            byte[] cipherWithIv = Base64.decode(source, Base64.NO_WRAP);
            // Input of 12 bytes or fewer has no ciphertext past the IV and yields an empty string.
            // Example: a 44-character string decodes to 33 bytes, leaving 21 bytes of ciphertext
            // and tag, which open to 5 bytes of text.
            if (cipherWithIv.length <= 12) return "";
            // The first 12 bytes are the GCM IV, the rest is the ciphertext.
            byte[] iv = ArraysKt.copyOfRange(cipherWithIv, 0, 12);
            byte[] cipherText = ArraysKt.copyOfRange(cipherWithIv, 12, cipherWithIv.length);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The tag is 128 bits.
            cipher.init(Cipher.DECRYPT_MODE, this.key(), new GCMParameterSpec(128, iv));
            // doFinal checks the tag, so altered data or a different key throws here and ends in
            // the catch.
            byte[] plain = cipher.doFinal(cipherText);
            result = new String(plain, Charsets.UTF_8);
        }
        catch (Throwable throwable) {
            result = new FailedResult(throwable);
        }
        // A null exception from Results.exceptionOf means result holds the String.
        Throwable error = Results.exceptionOf(result);
        if (error == null) {
            return (String) result;
        }
        Log.w("Secret", "could not decrypt the password", error);
        return "";
    }

    public final String encrypt(String plaintext) {
        if (plaintext.length() == 0) {
            return "";
        }
        Object result;
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // No IV is passed, so the cipher picks a fresh one per call.
            // Example: 5 bytes of text give 12 IV + 5 + 16 tag = 33 bytes, 44 Base64 characters.
            cipher.init(Cipher.ENCRYPT_MODE, this.key());
            // The IV must be read after init, because init is what picks it.
            byte[] iv = cipher.getIV();
            byte[] bytes = plaintext.getBytes(Charsets.UTF_8);
            byte[] cipherText = cipher.doFinal(bytes);
            // Stored as IV followed by the ciphertext.
            byte[] combined = Arrays.copyOf(iv, iv.length + cipherText.length);
            System.arraycopy(cipherText, 0, combined, iv.length, cipherText.length);
            result = Base64.encodeToString(combined, Base64.NO_WRAP);
        }
        catch (Throwable throwable) {
            result = new FailedResult(throwable);
        }
        Throwable error = Results.exceptionOf(result);
        if (error == null) {
            return (String) result;
        }
        Log.w("Secret", "could not encrypt the password", error);
        return "";
    }
}
