/*
 * A fake media store content provider for tests. Each photo is saved as a JPEG temp file and gets
 * a row whose 1-based id matches its list position, and its content URI is returned. Queries
 * return all live rows, openFile maps a URI's id to its file, and delete blanks a row so later ids
 * keep their positions.
 */
package app.website.addquick.glitterpen;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store for a run: image rows with their files, registered for the "media"
 * authority. The camera's MediaStore row is inserted and deleted here too.
 */
public class MediaStoreProvider extends ContentProvider {
    /**
     * Queries always return these columns in this order, whatever projection is asked for.
     */
    static final String[] COLUMNS = {"_id", "_display_name", "bucket_id", "bucket_display_name", "orientation", "date_modified"};
    /**
     * rows and files share indexes: entry i belongs to id i + 1. A deleted row becomes null but
     * keeps its slot.
     */
    final List<Object[]> rows = new ArrayList<>();
    final List<File> files = new ArrayList<>();

    public static MediaStoreProvider register() {
        // Robolectric creates the provider and registers it under the "media" authority, which
        // MediaStore URIs use.
        return Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /** Adds a photo of one colour, width x height, to a bucket; returns its content URI. */
    public Uri addPhoto(String bucket, int color, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return addPhoto(bucket, bitmap);
    }

    public Uri addPhoto(String bucket, Bitmap bitmap) throws IOException {
        File file = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 95 JPEG, so decoded pixels come out close to the colour but not always
            // exactly equal.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return add(file, bucket);
    }

    Uri add(File file, String bucket) {
        // Ids count from 1 and never repeat, since deleted rows stay in the list as null. Three
        // adds give 1, 2 and 3 even if one is deleted in between.
        long id = rows.size() + 1;
        // bucket_id is the name's hashCode, so photos in the same bucket share it. Orientation is
        // 0, and date_modified equals the id, so a later photo is always newer.
        rows.add(new Object[]{id, file.getName(), bucket.hashCode(), bucket, 0, id});
        files.add(file);
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        for (Object[] row : rows) {
            // Deleted rows are skipped. Selection, arguments and sort order are all ignored.
            if (row != null) {
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        try {
            // Any insert, whatever its values, adds an empty temp file to the Camera bucket and
            // returns its URI. On an I/O failure it returns null.
            return add(File.createTempFile("camera", ".jpg"), "Camera");
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // URI id 2 maps to index 1; an id past the end of the list makes set throw
        // IndexOutOfBoundsException.
        int index = (int) ContentUris.parseId(uri) - 1;
        rows.set(index, null);
        return 1;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        // Uses the same id-to-index mapping as delete.
        return ParcelFileDescriptor.open(files.get((int) ContentUris.parseId(uri) - 1), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
