/*
 * Maps a resource path to its part relative to an app's www directory, and detects and relocates
 * relative paths that fall under the wap2app template directory.
 */
package io.dcloud.common.adapter.ui.webview;

import io.dcloud.common.DHInterface.IApp;
import io.dcloud.common.util.BaseInfo;

public class WebResUtil {

    // 获取相对于应用 www 目录的路径，不在该目录下时原样返回
    public static String getRelPath(String path, IApp app) {
        String wwwDir = "apps/" + app.obtainAppId() + "/www/";
        int index = path.indexOf(wwwDir);
        // For appid a1, "/x/apps/a1/www/js/m.js" yields "js/m.js"; only the first occurrence of
        // the segment counts.
        return index >= 0 ? path.substring(index + wwwDir.length()) : path;
    }

    // 是否 wap2app 模板文件
    public static boolean isWap2appTemplateFile(IApp app, String relPath) {
        return relPath.startsWith("__w2a__template__/");
    }

    // 模板文件在运行时固定目录下的路径
    public static String handleWap2appTemplateFilePath(String relPath) {
        return BaseInfo.sWap2appTemplatePath + "/" + relPath;
    }
}
