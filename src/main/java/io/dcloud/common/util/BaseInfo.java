package io.dcloud.common.util;

import java.util.HashMap;
import java.util.Map;

public class BaseInfo {

    // 已解密的 wap2app 模板文件，按相对路径缓存
    public static Map<String, byte[]> mW2AE = new HashMap<String, byte[]>();

    // 运行时存放 wap2app 模板的固定目录，由嵌入本库的运行时设置
    public static String sWap2appTemplatePath;

    // 是否 wap2app 应用的 appid
    public static boolean isWap2AppAppid(String appid) {
        // Case-sensitive prefix test; a null appid counts as not wap2app.
        return appid != null && appid.startsWith("__W2A__");
    }
}
