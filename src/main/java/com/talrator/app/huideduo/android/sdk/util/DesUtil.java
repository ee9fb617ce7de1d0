/*
 * DES string encryption for request and reply payloads. Both directions build the key with
 * secretKey. encode carries the ciphertext as Base64 and decode reverses that. Any failure,
 * including a null key, is logged and returns an empty string instead of throwing.
 */
package com.talrator.app.huideduo.android.sdk.util;

import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES 加解密（DES/ECB/PKCS5Padding）：密钥取 key 的前 8 个字节（不足补 0），密文为 Base64 文本。
 */
public class DesUtil {

    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";

    public static String encode(String key, String data) {
        try {
            // A new Cipher is created per call, so concurrent calls share no cipher state.
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(key));
            return Base64Util.encode(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            Log.e("DesUtil", "encode failed", e);
            return "";
        }
    }

    /**
     * 解密失败（密钥不对、不是密文）时返回空字符串。
     */
    public static String decode(String key, String data) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKey(key));
            return new String(cipher.doFinal(Base64Util.decode(data)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.e("DesUtil", "decode failed", e);
            return "";
        }
    }

    /**
     * 用登录时保存的密钥解密。
     */
    public static String decode(String data) {
        return decode(StringUtils.getKey(), data);
    }

    private static SecretKeySpec secretKey(String key) {
        // The key's UTF-8 bytes are cut or zero-padded to 8, e.g. "abcdefghij" uses "abcdefgh", so
        // keys sharing those 8 bytes encrypt identically.
        return new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 8), "DES");
    }
}
