/*
 * Keeps per-app resource decryption keys in one process-wide instance and uses them to turn stored
 * resource files into readable streams. parseKeys fills the shared map from an app summary's
 * resources object, keyed by resource path. getInputStream later looks up the key for a requested
 * path and, when one is found, reads the whole file and returns a decrypted in-memory stream
 * instead of the raw one. decrypt handles a separate format whose header carries its own encrypted
 * key, which a built-in key unlocks before the content is decrypted.
 */
package io.dcloud.ep;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import io.dcloud.common.DHInterface.IApp;
import io.dcloud.common.adapter.ui.webview.WebResUtil;
import io.dcloud.common.adapter.util.PlatformUtil;
import io.dcloud.common.util.Base64;
import io.dcloud.common.util.BaseInfo;
import io.dcloud.common.util.FileUtil;
import io.dcloud.common.util.IOUtil;
import io.dcloud.common.util.JSONUtil;
import io.dcloud.common.util.PdrUtil;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResKeyManager {

    // 存放每个应用的解密密钥
    private HashMap<String, Map<String, String>> keysByApp = new HashMap<String, Map<String, String>>();


    private ResKeyManager() {

    }


    /**
     * The JVM creates INSTANCE only once, on the first getInstance call, so the singleton needs no
     * explicit locking.
     */
    private static class Holder {
        public final static ResKeyManager INSTANCE = new ResKeyManager();
    }

    public static ResKeyManager getInstance() {
        return Holder.INSTANCE;
    }

    // 清除指定应用密钥
    public void removeKeys(String appid) {
        keysByApp.remove(appid);
    }

    // 添加appid的解密密钥
    public void putKeys(String appid, Map<String, String> keys) {
        // Replaces any map already stored for appid; the map object is kept by reference, so later
        // changes the caller makes to it show through here.
        keysByApp.put(appid, keys);
    }

    // 获取appid的解密密钥
    public Map<String, String> getKeys(String appid) {
        // Gives null when nothing was stored for appid, which getInputStream treats as an app with
        // no encrypted resources.
        return keysByApp.get(appid);
    }

    /**
     * 从应用概要信息的 resources 节点解析各资源的解密密钥，并保存到appid下。
     */
    public static void parseKeys(String appid, JSONObject summaryJson) {

        if (summaryJson != null && summaryJson.has("resources")) {
            JSONObject resJson = JSONUtil.getJSONObject(summaryJson, "resources");
            if (resJson != null) {
                Map<String, String> keys = new HashMap<String, String>();
                Iterator<String> keyItr = resJson.keys();
                String resKey;
                JSONObject resObj;
                while (keyItr.hasNext()) {
                    resKey = keyItr.next();
                    if (resJson.has(resKey)) {
                        try {
                            resObj = resJson.getJSONObject(resKey);
                            // Entries missing either field are skipped; the algorithm value is not
                            // read here, so every kept entry is decrypted the same way.
                            if (resObj != null && resObj.has("algorithm") && resObj.has("key")) {
                                String realkey = resObj.getString("key");// 真正的密钥

                                keys.put(resKey, realkey);
                            }
                        } catch (JSONException e) {
                            // A malformed entry, such as a string where an object is expected,
                            // only drops that resource and the loop moves on to the next one.
                            e.printStackTrace();
                        }
                    }

                }

                // An empty result leaves the app's earlier keys in place, so a summary with no
                // usable entries does not wipe them.
                if(keys.size()>0) {
                    // 先移除，在添加当前应用的密钥
                    ResKeyManager.getInstance().removeKeys(appid);
                    ResKeyManager.getInstance().putKeys(appid, keys);
                }
            }
        }

    }

    public static String decrypt(Context context, byte[] sourceBytes) {
        int length = 0, keyLength = 0;
        String content = null, ekey = null;
        byte ridx = 0;
        // Header layout used below: bytes 0 to 3 are a fixed signature, byte 4 is not read, bytes
        // 5 and 6 hold a big-endian key length, and byte 7 is the ridx selector; the encrypted key
        // starts at offset 8 and the content follows it.
        if (sourceBytes == null || sourceBytes.length <= 8) {
            return content;
        }

        if (sourceBytes[0] != 0x05 || sourceBytes[1] != 0x0f || sourceBytes[2] != 0x35
                || sourceBytes[3] != 0x2b) {
            return content;
        }
        ridx = sourceBytes[7];

        // Unsigned 16-bit big-endian value: bytes 0x01 and 0x20 give (1 << 8) + 32 = 288, and
        // masking with 0xFF stops negative bytes from sign-extending.
        keyLength = ((sourceBytes[5] & 0xFF) << 8) + (sourceBytes[6] & 0xFF);
        byte[] ekeyBytes = new byte[keyLength];
        for (int i = 0; i < keyLength; i++) {
            ekeyBytes[i] = sourceBytes[i + 8];
        }

        try {
            // 第一层解密获取解密用的密钥，内置密钥用于解密这层的密文
            byte[] eByte = KeyDecryptor.decrypt(ekeyBytes,
                    KeyDecryptor.createKey(BuiltInKeys.getKey(context, ridx)));

            // Decodes the key bytes with the platform default charset.
            ekey = new String(eByte);

            // Content is everything after the header and key, so a 1000-byte input with keyLength
            // 288 leaves 1000 - 288 - 8 = 704 bytes.
            length = sourceBytes.length - keyLength - 8;
            byte[] source = new byte[length];
            for (int i = 0; i < length; i++) {
                source[i] = sourceBytes[i + 8 + keyLength];
            }

            // 第二次解密并解开真正的密文
            content = ContentDecryptor.decrypt(ContentDecryptor.toBase64(source), ekey,
                    Base64.decodeString(BuiltInKeys.getIvBase64(), true, 64));

        } catch (Exception e) {
            e.printStackTrace();
            // A failure at any decryption step gives null, the same result as a bad header.
            return content;
        }
        return content;

    }


    /**
     * 获取InputStream。含解密算法。
     * 根据给定条件返回相应的输入流
     */
    public static InputStream getInputStream(String path, IApp app) {
        InputStream is = null;
        byte[] content = null;
        // Only local resources are handled; network URLs, empty paths and a null app give null.
        if (TextUtils.isEmpty(path) || (app == null) || URLUtil.isNetworkUrl(path)) {
            return is;
        }
        // Query and anchor are removed so that both the key lookup and the file path use the bare
        // path.
        String relPath = PdrUtil.stripQuery(PdrUtil.stripAnchor(path));// 去除参数
        String alias_path = WebResUtil.getRelPath(relPath, app);
        Map<String, String> keys = null;
        String key = null;
        File f = null;
        boolean bKey = false;
        // 小程序保存模板代码到内置的固定目录
        if (WebResUtil.isWap2appTemplateFile(app, alias_path) && BaseInfo.isWap2AppAppid(app.obtainAppId())) {
            // Template files share one key set stored under a fixed id rather than under the app's
            // own id.
            keys = ResKeyManager.getInstance().getKeys("__w2a__template__");
            f = new File(WebResUtil.handleWap2appTemplateFilePath(alias_path));
            if (keys != null && keys.containsKey(alias_path)) {
                bKey = true;
                key = keys.get(alias_path);
            }
        }
        // In mode 1, files with no template key load through PlatformUtil from the original path,
        // not from the File built here.
        boolean running_directly = app.obtainRunningAppMode() == 1;
        // f is still null unless the template branch ran. In that case keys come from the app's
        // own entry, looked up by alias path, while the file is opened from relPath.
        if (f == null) {
            keys = ResKeyManager.getInstance().getKeys(app.obtainAppId());
            if (keys != null && keys.containsKey(alias_path)) {
                key = keys.get(alias_path);
            }
            if (relPath.startsWith("file://")) {
                try {
                    Uri uri = Uri.parse(relPath);
                    if (uri != null) {
                        f = new File(uri.getPath());
                    }
                } catch (Exception e) {
                }
            } else {
                f = new File(relPath);
            }
        }
        if (f != null || running_directly) {
            try {
                if (running_directly && !bKey) {
                    is = PlatformUtil.getInputStream(path, 0);
                } else if (f != null && f.exists()) {
                    is = FileUtil.getFileInputStream(app.getActivity(), f);
                }
                // With no key the raw stream is returned as it is; otherwise the whole stream is
                // read into memory and replaced by the decrypted bytes.
                if (!TextUtils.isEmpty(key)) {
                    // 解密
                    if (bKey) {
                        // Decrypted template content is cached in BaseInfo.mW2AE by alias path, so
                        // repeated requests skip reading and decrypting.
                        content = BaseInfo.mW2AE.get(alias_path);
                    }
                    if (content == null) {
                        DataInputStream dis = new DataInputStream(is);
                        byte[] _content = IOUtil.getBytes(dis);
                        IOUtil.close(dis);
                        content = ContentDecryptor.decrypt(_content, key,
                                Base64.decodeString(BuiltInKeys.getIvBase64(), true, 64));
                        if (content == null) {
                            content = ContentDecryptor.decrypt(_content, key,
                                    Base64.decodeString(BuiltInKeys.getIvBase64(), true, 64));
                        }
                        if (bKey && content != null) {
                            BaseInfo.mW2AE.put(alias_path, content);
                        }
                    }
                    if (content != null) {
                        is = new ByteArrayInputStream(content);
                    } else {
                        // A failed decryption gives null rather than handing back the encrypted
                        // bytes.
                        return null;
                    }
                }
            } catch (FileNotFoundException e) {
                is = null;
                e.printStackTrace();
            } catch (Exception e) {
                is = null;
                // Any error while opening or decrypting gives a null stream.
                e.printStackTrace();
            }
        }
        return is;
    }

}
