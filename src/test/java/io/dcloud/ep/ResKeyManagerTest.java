/*
 * Robolectric tests for ResKeyManager that build encrypted inputs the same way the decryptors undo
 * them, register per-app key maps, and check that streams come back as plaintext or as null. Keys
 * live in the shared ResKeyManager singleton and in BaseInfo statics, so each test uses its own
 * appid to keep registrations from mixing. Files go under a temporary folder laid out as
 * apps/<appid>/www/ so relative-path lookup finds them.
 */
package io.dcloud.ep;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import io.dcloud.common.DHInterface.IApp;
import io.dcloud.common.util.Base64;
import io.dcloud.common.util.BaseInfo;
import io.dcloud.common.util.IOUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResKeyManagerTest {

    private static final String KEY = "0123456789abcdef";
    /**
     * The IV string from BuiltInKeys, decoded once; encrypt uses its UTF-8 bytes as the CBC IV,
     * matching how ContentDecryptor turns an IV string into bytes.
     */
    private static final String IV = Base64.decodeString(BuiltInKeys.getIvBase64(), true, 64);

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Produces raw second-layer ciphertext, not Base64, which is written to disk or appended to a
     * blob.
     */
    private static byte[] encrypt(String text, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
    }

    // 打包格式：魔数、第 4 字节、密钥长度、内置密钥索引、包装后的密钥、正文
    private static byte[] blob(String text, byte ridx) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, KeyDecryptor.createKey(BuiltInKeys.getKey(null, ridx)));
        byte[] wrapped = cipher.doFinal(KEY.getBytes(StandardCharsets.UTF_8));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The length takes two big-endian bytes; a 16-byte key plus a full PKCS5 padding block
        // wraps to 32 bytes, so they are 0x00 and 0x20, and the body starts at offset 40.
        out.write(new byte[] {0x05, 0x0f, 0x35, 0x2b, 0, (byte) (wrapped.length >> 8), (byte) wrapped.length, ridx});
        out.write(wrapped);
        out.write(encrypt(text, KEY));
        return out.toByteArray();
    }

    /**
     * Minimal app stub; in these tests mode 1 selects reading packaged assets and mode 0 selects
     * reading files on disk.
     */
    private static IApp app(final String appid, final int mode) {
        return new IApp() {
            public String obtainAppId() {
                return appid;
            }

            public int obtainRunningAppMode() {
                return mode;
            }

            public Activity getActivity() {
                return null;
            }
        };
    }

    private static String read(InputStream is) throws Exception {
        return new String(IOUtil.getBytes(is), StandardCharsets.UTF_8);
    }

    // 在 apps/<appid>/www/ 下写文件
    private File write(String appid, String rel, byte[] bytes) throws Exception {
        // Uses the apps/<appid>/www/ segment that WebResUtil.getRelPath strips, so the rest of the
        // path is the name looked up in the key map.
        File f = new File(tmp.getRoot(), "apps/" + appid + "/www/" + rel);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), bytes);
        return f;
    }

    private static JSONObject summary(String resources) throws Exception {
        return new JSONObject("{\"resources\":" + resources + "}");
    }

    @Test
    public void parseKeysRegistersAppKeys() throws Exception {
        ResKeyManager.parseKeys("keys", summary("{\"a.js\":{\"algorithm\":\"aes\",\"key\":\"k1\"},"
                + "\"b.js\":{\"key\":\"k2\"},\"c.js\":{\"algorithm\":\"aes\"}}"));
        // Only a.js is kept, because b.js lacks the algorithm and c.js lacks a key.
        assertEquals(Collections.singletonMap("a.js", "k1"), ResKeyManager.getInstance().getKeys("keys"));

        // 没有密钥的概要保留旧密钥，有密钥的概要替换旧密钥
        ResKeyManager.parseKeys("keys", summary("{\"b.js\":{\"key\":\"k2\"}}"));
        ResKeyManager.parseKeys("keys", new JSONObject("{}"));
        assertEquals(Collections.singletonMap("a.js", "k1"), ResKeyManager.getInstance().getKeys("keys"));
        ResKeyManager.parseKeys("keys", summary("{\"d.js\":{\"algorithm\":\"aes\",\"key\":\"k4\"}}"));
        assertEquals(Collections.singletonMap("d.js", "k4"), ResKeyManager.getInstance().getKeys("keys"));

        Map<String, String> keys = Collections.singletonMap("e.js", "k5");
        ResKeyManager.getInstance().putKeys("keys", keys);
        // putKeys stores the given map as is, and removeKeys drops it so getKeys returns null.
        assertEquals(keys, ResKeyManager.getInstance().getKeys("keys"));
        ResKeyManager.getInstance().removeKeys("keys");
        assertNull(ResKeyManager.getInstance().getKeys("keys"));
    }

    @Test
    public void decryptOpensBlob() throws Exception {
        // Index 1 selects the second built-in key, and the non-ASCII text checks the UTF-8 round
        // trip.
        assertEquals("hello 世界", ResKeyManager.decrypt(RuntimeEnvironment.getApplication(), blob("hello 世界", (byte) 1)));
    }

    @Test
    public void decryptRejectsBadBlobs() throws Exception {
        byte[] good = blob("text", (byte) 0);
        byte[] badMagic = good.clone();
        // Alters the last magic byte.
        badMagic[3] = 0x2c;
        byte[] badBody = good.clone();
        // Flipping a bit of the final ciphertext byte garbles the last decrypted block, which the
        // padding check is expected to reject.
        badBody[badBody.length - 1] ^= 1;
        byte[] badIndex = good.clone();
        // KEYS holds two entries, so index 2 is out of range.
        badIndex[7] = 2;
        // Also covers null input and an eight-byte blob that holds only the header, with no
        // wrapped key or body.
        for (byte[] bytes : new byte[][] {null, Arrays.copyOf(good, 8), badMagic, badBody, badIndex}) {
            assertNull(ResKeyManager.decrypt(RuntimeEnvironment.getApplication(), bytes));
        }
    }

    @Test
    public void getInputStreamDecryptsKeyedFile() throws Exception {
        File f = write("disk", "js/app.js", encrypt("var a = 1;", KEY));
        File plain = write("disk", "plain.html", "<p>plain</p>".getBytes(StandardCharsets.UTF_8));
        ResKeyManager.getInstance().putKeys("disk", Collections.singletonMap("js/app.js", KEY));
        IApp app = app("disk", 0);
        assertEquals("var a = 1;", read(ResKeyManager.getInputStream("file://" + f.getPath() + "?v=2#top", app)));
        // A file with no registered key is passed through unchanged.
        assertEquals("<p>plain</p>", read(ResKeyManager.getInputStream(plain.getPath(), app)));
    }

    @Test
    public void getInputStreamRefusesWhatItCannotOpen() throws Exception {
        File f = write("refuse", "wrong.js", encrypt("secret", KEY));
        Map<String, String> keys = new HashMap<String, String>();
        keys.put("wrong.js", "fedcba9876543210");
        keys.put("missing.js", KEY);
        ResKeyManager.getInstance().putKeys("refuse", keys);
        IApp app = app("refuse", 0);
        // A remote URL is refused even though its path has the apps/<appid>/www/ shape.
        assertNull(ResKeyManager.getInputStream("https://example.com/apps/refuse/www/a.js", app));
        assertNull(ResKeyManager.getInputStream("", app));
        // A null app gives null rather than an exception.
        assertNull(ResKeyManager.getInputStream(f.getPath(), null));
        // A key registered for a file that does not exist does not make a stream appear.
        assertNull(ResKeyManager.getInputStream(new File(f.getParentFile(), "missing.js").getPath(), app));
        // The key has the right length but the wrong value, and the test expects null instead of
        // garbled bytes.
        assertNull(ResKeyManager.getInputStream(f.getPath(), app));
    }

    @Test
    public void getInputStreamReadsApkAssetsWhenRunningDirectly() throws Exception {
        // Finds the test assets directory on the class path and writes the encrypted file next to
        // plain.txt, so the assets must be a directory on disk, not inside a jar.
        File dir = new File(getClass().getClassLoader().getResource("assets/apps/__run__/www/plain.txt").toURI()).getParentFile();
        Files.write(new File(dir, "secret.html").toPath(), encrypt("<p>secret</p>", KEY));
        ResKeyManager.getInstance().putKeys("__run__", Collections.singletonMap("secret.html", KEY));
        IApp app = app("__run__", 1);
        // With mode 1, the android_asset path is read through the class loader, as
        // PlatformUtil.getInputStream does.
        assertEquals("plain asset", read(ResKeyManager.getInputStream("file:///android_asset/apps/__run__/www/plain.txt", app)));
        assertEquals("<p>secret</p>", read(ResKeyManager.getInputStream("file:///android_asset/apps/__run__/www/secret.html", app)));
    }

    @Test
    public void getInputStreamServesWap2appTemplate() throws Exception {
        String rel = "__w2a__template__/w2a.js";
        // Points the shared static template directory at a fresh temporary folder.
        BaseInfo.sWap2appTemplatePath = tmp.newFolder("template").getPath();
        File template = new File(BaseInfo.sWap2appTemplatePath, rel);
        template.getParentFile().mkdirs();
        Files.write(template.toPath(), encrypt("template();", KEY));
        // Template keys are registered under the template directory name as appid and keyed by the
        // full relative path, including that prefix.
        ResKeyManager.getInstance().putKeys("__w2a__template__", Collections.singletonMap(rel, KEY));
        File own = write("plainapp", rel, "own();".getBytes(StandardCharsets.UTF_8));

        // This file is never created, so the read can succeed only if an appid starting with
        // __W2A__ sends template paths to sWap2appTemplatePath.
        File path = new File(tmp.getRoot(), "apps/__W2A__shop/www/" + rel);
        assertEquals("template();", read(ResKeyManager.getInputStream(path.getPath(), app("__W2A__shop", 0))));
        // The decrypted bytes are cached in BaseInfo.mW2AE under the relative path.
        assertArrayEquals("template();".getBytes(StandardCharsets.UTF_8), BaseInfo.mW2AE.get(rel));
        // 缓存后即使文件已删除仍可读取
        template.delete();
        assertEquals("template();", read(ResKeyManager.getInputStream(path.getPath(), app("__W2A__shop", 0))));
        // 非 wap2app 应用从自身目录读取同一路径
        assertEquals("own();", read(ResKeyManager.getInputStream(own.getPath(), app("plainapp", 0))));
    }
}
