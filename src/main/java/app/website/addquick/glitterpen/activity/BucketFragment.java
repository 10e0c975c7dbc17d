/*
 * Loads all images through FenriLix, then treats each item of FenriLix.allImages as a bucket and
 * lists its name. Positions in the list match the buckets list, so a tap at position n reads
 * buckets.get(n) and passes its id and name to the host activity.
 */
package app.website.addquick.glitterpen.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import fenrilix.FenriLix;
import fenrilix.ImageItem;

/**
 * The album screen's list of buckets, by name; a tap hands the bucket to the activity.
 */
public class BucketFragment extends Fragment implements AdapterView.OnItemClickListener {
    private List buckets;

    public interface BucketSelectListener {
        void showBucket(int bucketId, String bucketName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FenriLix.loadImages(getActivity());
        buckets = FenriLix.allImages;
        List<String> names = new ArrayList<>();
        // Names are added in the same order as buckets, which keeps list positions aligned for
        // onItemClick.
        for (Object bucket : buckets) {
            names.add(((ImageItem) bucket).getBucketName());
        }
        ListView list = new ListView(getActivity());
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(this);
        return list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast throws ClassCastException unless the host activity implements
        // BucketSelectListener.
        ImageItem bucket = (ImageItem) buckets.get(position);
        ((BucketSelectListener) getActivity()).showBucket(bucket.getBucketId(), bucket.getBucketName());
    }
}
