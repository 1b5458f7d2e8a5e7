/*
 * Opens a packaged asset as a stream through the class loader, taking the asset name from the part
 * of the path after the asset prefix.
 */
package io.dcloud.common.adapter.util;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class PlatformUtil {

    private static final String ASSET_PREFIX = "/android_asset/";

    /**
     * 打开 APK 中 assets 下的资源，path 中 /android_asset/ 之后的部分为资源名。
     * APK 在应用的类路径上，因此通过类加载器读取 assets/资源名。
     */
    public static InputStream getInputStream(String path, int type) throws FileNotFoundException {
        int index = path.indexOf(ASSET_PREFIX);
        String name = index >= 0 ? path.substring(index + ASSET_PREFIX.length()) : path;
        InputStream is = PlatformUtil.class.getClassLoader().getResourceAsStream("assets/" + name);
        if (is == null) {
            throw new FileNotFoundException(path);
        }
        return is;
    }
}
