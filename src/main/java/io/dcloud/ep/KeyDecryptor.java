/*
 * First-layer decryption with AES/ECB/PKCS5Padding, keyed by the UTF-8 bytes of a built-in key
 * string; unlike the second layer, it lets exceptions reach the caller.
 */
package io.dcloud.ep;

import java.nio.charset.StandardCharsets;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 第一层解密：AES/ECB/PKCS5Padding。
 */
class KeyDecryptor {

    // 由内置密钥文本生成 AES 密钥
    static Key createKey(String keyText) {
        return new SecretKeySpec(keyText.getBytes(StandardCharsets.UTF_8), "AES");
    }

    static byte[] decrypt(byte[] data, Key key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return cipher.doFinal(data);
    }
}
