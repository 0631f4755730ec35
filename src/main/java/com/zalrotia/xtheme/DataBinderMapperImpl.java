/*
 * Maps this module's two layouts to their binding classes for the data-binding library. A layout
 * id first goes through INTERNAL_LAYOUT_ID_LOOKUP to a local number, 1 or 2. The root view's tag
 * must then match that layout's expected tag before the binding is built. getLayoutId does the
 * reverse lookup, from tag to layout id. collectDependencies adds the base adapters mapper so that
 * its lookups are consulted as well.
 */
package com.zalrotia.xtheme;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.lovevoice.R;
import com.zalrotia.xtheme.databinding.XthemeComponentShowcaseBinderHorizontalBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeComponentShowcaseBinderVerticalBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the kit's data-binding layouts, the two showcase layouts. Other layouts come back as
 * null or 0, so the other modules' mappers can answer for them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_XTHEMECOMPONENTSHOWCASEBINDERHORIZONTAL = 1;

  private static final int LAYOUT_XTHEMECOMPONENTSHOWCASEBINDERVERTICAL = 2;

  /**
   * A SparseIntArray returns 0 for a key it does not hold, which is why the local numbers start at
   * 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_component_showcase_binder_horizontal, LAYOUT_XTHEMECOMPONENTSHOWCASEBINDERHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_component_showcase_binder_vertical, LAYOUT_XTHEMECOMPONENTSHOWCASEBINDERVERTICAL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The root's tag identifies which layout variant the view came from. A view without a tag
      // cannot be matched, so it fails at once instead of falling through to null.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_XTHEMECOMPONENTSHOWCASEBINDERHORIZONTAL: {
          // Only the tag ending in _0 is accepted. A view of this layout with any other tag is
          // rejected with an exception rather than bound.
          if ("layout/xtheme_component_showcase_binder_horizontal_0".equals(tag)) {
            return new XthemeComponentShowcaseBinderHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_component_showcase_binder_horizontal is invalid. Received: " + tag);
        }
        case LAYOUT_XTHEMECOMPONENTSHOWCASEBINDERVERTICAL: {
          if ("layout/xtheme_component_showcase_binder_vertical_0".equals(tag)) {
            return new XthemeComponentShowcaseBinderVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_component_showcase_binder_vertical is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /** Both layouts have a single root, so no binding is built from several views. */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known, and it maps to "_all"; any other id gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding-variable names by id. As a nested class, it is loaded only on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by root tag. For example,
     * getLayoutId("layout/xtheme_component_showcase_binder_vertical_0") returns
     * R.layout.xtheme_component_showcase_binder_vertical.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/xtheme_component_showcase_binder_horizontal_0", R.layout.xtheme_component_showcase_binder_horizontal);
      sKeys.put("layout/xtheme_component_showcase_binder_vertical_0", R.layout.xtheme_component_showcase_binder_vertical);
    }
  }
}
