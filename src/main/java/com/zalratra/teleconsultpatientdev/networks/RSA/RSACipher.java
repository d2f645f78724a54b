/*
 * Encrypts short strings with RSA using OAEP padding (SHA-1 with MGF1) and returns the result
 * Base64-encoded. It also turns PEM-style public-key text read from an asset into a PublicKey.
 * Construction generates a fresh 2048-bit key pair, and its public half becomes the default key
 * for encrypt. A PublicKey passed as a second argument to encrypt is used instead, such as one
 * that stringToPublicKey builds from readFileKey's text.
 */
package com.zalratra.teleconsultpatientdev.networks.RSA;

import android.content.Context;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RSACipher {
    KeyPairGenerator keyPairGenerator;
    KeyPair keyPair;
    PublicKey publicKey;
    Cipher cipher;
    /**
     * encrypt overwrites cipher and encryptedBytes on every call, so concurrent calls on one
     * instance would interfere.
     */
    byte[] encryptedBytes;

    public RSACipher() throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        generateKeyPair();
    }

    private void generateKeyPair() throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        keyPairGenerator = KeyPairGenerator.getInstance("RSA");
        keyPairGenerator.initialize(2048);
        keyPair = keyPairGenerator.genKeyPair();
        publicKey = keyPair.getPublic();
        keyPair.getPrivate();
    }
    /**
     * strings[0] must be a String, and strings[1], when present, must be a PublicKey. Any further
     * arguments are ignored. An empty call throws ArrayIndexOutOfBoundsException, and a wrong type
     * throws ClassCastException. With OAEP SHA-1 on a 2048-bit key, the UTF-8 plaintext can be at
     * most 256 − 2·20 − 2 = 214 bytes; longer input makes doFinal throw.
     */
    public String encrypt(Object... strings) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, ArrayIndexOutOfBoundsException {
        String plainText = (String) strings[0];
        PublicKey novaPublicKey = publicKey;
        if (strings.length != 1) {
            novaPublicKey = (PublicKey) strings[1];
        }
        cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA1AndMGF1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, novaPublicKey);
        encryptedBytes = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        // The 256-byte ciphertext becomes 344 Base64 characters. Base64.DEFAULT also inserts line
        // breaks and a trailing newline.
        return Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
    }

    /**
     * Removes the PEM markers, then decodes the Base64 body as an X.509 SubjectPublicKeyInfo. A
     * body that is not valid key data makes this return null. Base64 that cannot be decoded throws
     * IllegalArgumentException, which is not caught here.
     */
    public static PublicKey stringToPublicKey(String publicKeyString) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        if (publicKeyString.contains("-----BEGIN PUBLIC KEY-----") || publicKeyString.contains("-----END PUBLIC KEY-----")) {
            publicKeyString = publicKeyString.replace("-----BEGIN PUBLIC KEY-----", "");
            publicKeyString = publicKeyString.replace("-----END PUBLIC KEY-----", "");
        }
        try {
            byte[] publicKeyBytes = Base64.decode(publicKeyString, Base64.DEFAULT);
            X509EncodedKeySpec spec = new X509EncodedKeySpec(publicKeyBytes);
            KeyFactory factory = KeyFactory.getInstance("RSA");
            return factory.generatePublic(spec);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Joins the asset's lines with the line breaks dropped, so a PEM file becomes the markers plus
     * one Base64 run that stringToPublicKey can strip and decode. If reading fails, the method
     * returns whatever was read before the failure. That is an empty string when the file cannot
     * be opened.
     */
    public static String readFileKey(Context context) {
        String key = "";
        try {
            BufferedReader objReader = new BufferedReader(new InputStreamReader(context.getAssets().open("public_key/public.key")));
            String strCurrentLine;
            while ((strCurrentLine = objReader.readLine()) != null) {
                key += strCurrentLine;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return key;
    }
}
