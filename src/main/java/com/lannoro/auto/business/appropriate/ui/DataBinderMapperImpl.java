/*
 * Connects this module to the Android data-binding framework. Both layout tables are empty, so
 * getDataBinder always returns null or throws, and getLayoutId always returns 0. The only known
 * binding id is 0, which maps to "_all". collectDependencies lists the nine mappers from other
 * modules that the framework consults for layouts this module does not own.
 */
package com.lannoro.auto.business.appropriate.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The lookup is empty, so get returns its default of 0 for every layoutId, and this check
    // returns null before the tag is read.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    if(view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so no index error can occur.
    if(views == null || views.length == 0) {
      return null;
    }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0, which is the same result any other tag gets from the empty map below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id except 0, because 0 is the only key InnerBrLookup holds.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 matches the nine mappers added below, so the list never grows. Keep the
    // two in step when adding a dependency.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lannoro.auto.business.service.appropriate.DataBinderMapperImpl());
    result.add(new com.lannoro.auto.config.DataBinderMapperImpl());
    result.add(new com.lannoro.auto.framework.DataBinderMapperImpl());
    result.add(new com.lannoro.auto.http.DataBinderMapperImpl());
    result.add(new com.lannoro.auto.modules.services.DataBinderMapperImpl());
    result.add(new com.lannoro.auto.vis.autosize.DataBinderMapperImpl());
    result.add(new com.lannoro.auto.xxutils.DataBinderMapperImpl());
    result.add(new com.lannoro.vis.business.res.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // This is the sole entry, and it pairs with BR._all.
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
