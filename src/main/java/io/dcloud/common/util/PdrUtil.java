/*
 * Cuts a URL-like string at its first '?' or '#', dropping the query or fragment; a string without
 * the mark comes back unchanged.
 */
package io.dcloud.common.util;

public class PdrUtil {

    // 去除 ? 之后的参数
    public static String stripQuery(String str) {
        int index = str.indexOf('?');
        return index >= 0 ? str.substring(0, index) : str;
    }

    // 去除 # 之后的锚点
    public static String stripAnchor(String str) {
        int index = str.indexOf('#');
        return index >= 0 ? str.substring(0, index) : str;
    }
}
