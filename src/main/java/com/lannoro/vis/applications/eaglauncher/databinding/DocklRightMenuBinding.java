/*
 * Holds typed references to the six views of the dockl_right_menu layout, which is inflated
 * straight into a parent supplied by the caller. inflate adds the layout's views to that parent
 * and then binds against the parent, so the parent becomes the binding's root and getRoot returns
 * it. bind looks up each required view by id in a fixed order. It fails with a
 * NullPointerException naming the first view that is absent.
 */
package com.lannoro.vis.applications.eaglauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannoro.vis.applications.eaglauncher.R;

public final class DocklRightMenuBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout commonUseLayout;

  @NonNull
  public final LinearLayout dockMenuLayout;

  @NonNull
  public final RecyclerView editAppRecyclerView;

  @NonNull
  public final ImageView ivHomeMenu;

  @NonNull
  public final ImageView ivPipMenu;

  @NonNull
  public final ImageView ivWidgetMenu;

  private DocklRightMenuBinding(@NonNull View rootView, @NonNull LinearLayout commonUseLayout,
      @NonNull LinearLayout dockMenuLayout, @NonNull RecyclerView editAppRecyclerView,
      @NonNull ImageView ivHomeMenu, @NonNull ImageView ivPipMenu, @NonNull ImageView ivWidgetMenu) {
    this.rootView = rootView;
    this.commonUseLayout = commonUseLayout;
    this.dockMenuLayout = dockMenuLayout;
    this.editAppRecyclerView = editAppRecyclerView;
    this.ivHomeMenu = ivHomeMenu;
    this.ivPipMenu = ivPipMenu;
    this.ivWidgetMenu = ivWidgetMenu;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DocklRightMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A parent is mandatory here: the layout's views are placed directly into it, and there is no
    // separate root to return without it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated views to parent, so
    // bind(parent) finds them as its descendants.
    inflater.inflate(R.layout.dockl_right_menu, parent);
    return bind(parent);
  }

  @NonNull
  public static DocklRightMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id it is about to look up into id before searching, so a break leaves
    // id naming the missing view. For example, if ivPipMenu is absent, the first four lookups pass
    // and the exception names R.id.ivPipMenu.
    missingId: {
      id = R.id.commonUseLayout;
      LinearLayout commonUseLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonUseLayout == null) {
        break missingId;
      }

      id = R.id.dockMenuLayout;
      LinearLayout dockMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (dockMenuLayout == null) {
        break missingId;
      }

      id = R.id.editAppRecyclerView;
      RecyclerView editAppRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (editAppRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivHomeMenu;
      ImageView ivHomeMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeMenu == null) {
        break missingId;
      }

      id = R.id.ivPipMenu;
      ImageView ivPipMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivPipMenu == null) {
        break missingId;
      }

      id = R.id.ivWidgetMenu;
      ImageView ivWidgetMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetMenu == null) {
        break missingId;
      }

      return new DocklRightMenuBinding(rootView, commonUseLayout, dockMenuLayout,
          editAppRecyclerView, ivHomeMenu, ivPipMenu, ivWidgetMenu);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
