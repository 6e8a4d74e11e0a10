/*
 * Binds the dock_drawer_menu_left_landspace layout to typed fields. inflate creates the view tree,
 * bind finds ten child views under its RelativeLayout root, three of them Space views, and the
 * private constructor keeps them as final fields. Field names and lookup order match
 * DockDrawerMenuLeftProitBinding; only the layout resource differs. When an ID is absent, bind
 * throws a NullPointerException naming it, and no binding object is created.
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

public final class DockDrawerMenuLeftLandspaceBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same view bind received, cast to RelativeLayout.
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
   * The three Space views are looked up and null-checked like the others, so removing any of their
   * IDs from the layout makes bind throw.
   */
  @NonNull
  public final Space spaceLeft;

  @NonNull
  public final Space spaceLeftxx;

  @NonNull
  public final Space spaceLeftxxx;

  /**
   * Private, so a caller can obtain an instance only through bind, where each argument has already
   * been checked against null.
   */
  private DockDrawerMenuLeftLandspaceBinding(@NonNull RelativeLayout rootView,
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

  /**
   * With no parent, layout_ attributes on the root have nothing to resolve against, and the view
   * comes back detached.
   */
  @NonNull
  public static DockDrawerMenuLeftLandspaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DockDrawerMenuLeftLandspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than parent, which is the view
    // bind must search from.
    View root = inflater.inflate(R.layout.dock_drawer_menu_left_landspace, parent, false);
    // Adding happens only after inflation, and it needs a non-null parent when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DockDrawerMenuLeftLandspaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path, with id left at the ID that failed.
    missingId: {
      id = R.id.commonUseLayout;
      // A null result here means no view under rootView carries this ID. That sends control to the
      // shared error path instead of storing a null field.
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

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new DockDrawerMenuLeftLandspaceBinding((RelativeLayout) rootView, commonUseLayout,
          dockMenuLayout, editAppRecyclerView, indaterView, ivHomeMenu, ivPipMenu, ivWidgetMenu,
          spaceLeft, spaceLeftxx, spaceLeftxxx);
    }
    // Example: if spaceLeftxx is missing, the first eight lookups succeed and the message ends
    // with the resource name for R.id.spaceLeftxx; spaceLeftxxx is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
