package app.website.addquick.glitterpen;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps no layouts of its own and only delegates to the base adapters mapper, so binding classes
 * come from that dependency.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(0);
  
          @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
