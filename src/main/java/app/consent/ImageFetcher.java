package app.consent;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import common.ImageLoader;

/**
 * Loads images into ImageViews off the main thread, decoded to a fixed size and cached.
 */
public class ImageFetcher {
    private final Context context;
    private final int imageSize;
    /**
     * With two threads and an unbounded queue, loads wait their turn. After closeCache, execute
     * throws RejectedExecutionException.
     */
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(2, 2, 5, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Object pauseLock = new Object();
    private ImageCache imageCache;
    private boolean pauseWork;
    private volatile boolean exitTasksEarly;

    /**
     * imageSize bounds the longer side of each decoded image, in pixels.
     */
    public ImageFetcher(Context context, int imageSize) {
        this.context = context.getApplicationContext();
        this.imageSize = imageSize;
        // Idle loader threads end by themselves, so a fetcher that is never closed leaves none.
        executor.allowCoreThreadTimeOut(true);
    }

    /**
     * Gives this fetcher its cache, which lives as long as the fetcher that the screen holds.
     */
    public void addImageCache(FragmentManager fragmentManager, ImageCache.ImageCacheParams params) {
        imageCache = new ImageCache(params);
    }

    /**
     * Shows the content:// image uri in imageView, at once when cached, else when decoded.
     */
    public void loadImage(String uri, ImageView imageView) {
        // The tag marks the newest uri for this view. When a view is reused, results of its older
        // loads are dropped at the check below.
        imageView.setTag(uri);
        Bitmap cached = imageCache == null ? null : imageCache.getFromMemory(uri);
        // Clearing the image here means a reused view shows nothing until its own image arrives.
        imageView.setImageBitmap(cached);
        if (cached != null) {
            return;
        }
        executor.execute(() -> {
            synchronized (pauseLock) {
                // exitTasksEarly ends the wait, so paused loads can finish early.
                while (pauseWork && !exitTasksEarly) {
                    try {
                        pauseLock.wait();
                    } catch (InterruptedException e) {
                        // An interrupt, such as the one shutdownNow sends from closeCache, ends
                        // the load.
                        return;
                    }
                }
            }
            if (exitTasksEarly) {
                return;
            }
            // The disk is tried before decoding. A bitmap from either source is added again, so a
            // disk hit is written again at the next flush.
            Bitmap bitmap = imageCache == null ? null : imageCache.getFromDisk(uri);
            if (bitmap == null) {
                bitmap = ImageLoader.decode(context, Uri.parse(uri), imageSize);
            }
            if (bitmap != null && imageCache != null) {
                imageCache.add(uri, bitmap);
            }
            Bitmap result = bitmap;
            mainHandler.post(() -> {
                // Runs on the main thread. It is skipped when the view has since been given
                // another uri.
                if (result != null && uri.equals(imageView.getTag())) {
                    imageView.setImageBitmap(result);
                }
            });
        });
    }

    public void setPauseWork(boolean pause) {
        synchronized (pauseLock) {
            pauseWork = pause;
            if (!pause) {
                pauseLock.notifyAll();
            }
        }
    }

    /**
     * When true, queued loads end without decoding.
     */
    public void setExitTasksEarly(boolean exit) {
        exitTasksEarly = exit;
        // Also wakes paused loads so they see the flag and end.
        setPauseWork(false);
    }

    public void flushCache() {
        if (imageCache != null) {
            imageCache.flush();
        }
    }

    /**
     * Ends the loads still queued or paused, and flushes the cache for the last time.
     */
    public void closeCache() {
        // Interrupts running loads and drops queued ones. This fetcher accepts no further loads.
        executor.shutdownNow();
        if (imageCache != null) {
            imageCache.close();
        }
    }

    public void clearCache() {
        if (imageCache != null) {
            imageCache.clear();
        }
    }
}
