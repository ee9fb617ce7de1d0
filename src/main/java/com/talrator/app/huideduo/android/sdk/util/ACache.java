/*
 * String cache stored as one UTF-8 file per key under the app cache directory. The static get
 * returns one shared instance per directory path. put and getAsString synchronize on that
 * instance, so reads and writes do not interleave. I/O errors are printed and treated as no value.
 */
package com.talrator.app.huideduo.android.sdk.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 简单的文件缓存：每个 key 一个文件，放在应用缓存目录的 ACache 文件夹下。
 */
public class ACache {
    /**
     * Keyed by absolute path and guarded by the static synchronized get.
     */
    private static final Map<String, ACache> mInstanceMap = new HashMap<>();
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        // The result is ignored; put repeats the call because the system may clear the cache
        // directory later.
        cacheDir.mkdirs();
    }

    public static synchronized ACache get(Context ctx) {
        File dir = new File(ctx.getCacheDir(), "ACache");
        ACache cache = mInstanceMap.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            mInstanceMap.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    /**
     * 保存字符串，覆盖同一 key 的旧值
     */
    public synchronized void put(String key, String value) {
        cacheDir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(newFile(key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取字符串，没有缓存时返回 null
     */
    public synchronized String getAsString(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length; the loop is needed because a single read
            // may return fewer bytes than asked.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                // If the stream ends before the buffer fills, reading stops early and only the
                // bytes read are decoded.
                if (n < 0) break;
                read += n;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private File newFile(String key) {
        // The file name is the decimal hashCode of the key, e.g. key "a" gives file "97"; negative
        // hashes give names like "-42".
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }
}
