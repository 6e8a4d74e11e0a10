/*
 * Binds the six required views of the dock_bottom_menu_protiat layout to typed fields. inflate
 * places the layout's content inside a non-null parent supplied by the caller and passes that
 * parent to bind, so getRoot returns the caller's own parent. bind searches the given view for
 * each id in turn and creates the binding only when every id resolves. Otherwise it throws a
 * NullPointerException carrying the name of the first one that did not.
 */
package com.lannoro.vis.applications.eaglauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannoro.vis.applications.eaglauncher.R;

public final class DockBottomMenuProtiatBinding implements ViewBinding {
  /**
   * Plain View, since it is whatever was passed to bind; via inflate it is the caller's parent.
   */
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

  private DockBottomMenuProtiatBinding(@NonNull View rootView,
      @NonNull LinearLayout commonUseLayout, @NonNull LinearLayout dockMenuLayout,
      @NonNull RecyclerView editAppRecyclerView, @NonNull ImageView ivHomeMenu,
      @NonNull ImageView ivPipMenu, @NonNull ImageView ivWidgetMenu) {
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
  public static DockBottomMenuProtiatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null because the content goes directly into it and it then acts as the
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent attaches the new children to it, which is why bind is given parent
    // and not inflate's return value.
    inflater.inflate(R.layout.dock_bottom_menu_protiat, parent);
    return bind(parent);
  }

  @NonNull
  public static DockBottomMenuProtiatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is stored before each search, so after a break it identifies the missing view. If
      // commonUseLayout alone is absent, the message names R.id.commonUseLayout and the other five
      // are never searched.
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

      // Only reached when all six children were found.
      return new DockBottomMenuProtiatBinding(rootView, commonUseLayout, dockMenuLayout,
          editAppRecyclerView, ivHomeMenu, ivPipMenu, ivWidgetMenu);
    }
    // Converts the int id to its package:type/entry name for the message; an id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
