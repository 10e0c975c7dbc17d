/*
 * Keeps bitmaps in an LruCache measured in kilobytes and also queues each added bitmap for disk.
 * flush writes that queue as JPEG files named by the URI-encoded key, and getFromDisk decodes such
 * a file back. close flushes a last time; after that, adds stay in memory only, and disk reads and
 * writes stop. The disk methods share the instance lock, so add, flush, close and clear never
 * interleave.
 */
package app.consent;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.LruCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Decoded images by key: in memory, and in a folder of the app's cache once flushed.
 */
public class ImageCache {
    private final LruCache<String, Bitmap> memoryCache;
    private final File diskCacheDir;
    private final Map<String, Bitmap> pendingWrites = new LinkedHashMap<>();
    private boolean closed;

    public ImageCache(ImageCacheParams params) {
        memoryCache = new LruCache<String, Bitmap>(params.memCacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Measures entries in kilobytes to match memCacheSize. A 200 x 200 ARGB_8888
                // bitmap (160,000 bytes) counts as 156, and the floor of 1 keeps tiny bitmaps from
                // counting as zero.
                return Math.max(1, bitmap.getByteCount() / 1024);
            }
        };
        diskCacheDir = params.diskCacheDir;
    }

    public Bitmap getFromMemory(String key) {
        return memoryCache.get(key);
    }

    public synchronized Bitmap getFromDisk(String key) {
        File file = file(key);
        // Once closed, this returns null even when the file exists; decodeFile also gives null for
        // an unreadable file.
        return closed || !file.exists() ? null : BitmapFactory.decodeFile(file.getPath());
    }

    /**
     * Keeps the bitmap in memory; it reaches the disk with the next flush.
     */
    public synchronized void add(String key, Bitmap bitmap) {
        memoryCache.put(key, bitmap);
        if (!closed) {
            // The map keeps insertion order, so re-adding a key replaces its queued bitmap but
            // keeps its first slot.
            pendingWrites.put(key, bitmap);
        }
    }

    public synchronized void flush() {
        // When the folder neither exists nor can be created, this returns with the queue kept, so
        // those bitmaps wait for a later flush.
        if (closed || pendingWrites.isEmpty() || !(diskCacheDir.isDirectory() || diskCacheDir.mkdirs())) {
            return;
        }
        for (Map.Entry<String, Bitmap> entry : pendingWrites.entrySet()) {
            try (OutputStream out = new FileOutputStream(file(entry.getKey()))) {
                entry.getValue().compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                // A failed write is only logged, and the clear below still drops that entry.
                e.printStackTrace();
            }
        }
        pendingWrites.clear();
    }

    /**
     * Flushes, then leaves the disk alone.
     */
    public synchronized void close() {
        flush();
        closed = true;
    }

    public synchronized void clear() {
        memoryCache.evictAll();
        pendingWrites.clear();
        // listFiles gives null when the folder is missing, so nothing is deleted then. closed is
        // not checked here, so clearing works after close too.
        File[] files = diskCacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private File file(String key) {
        return new File(diskCacheDir, Uri.encode(key));
    }

    public static class ImageCacheParams {
        final File diskCacheDir;
        /**
         * The default is 4096 KB (4 MB), in the same kilobyte unit that sizeOf returns.
         */
        int memCacheSize = 4 * 1024;

        public ImageCacheParams(Context context, String diskCacheDirectoryName) {
            diskCacheDir = new File(context.getCacheDir(), diskCacheDirectoryName);
        }

        /**
         * Sizes the memory cache as this share (0.05 to 0.8) of the app's memory.
         */
        public void setMemCacheSizePercent(float percent) {
            // For example, 0.1 of a 256 MB heap gives 0.1 * 268,435,456 / 1024, about 26,214 KB.
            memCacheSize = Math.round(percent * Runtime.getRuntime().maxMemory() / 1024);
        }
    }
}
