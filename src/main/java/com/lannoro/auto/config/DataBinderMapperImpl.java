/*
 * Maps this module's single data-bound layout to its binding class for the data binding runtime.
 * getDataBinder turns a layout resource id into a local index through INTERNAL_LAYOUT_ID_LOOKUP.
 * It then checks the root view's tag against the expected tag string before building
 * LabMainActivityBindingImpl. getLayoutId does the reverse lookup, from tag to resource id.
 * collectDependencies lists the mappers of the library modules this one depends on, so their
 * layouts can be resolved as well.
 */
package com.lannoro.auto.config;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannoro.auto.config.databinding.LabMainActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LABMAINACTIVITY = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lab_main_activity, LAYOUT_LABMAINACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a missing key, so this test treats any layout outside the
    // table as belonging to another module and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LABMAINACTIVITY: {
          // The tag identifies which variant of the layout was inflated; only the single variant
          // ending in _0 is known here.
          if ("layout/lab_main_activity_0".equals(tag)) {
            return new LabMainActivityBindingImpl(component, view);
          }
          // A known layout carrying any other tag raises an exception instead of returning null,
          // so a mismatched layout file surfaces at once.
          throw new IllegalArgumentException("The tag for lab_main_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-root overload checks only the first view's tag and returns null even when that tag
    // is present, because this module has no layout of that kind.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag yields 0, the same "not found" value used for a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 ("_all") is registered, so any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 6 matches the six dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lannoro.auto.framework.DataBinderMapperImpl());
    result.add(new com.lannoro.auto.http.DataBinderMapperImpl());
    result.add(new com.lannoro.auto.modules.services.DataBinderMapperImpl());
    result.add(new com.lannoro.auto.vis.autosize.DataBinderMapperImpl());
    result.add(new com.lannoro.auto.xxutils.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/lab_main_activity_0", R.layout.lab_main_activity);
    }
  }
}
