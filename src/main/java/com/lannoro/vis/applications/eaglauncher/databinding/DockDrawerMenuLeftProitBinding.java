/*
 * Turns the dock_drawer_menu_left_proit layout into an object whose ten final fields hold its
 * child views. inflate reads the resource and hands the root to bind, which resolves each ID in a
 * fixed order and calls the private constructor only when every one is found. It exposes the same
 * fields as DockDrawerMenuLeftLandspaceBinding, so the two differ only in which layout resource is
 * inflated.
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

public final class DockDrawerMenuLeftProitBinding implements ViewBinding {
  /**
   * bind casts the root view to RelativeLayout before storing it here, so the layout's outermost
   * element must have that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout commonUseLayout;

  @NonNull
  public final LinearLayout dockMenuLayout;

  @NonNull
  public final RecyclerView editAppRecyclerView;

  @NonNull
  public final View indaterView;

  @NonNull
  public final ImageView ivHomeMenu;

  @NonNull
  public final ImageView ivPipMenu;

  @NonNull
  public final ImageView ivWidgetMenu;

  /**
   * These Space fields are required just as the other views are. A layout variant lacking one of
   * them cannot be bound.
   */
  @NonNull
  public final Space spaceLeft;

  @NonNull
  public final Space spaceLeftxx;

  @NonNull
  public final Space spaceLeftxxx;

  /**
   * Reachable only from bind, so no field can be null once an instance exists.
   */
  private DockDrawerMenuLeftProitBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout commonUseLayout, @NonNull LinearLayout dockMenuLayout,
      @NonNull RecyclerView editAppRecyclerView, @NonNull View indaterView,
      @NonNull ImageView ivHomeMenu, @NonNull ImageView ivPipMenu, @NonNull ImageView ivWidgetMenu,
      @NonNull Space spaceLeft, @NonNull Space spaceLeftxx, @NonNull Space spaceLeftxxx) {
    this.rootView = rootView;
    this.commonUseLayout = commonUseLayout;
    this.dockMenuLayout = dockMenuLayout;
    this.editAppRecyclerView = editAppRecyclerView;
    this.indaterView = indaterView;
    this.ivHomeMenu = ivHomeMenu;
    this.ivPipMenu = ivPipMenu;
    this.ivWidgetMenu = ivWidgetMenu;
    this.spaceLeft = spaceLeft;
    this.spaceLeftxx = spaceLeftxx;
    this.spaceLeftxxx = spaceLeftxxx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DockDrawerMenuLeftProitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The caller must add getRoot to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DockDrawerMenuLeftProitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false guarantees the returned view is this layout's root.
    // parent, when given, only provides layout parameters.
    View root = inflater.inflate(R.layout.dock_drawer_menu_left_proit, parent, false);
    if (attachToParent) {
      // Calling addView separately keeps the root, not parent, as the view passed to bind.
      // attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DockDrawerMenuLeftProitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress. After a break, it identifies the view that
    // was not found.
    missingId: {
      id = R.id.commonUseLayout;
      // Returns null instead of throwing when no view under rootView has this ID, which lets every
      // check below use the same break.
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

      id = R.id.spaceLeft;
      Space spaceLeft = ViewBindings.findChildViewById(rootView, id);
      if (spaceLeft == null) {
        break missingId;
      }

      id = R.id.spaceLeftxx;
      Space spaceLeftxx = ViewBindings.findChildViewById(rootView, id);
      if (spaceLeftxx == null) {
        break missingId;
      }

      id = R.id.spaceLeftxxx;
      Space spaceLeftxxx = ViewBindings.findChildViewById(rootView, id);
      if (spaceLeftxxx == null) {
        break missingId;
      }

      // Runs only when none of the ten lookups returned null. A non-RelativeLayout root fails at
      // this cast with ClassCastException.
      return new DockDrawerMenuLeftProitBinding((RelativeLayout) rootView, commonUseLayout,
          dockMenuLayout, editAppRecyclerView, indaterView, ivHomeMenu, ivPipMenu, ivWidgetMenu,
          spaceLeft, spaceLeftxx, spaceLeftxxx);
    }
    // Example: if commonUseLayout is missing, the first lookup breaks at once, none of the other
    // nine run, and the message names R.id.commonUseLayout in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
