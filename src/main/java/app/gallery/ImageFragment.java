/*
 * Each page keeps its uri in its arguments and builds a fit-centred ImageView. Once that view
 * exists, the page hands both to the host activity's ImageFetcher, which shows a cached bitmap at
 * once or fills the view after a background decode.
 */
package app.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.website.addquick.glitterpen.activity.ImageDetailActivity;

/**
 * One page of the image detail screen: the image at a content:// uri, loaded through the
 * screen's ImageFetcher.
 */
public class ImageFragment extends Fragment {
    private static final String IMAGE_URI = "image_uri";

    public static ImageFragment newInstance(String uri) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        args.putString(IMAGE_URI, uri);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    /**
     * Loading waits for onViewCreated so the view passed in is this page's own. The cast means the
     * fragment only works inside ImageDetailActivity.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((ImageDetailActivity) getActivity()).getImageFetcher().loadImage(getArguments().getString(IMAGE_URI), (ImageView) view);
    }
}
