package io.dcloud.ep;

import android.content.Context;

/**
 * 内置密钥。
 */
class BuiltInKeys {

    // 内置密钥表，用于解开第一层加密的密钥
    private static final String[] KEYS = {"reFEYPmjBgUmLKOw", "itK3MuVQdHIANxu8"};

    // 第二层解密用的 16 位 IV，URL 安全的 Base64 文本
    private static final String IV = "bXZabDF5SGVQenYxQUVwWQ==";

    // 获取索引 index 处的内置密钥
    static String getKey(Context context, byte index) {
        // index must be 0 or 1; anything else throws ArrayIndexOutOfBoundsException.
        return KEYS[index];
    }

    static String getIvBase64() {
        return IV;
    }
}
