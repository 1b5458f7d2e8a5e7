/*
 * Looks up a child JSON object by name, giving null when it is absent or not an object.
 */
package io.dcloud.common.util;

import org.json.JSONObject;

public class JSONUtil {

    // 获取 name 节点下的对象，不存在或不是对象时返回 null
    public static JSONObject getJSONObject(JSONObject json, String name) {
        return json.optJSONObject(name);
    }
}
