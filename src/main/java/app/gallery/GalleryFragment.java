/*
 * Fills FenriLix.cachedImages for the bucket in the arguments, then shows that list in an auto-fit
 * GridView of square cells. Each cell asks its ImageFetcher for the MediaStore content uri built
 * from the item's id, so those uri strings become the cache keys. Decoded thumbnails go to a
 * "thumbs" folder of the cache dir, written when the fragment pauses. Taps forward the position
 * together with the bucket and open-mode arguments that newInstance stored.
 */
package app.gallery;

import android.content.ContentUris;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.consent.ImageCache;
import app.consent.ImageFetcher;
import app.website.addquick.glitterpen.activity.ImageDetailActivity;
import fenrilix.FenriLix;
import fenrilix.ImageItem;

/**
 * A grid of one bucket's images (bucket -1: all of them), newest first. A tap opens the image
 * detail screen on that image.
 */
public class GalleryFragment extends Fragment implements AdapterView.OnItemClickListener {
    private static final String BUCKET_ID = "bucket_id";
    private static final String BUCKET_NAME = "bucket_name";
    private static final String IMAGE_ID = "image_id";
    private static final String OPEN_MODE = "open_mode";
    private ImageFetcher imageFetcher;
    /**
     * Holds ImageItem objects; it refers to whatever list FenriLix.cachedImages held when the view
     * was made.
     */
    private List images;

    /**
     * imageId is the position shown first; openMode tells the detail screen who opened it (0 the
     * home screen, 1 the album screen).
     */
    public static GalleryFragment newInstance(int bucketId, String bucketName, boolean cropable, int imageId, int openMode) {
        // The cropable flag is not put in the arguments.
        GalleryFragment fragment = new GalleryFragment();
        Bundle args = new Bundle();
        args.putInt(BUCKET_ID, bucketId);
        args.putString(BUCKET_NAME, bucketName);
        args.putInt(IMAGE_ID, imageId);
        args.putInt(OPEN_MODE, openMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This expects the arguments that newInstance sets.
        int bucketId = getArguments().getInt(BUCKET_ID);
        if (bucketId == -1) {
            // -1 reloads every image and any other id loads only that bucket; after either call
            // the list is read from FenriLix.cachedImages.
            FenriLix.reloadImages(getActivity());
        } else {
            FenriLix.loadBucketImages(getActivity(), bucketId);
        }
        images = FenriLix.cachedImages;
        // One size sets the fetcher's decode bound, the column width and each cell's size, so
        // thumbnails are decoded near the size they are shown at.
        int size = getResources().getDimensionPixelSize(R.dimen.gallery_thumb_size);
        imageFetcher = new ImageFetcher(getActivity(), size);
        // Cache keys are the uri strings that getView passes to loadImage.
        imageFetcher.addImageCache(getChildFragmentManager(), new ImageCache.ImageCacheParams(getActivity(), "thumbs"));
        GridView grid = new GridView(getActivity());
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setColumnWidth(size);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                // The item id is appended to the external images uri in getView, so it must be
                // that image's MediaStore id.
                return ((ImageItem) images.get(position)).getId();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled cells arrive as convertView, and only new ones need layout params and a
                // scale type. loadImage retags the view, so a late decode for the cell's old
                // position is not shown.
                ImageView thumb = (ImageView) convertView;
                if (thumb == null) {
                    thumb = new ImageView(getActivity());
                    thumb.setLayoutParams(new AbsListView.LayoutParams(size, size));
                    thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                imageFetcher.loadImage(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        getItemId(position)).toString(), thumb);
                return thumb;
            }
        });
        grid.setOnItemClickListener(this);
        // IMAGE_ID is used here as a grid position, scrolling that cell into view.
        grid.setSelection(getArguments().getInt(IMAGE_ID));
        return grid;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), ImageDetailActivity.class);
        // The tapped position fills both image extras, and the bucket arguments are passed on
        // unchanged.
        intent.putExtra("extra_image", position);
        intent.putExtra("position_image", position);
        intent.putExtra("bucket_id", getArguments().getInt(BUCKET_ID));
        intent.putExtra("bucket_name", getArguments().getString(BUCKET_NAME));
        intent.putExtra("from_activity", getArguments().getInt(OPEN_MODE));
        startActivity(intent);
    }

    @Override
    public void onPause() {
        // Writes the thumbnails queued since the last flush, so a later visit can read them from
        // disk instead of decoding them again.
        imageFetcher.flushCache();
        super.onPause();
    }
}
