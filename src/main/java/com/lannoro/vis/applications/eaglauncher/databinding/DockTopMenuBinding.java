/*
 * Binds six required views that the dock_top_menu layout places inside a container the caller
 * provides. inflate adds the layout's contents directly to parent and then binds parent, so
 * getRoot hands back that same container. bind looks up each child by id in a fixed sequence and
 * throws at the first one that is missing.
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

public final class DockTopMenuBinding implements ViewBinding {
  /**
   * A plain View because, after inflate, this is the caller's own parent.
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

  /**
   * Only bind reaches this, once every lookup has returned a view.
   */
  private DockTopMenuBinding(@NonNull View rootView, @NonNull LinearLayout commonUseLayout,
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
  public static DockTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first: the layout's views must be attached to a real container, since bind looks for
    // them in parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this call attaches the layout's views to it; the returned view is
    // not needed because parent is bound.
    inflater.inflate(R.layout.dock_top_menu, parent);
    // The search spans all of parent's contents, so a view with the same id that was already in
    // parent may be matched first.
    return bind(parent);
  }

  @NonNull
  public static DockTopMenuBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current search, so a break leaves it set to the first view not found.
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

      return new DockTopMenuBinding(rootView, commonUseLayout, dockMenuLayout, editAppRecyclerView,
          ivHomeMenu, ivPipMenu, ivWidgetMenu);
    }
    // The resource name of the failed id goes into the exception message, naming the absent view
    // rather than giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
