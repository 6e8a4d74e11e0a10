/*
 * Gives typed access to eight required views of the dock_drawer_menu_bottom_landspace layout,
 * whose root is a RelativeLayout. The inflate overloads build the tree and hand its root to bind,
 * which searches for each id in a fixed order. When all are present, bind casts the root and calls
 * the private constructor. When one is absent, bind throws a NullPointerException naming the first
 * missing id.
 */
package com.lannoro.vis.applications.eaglauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannoro.vis.applications.eaglauncher.R;

/**
 * Fields are final and filled only through bind, so each one is non-null once a binding exists.
 */
public final class DockDrawerMenuBottomLandspaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout commonUseLayout;

  @NonNull
  public final LinearLayout dockMenuLayout;

  @NonNull
  public final RecyclerView editAppRecyclerView;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View indaterView;

  @NonNull
  public final ImageView ivHomeMenu;

  @NonNull
  public final ImageView ivPipMenu;

  @NonNull
  public final ImageView ivWidgetMenu;

  /**
   * Bound as a Space, so the view with this id must be a Space or a subclass of it.
   */
  @NonNull
  public final Space spaceKK;

  private DockDrawerMenuBottomLandspaceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout commonUseLayout, @NonNull LinearLayout dockMenuLayout,
      @NonNull RecyclerView editAppRecyclerView, @NonNull View indaterView,
      @NonNull ImageView ivHomeMenu, @NonNull ImageView ivPipMenu, @NonNull ImageView ivWidgetMenu,
      @NonNull Space spaceKK) {
    this.rootView = rootView;
    this.commonUseLayout = commonUseLayout;
    this.dockMenuLayout = dockMenuLayout;
    this.editAppRecyclerView = editAppRecyclerView;
    this.indaterView = indaterView;
    this.ivHomeMenu = ivHomeMenu;
    this.ivPipMenu = ivPipMenu;
    this.ivWidgetMenu = ivWidgetMenu;
    this.spaceKK = spaceKK;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DockDrawerMenuBottomLandspaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DockDrawerMenuBottomLandspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent supplies only layout params; attaching happens explicitly below,
    // and bind receives the same root either way.
    View root = inflater.inflate(R.layout.dock_drawer_menu_bottom_landspace, parent, false);
    // parent has to be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DockDrawerMenuBottomLandspaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is recorded before its search, so a break leaves id on the first missing view. For
      // example, if indaterView is absent, the error names R.id.indaterView and the last four
      // views are never looked up.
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

      id = R.id.indaterView;
      View indaterView = ViewBindings.findChildViewById(rootView, id);
      if (indaterView == null) {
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

      id = R.id.spaceKK;
      Space spaceKK = ViewBindings.findChildViewById(rootView, id);
      if (spaceKK == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups succeed, so a root that is not a
      // RelativeLayout raises ClassCastException rather than the missing-view error.
      return new DockDrawerMenuBottomLandspaceBinding((RelativeLayout) rootView, commonUseLayout,
          dockMenuLayout, editAppRecyclerView, indaterView, ivHomeMenu, ivPipMenu, ivWidgetMenu,
          spaceKK);
    }
    // getResourceName gives the package:type/entry form of the id for the message, throwing
    // Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
