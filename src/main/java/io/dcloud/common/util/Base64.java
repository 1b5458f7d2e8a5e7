package io.dcloud.common.util;

import java.nio.charset.StandardCharsets;

public class Base64 {

    /**
     * 解码 Base64 文本为字符串。
     * urlSafe 为 true 时使用 URL 安全字母表；lineLength 大于 0 时文本按该长度换行，解码前去掉换行。
     */
    public static String decodeString(String text, boolean urlSafe, int lineLength) {
        if (lineLength > 0) {
            // The JDK decoders reject line breaks, so they go first; malformed text throws
            // IllegalArgumentException.
            text = text.replace("\r", "").replace("\n", "");
        }
        java.util.Base64.Decoder decoder = urlSafe ? java.util.Base64.getUrlDecoder() : java.util.Base64.getDecoder();
        return new String(decoder.decode(text), StandardCharsets.UTF_8);
    }
}
