/*
 * Turns a Base64 PKCS#8 key into a PrivateKey and signs or checks bytes with SHA256withRSA.
 * Callers convert signatures to and from Base64 with the helpers here.
 */
package org.talvefen.company.unionpay.paySdk;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

/**
 * RSA2(SHA256withRSA)签名与验签, Base64编解码
 */
public class SecureUtil {

    private static final String SHA256_WITH_RSA = "SHA256withRSA";

    /**
     * @param privateKey Base64编码的PKCS#8 RSA私钥
     */
    public static PrivateKey getPrivate(String privateKey) throws Exception {
        // The MIME decoder skips line breaks and other characters outside the Base64 alphabet, so
        // a key with wrapped lines still decodes.
        byte[] bytes = Base64.getMimeDecoder().decode(privateKey);
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(bytes));
    }

    public static byte[] signBySoft256(PrivateKey privateKey, byte[] data) throws Exception {
        Signature signature = Signature.getInstance(SHA256_WITH_RSA);
        signature.initSign(privateKey);
        signature.update(data);
        return signature.sign();
    }

    /**
     * Takes the key, then the signature, then the data. A signature that is badly encoded may
     * throw instead of returning false.
     */
    public static boolean validateSignBySoft256(PublicKey publicKey, byte[] sign, byte[] data) throws Exception {
        Signature signature = Signature.getInstance(SHA256_WITH_RSA);
        signature.initVerify(publicKey);
        signature.update(data);
        return signature.verify(sign);
    }

    /**
     * Encodes without line breaks, while base64Decode also accepts wrapped input.
     */
    public static byte[] base64Encode(byte[] data) {
        return Base64.getEncoder().encode(data);
    }

    public static byte[] base64Decode(byte[] data) {
        return Base64.getMimeDecoder().decode(data);
    }
}
