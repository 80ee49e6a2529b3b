package unnamed;

import android.content.Context;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A size-bounded disk cache (least recently used entries go first) in a folder of the app's
 * cache, holding strings and serializable objects under any key.
 */
public class DiskCache {

    public static final long DEFAULT_MAX_SIZE = 10 * 1024 * 1024;

    public final File dir;
    public DiskLruCache cache;

    public DiskCache(Context context, String dirName) throws IOException {
        dir = new File(context.getCacheDir(), dirName);
        cache = DiskLruCache.open(dir, 1, 1, DEFAULT_MAX_SIZE);
    }

    public void setMaxSize(long maxSize) {
        cache.setMaxSize(maxSize);
    }

    public boolean isClosed() {
        return cache.isClosed();
    }

    public void close() throws IOException {
        cache.close();
    }

    /** Deletes every entry; the cache stays open. */
    public void clear() throws IOException {
        long maxSize = cache.getMaxSize();
        cache.delete();
        cache = DiskLruCache.open(dir, 1, 1, maxSize);
    }

    public boolean contains(String key) {
        try {
            return cache.get(hash(key)) != null;
        } catch (IOException e) {
            return false;
        }
    }

    public void put(String key, String value) {
        write(key, value.getBytes(StandardCharsets.UTF_8));
    }

    public void put(String key, Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        write(key, bytes.toByteArray());
    }

    /** The string stored under key, or null. */
    public String getString(String key) {
        byte[] data = read(key);
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    /** The object stored under key, or null when there is none or it cannot be read back. */
    public Object getObject(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    private void write(String key, byte[] data) {
        try {
            DiskLruCache.Editor editor = cache.edit(hash(key));
            if (editor == null) {
                return; // another write of the same key is in progress
            }
            try {
                try (FileOutputStream out = new FileOutputStream(editor.getFile(0))) {
                    out.write(data);
                }
                editor.commit();
            } finally {
                editor.abortUnlessCommitted();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private byte[] read(String key) {
        try {
            DiskLruCache.Value value = cache.get(hash(key));
            if (value == null) {
                return null;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = new FileInputStream(value.getFile(0))) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    /** DiskLruCache keys allow only [a-z0-9_-], so keys are stored as their MD5 in hex. */
    private static String hash(String key) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
