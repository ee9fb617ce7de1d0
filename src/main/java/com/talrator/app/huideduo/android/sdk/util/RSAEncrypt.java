/*
 * RSA helpers working on X.509-encoded public keys. publicKey builds the key, and doFinal splits
 * the input into chunks sized from the key modulus, then joins each chunk's output.
 * encryptByPublic takes and returns Base64 text and turns errors into an empty string.
 * decryptByRSA1 works on raw bytes and lets exceptions propagate.
 */
package com.talrator.app.huideduo.android.sdk.util;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA（RSA/ECB/PKCS1Padding）公钥加密与公钥解密（服务端用私钥加密的数据），按密钥长度分段处理。
 */
public class RSAEncrypt {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * 用 Base64 公钥加密 data，返回 Base64 文本；失败时返回空字符串。
     */
    public static String encryptByPublic(String data, String publicKey) {
        try {
            RSAPublicKey key = publicKey(Base64Util.decode(publicKey));
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // PKCS#1 padding takes 11 bytes per block, so a 1024-bit key allows 128 - 11 = 117
            // plaintext bytes; 300 bytes become chunks of 117, 117 and 66, giving 384 output
            // bytes.
            int block = key.getModulus().bitLength() / 8 - 11;
            return Base64Util.encode(doFinal(cipher, data.getBytes(StandardCharsets.UTF_8), block));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 用公钥（X.509 编码）解密 data。
     */
    public static byte[] decryptByRSA1(byte[] publicKey, byte[] data) throws Exception {
        RSAPublicKey key = publicKey(publicKey);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key);
        // Ciphertext blocks are a full modulus long, e.g. 128 bytes for a 1024-bit key.
        return doFinal(cipher, data, key.getModulus().bitLength() / 8);
    }

    private static RSAPublicKey publicKey(byte[] encoded) throws Exception {
        return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
    }

    private static byte[] doFinal(Cipher cipher, byte[] data, int block) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Empty data skips the loop and returns an empty array; each doFinal resets the cipher, so
        // it can be reused for the next chunk.
        for (int offset = 0; offset < data.length; offset += block) {
            out.write(cipher.doFinal(data, offset, Math.min(block, data.length - offset)));
        }
        return out.toByteArray();
    }
}
