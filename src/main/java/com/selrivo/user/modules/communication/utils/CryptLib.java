package com.selrivo.user.modules.communication.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptLib {

    // cipher instance.
    public Cipher cipher;
    // 256 bit key
    public byte[] key;
    // 16 bytes for initialization vector
    public byte[] iv;

    public CryptLib() throws NoSuchAlgorithmException, NoSuchPaddingException {
        super();
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        key = new byte[32]; // 256 bit key space
        iv = new byte[16]; // 16 bytes IV
    }

    /**
     * Decrypts Base64 encoded AES/CBC cipher text.
     *
     * @param encryptedText
     *            the Base64 encoded encrypted string.
     * @param myKey
     *            key, its UTF-8 bytes are copied into the 32 byte key buffer (longer keys are cut).
     * @param myIV
     *            initialization vector, its UTF-8 bytes are copied into the 16 byte IV buffer
     *            (longer values are cut).
     * @return the decrypted String
     */
    public String decrypt(final String encryptedText, final String myKey,
                          final String myIV) throws InvalidKeyException,
            UnsupportedEncodingException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        EncryptMode mode = EncryptMode.DECRYPT;

        int len = myKey.getBytes(StandardCharsets.UTF_8).length;

        // if key length is < blockSize then make them equal. Else trim key and make it equal.
        if (myKey.getBytes(StandardCharsets.UTF_8).length > key.length)
            len = key.length;

        int ivLenght = myIV.getBytes(StandardCharsets.UTF_8).length;

        if (myIV.getBytes(StandardCharsets.UTF_8).length > iv.length)
            ivLenght = iv.length;

        Arrays.fill(key, (byte) 0);
        Arrays.fill(iv, (byte) 0);
        System.arraycopy(myKey.getBytes(StandardCharsets.UTF_8), 0, key, 0, len);
        System.arraycopy(myIV.getBytes(StandardCharsets.UTF_8), 0, iv, 0, ivLenght);
        final SecretKeySpec newKey = new SecretKeySpec(key, "AES");
        final IvParameterSpec ivSpec = new IvParameterSpec(iv);

        String encryptedText2;
        if (mode.equals(EncryptMode.ENCRYPT)) {
            cipher.init(Cipher.ENCRYPT_MODE, newKey, ivSpec);
            encryptedText2 = Base64.encodeToString(cipher.doFinal(encryptedText.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } else {
            encryptedText2 = "";
        }
        if (mode.equals(EncryptMode.DECRYPT)) {
            cipher.init(Cipher.DECRYPT_MODE, newKey, ivSpec);

            byte[] cipherText = Base64.decode(encryptedText.getBytes(), Base64.DEFAULT);

            byte[] decryptedBytes = cipher.doFinal(cipherText);

            encryptedText2 = new String(decryptedBytes);
        }
        return encryptedText2;
    }

    /**
     * encryption mode enumeration
     */
    public enum EncryptMode {
        ENCRYPT, DECRYPT;
    }

    /**
     * Generates the SHA-256 hash of the input string as lower case hex,
     * cut to at most {@code length} characters.
     */
    public static String sha256Hex(String text, int length) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(text.getBytes(StandardCharsets.UTF_8));
        byte[] digest = md.digest();
        StringBuffer hexString = new StringBuffer();

        for (byte aDigest : digest) {
            // 0xFF gives the unsigned value of the byte
            String hex = Integer.toHexString(0xFF & aDigest);
            if (hex.length() == 1) {
                // pad single digits with a leading zero
                hexString.append('0');
            }
            hexString.append(hex);
        }

        return (length > hexString.toString().length() ? hexString.toString() : hexString.toString().substring(0, length));
    }

}
