/*
 * Loads image rows from the MediaStore external images table into static lists of ImageItem.
 * loadImages puts in allImages the most recently modified image with a non-empty display name from
 * each bucket. reloadImages puts every image in cachedImages, newest first, and loadBucketImages
 * puts the named images of one bucket there, also newest first. Each query sorts by date_modified
 * ascending and runs while holding the lock of the passed Context, and the cursor is closed
 * whether reading succeeds or fails. The two methods that fill cachedImages replace each other's
 * result, so whichever is called last decides its contents.
 */
package fenrilix;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class FenriLix {
    /**
     * Replaced by a new list on every loadImages call; code still holding the old reference keeps
     * the old contents.
     */
    public static ArrayList allImages;
    /**
     * Before refilling, reloadImages and loadBucketImages empty the old list in place, so a caller
     * still holding it sees it become empty.
     */
    public static ArrayList cachedImages = null;

    public static void loadImages(Context context) {
        // This lock serializes only those calls that pass the same Context object.
        synchronized (context) {
            // Assigned before the query, so a failed or empty query leaves allImages empty rather
            // than holding earlier results.
            allImages = new ArrayList();
            ContentResolver contentResolver = context.getContentResolver();
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Cursor cursor = null;
            try {
                try {
                    cursor = contentResolver.query(uri, new String[]{"_id", "_display_name", "bucket_id", "bucket_display_name", "orientation", "date_modified"}, null, null, "date_modified");
                    if (cursor != null && cursor.getCount() > 0) {
                        // Rows come oldest first, so starting at the last row and stepping back
                        // with moveToPrevious visits the newest first.
                        cursor.moveToLast();
                        int bucketIdColumn = cursor.getColumnIndex("bucket_id");
                        int bucketNameColumn = cursor.getColumnIndex("bucket_display_name");
                        // Only the id column uses getColumnIndexOrThrow. If that column is
                        // missing, the exception is caught below and allImages stays empty.
                        int idColumn = cursor.getColumnIndexOrThrow("_id");
                        int displayNameColumn = cursor.getColumnIndex("_display_name");
                        int orientationColumn = cursor.getColumnIndex("orientation");
                        HashSet seenBuckets = new HashSet();
                        // Walks from the newest row back, keeping the first named image of each bucket.
                        do {
                            String bucketName = cursor.getString(bucketNameColumn);
                            int bucketId = cursor.getInt(bucketIdColumn);
                            String displayName = cursor.getString(displayNameColumn);
                            int orientation = cursor.getInt(orientationColumn);
                            long id = cursor.getLong(idColumn);
                            // A row without a display name is skipped before its bucket is
                            // recorded, so an older named image can still represent that bucket.
                            if (displayName != null && !"".equals(displayName)) {
                                // add returns false for a bucket already seen, and continue jumps
                                // to the loop condition, so the cursor still steps back. For
                                // example, rows oldest to newest (5, a), (7, b), (5, c) yield [c,
                                // b].
                                if (!seenBuckets.add(bucketId)) {
                                    continue;
                                } else {
                                    allImages.add(new ImageItem(id, bucketName, bucketId, orientation));
                                }
                            }
                        } while (cursor.moveToPrevious());
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                    if (cursor != null) {
                        try {
                            if (!cursor.isClosed()) {
                                cursor.close();
                            }
                        } catch (SQLiteException e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            } catch (Throwable th) {
                if (cursor != null) {
                    try {
                        if (!cursor.isClosed()) {
                            cursor.close();
                        }
                    } catch (SQLiteException e3) {
                        e3.printStackTrace();
                    }
                }
                throw th;
            }
        }
    }

    public static void reloadImages(Context context) {
        // The old list is cleared and the field set to null before the lock is taken, so a reader
        // in between sees null.
        ArrayList previous = cachedImages;
        if (previous != null) {
            previous.clear();
            cachedImages = null;
        }
        synchronized (context) {
            cachedImages = new ArrayList();
            ContentResolver contentResolver = context.getContentResolver();
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Cursor cursor = null;
            try {
                try {
                    cursor = contentResolver.query(uri, new String[]{"_id", "_display_name", "bucket_id", "bucket_display_name", "orientation", "date_modified"}, null, null, "date_modified");
                    if (cursor != null && cursor.getCount() > 0) {
                        // Rows are read oldest first and each item is inserted at index 0, so the
                        // list ends newest first; dates 1, 2, 3 give [3, 2, 1].
                        cursor.moveToFirst();
                        int bucketIdColumn = cursor.getColumnIndex("bucket_id");
                        int bucketNameColumn = cursor.getColumnIndex("bucket_display_name");
                        int idColumn = cursor.getColumnIndexOrThrow("_id");
                        int orientationColumn = cursor.getColumnIndex("orientation");
                        do {
                            try {
                                long id = cursor.getLong(idColumn);
                                String bucketName = cursor.getString(bucketNameColumn);
                                int bucketId = cursor.getInt(bucketIdColumn);
                                int orientation = cursor.getInt(orientationColumn);
                                // Unlike loadImages, this keeps rows with an empty display name
                                // and repeated buckets.
                                cachedImages.add(0, new ImageItem(id, bucketName, bucketId, orientation));
                            } catch (Exception ignored) {
                                // A bad row is skipped; the loop condition moves on to the next.
                            }
                        } while (cursor.moveToNext());
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                    if (cursor != null) {
                        try {
                            if (!cursor.isClosed()) {
                                cursor.close();
                            }
                        } catch (SQLiteException e2) {
                            e2.printStackTrace();
                            // Nothing follows the try, so returning here ends the method just as
                            // falling through would.
                            return;
                        }
                    }
                }
            } catch (Throwable th) {
                if (cursor != null) {
                    try {
                        if (!cursor.isClosed()) {
                            cursor.close();
                        }
                    } catch (SQLiteException e3) {
                        e3.printStackTrace();
                    }
                }
                throw th;
            }
        }
    }

    public static void loadBucketImages(Context context, int bucketId) {
        ArrayList previous = cachedImages;
        if (previous != null) {
            previous.clear();
            cachedImages = null;
        }
        synchronized (context) {
            // As in reloadImages, the new list is in place before the query, so a failed query
            // leaves it empty.
            cachedImages = new ArrayList();
            ContentResolver contentResolver = context.getContentResolver();
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Cursor cursor = null;
            try {
                try {
                    cursor = contentResolver.query(uri, new String[]{"_id", "_display_name", "bucket_id", "bucket_display_name", "orientation", "date_modified"}, null, null, "date_modified");
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        int bucketIdColumn = cursor.getColumnIndex("bucket_id");
                        int bucketNameColumn = cursor.getColumnIndex("bucket_display_name");
                        int idColumn = cursor.getColumnIndexOrThrow("_id");
                        int displayNameColumn = cursor.getColumnIndex("_display_name");
                        int orientationColumn = cursor.getColumnIndex("orientation");
                        do {
                            try {
                                // The bucket id is read first, so rows from other buckets are
                                // skipped before their other columns are read.
                                int rowBucketId = cursor.getInt(bucketIdColumn);
                                if (bucketId == rowBucketId) {
                                    long id = cursor.getLong(idColumn);
                                    String bucketName = cursor.getString(bucketNameColumn);
                                    String displayName = cursor.getString(displayNameColumn);
                                    int orientation = cursor.getInt(orientationColumn);
                                    // Only rows with a non-empty display name are kept. For
                                    // example, with bucketId 7, rows (7, "a.jpg"), (3, "b.jpg"),
                                    // (7, "") keep only a.jpg.
                                    if (displayName != null && !"".equals(displayName) && bucketId == rowBucketId) {
                                        cachedImages.add(0, new ImageItem(id, bucketName, rowBucketId, orientation));
                                    }
                                }
                            } catch (Exception ignored) {
                                // As in reloadImages, a bad row is skipped.
                            }
                        } while (cursor.moveToNext());
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                    if (cursor != null) {
                        try {
                            if (!cursor.isClosed()) {
                                cursor.close();
                            }
                        } catch (SQLiteException e2) {
                            e2.printStackTrace();
                            return;
                        }
                    }
                }
            } catch (Throwable th) {
                if (cursor != null) {
                    try {
                        if (!cursor.isClosed()) {
                            cursor.close();
                        }
                    } catch (SQLiteException e3) {
                        e3.printStackTrace();
                    }
                }
                throw th;
            }
        }
    }
}
