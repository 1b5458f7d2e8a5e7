/*
 * Second-layer decryption that decodes Base64 text and AES/CBC-decrypts it with a key and IV given
 * as strings; any failure inside the byte-level decrypt comes back as null.
 */
package io.dcloud.ep;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 第二层解密：AES/CBC/PKCS5Padding。
 */
class ContentDecryptor {

    // 字节转 Base64 文本
    static String toBase64(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    // 解码 Base64 文本并解密为 UTF-8 字符串，失败返回 null
    static String decrypt(String text, String key, String iv) {
        byte[] data = decrypt(Base64.getDecoder().decode(text), key, iv);
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    // 解密，失败返回 null
    static byte[] decrypt(byte[] data, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Key and IV are the UTF-8 bytes of the strings, so a 16-character ASCII key gives
            // AES-128 and the IV must also encode to 16 bytes; a wrong length throws and yields
            // null.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }
}
