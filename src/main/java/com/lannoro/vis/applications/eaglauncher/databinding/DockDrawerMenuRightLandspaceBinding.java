/*
 * Binds the dock_drawer_menu_right_landspace layout to ten typed fields, three of which are Space
 * views. The field names and lookup order are the same as in the left layouts' bindings. inflate
 * produces the view tree and passes its root to bind, which fetches each child by ID in sequence
 * and builds the instance through the private constructor. If any ID is missing, bind throws a
 * NullPointerException carrying that ID's resource name.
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

public final class DockDrawerMenuRightLandspaceBinding implements ViewBinding {
  /**
   * Only reachable through getRoot. Its static type depends on the cast in bind, so the layout's
   * top element must be a RelativeLayout.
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
   * The Space IDs are required like the other views; a right-side layout without any of them makes
   * bind throw.
   */
  @NonNull
  public final Space spaceLeft;

  @NonNull
  public final Space spaceLeftxx;

  @NonNull
  public final Space spaceLeftxxx;

  /**
   * Private so that creation goes through bind, which rejects any missing view before this runs.
   */
  private DockDrawerMenuRightLandspaceBinding(@NonNull RelativeLayout rootView,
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
  public static DockDrawerMenuRightLandspaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DockDrawerMenuRightLandspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root and not parent. That root is what
    // bind needs to search.
    View root = inflater.inflate(R.layout.dock_drawer_menu_right_landspace, parent, false);
    // When attachToParent is true, parent must be non-null, since the root is added to it before
    // binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DockDrawerMenuRightLandspaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id first, so a break from any check leaves id naming exactly
    // the missing view.
    missingId: {
      id = R.id.commonUseLayout;
      // The search covers views under rootView. A null result means the layout has no view with
      // this ID.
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

      // Reached only if all ten views were found. The cast to RelativeLayout throws
      // ClassCastException if the layout's root is another type.
      return new DockDrawerMenuRightLandspaceBinding((RelativeLayout) rootView, commonUseLayout,
          dockMenuLayout, editAppRecyclerView, indaterView, ivHomeMenu, ivPipMenu, ivWidgetMenu,
          spaceLeft, spaceLeftxx, spaceLeftxxx);
    }
    // Example: with ivWidgetMenu absent, the first six lookups succeed, bind breaks on the
    // seventh, and the three Space lookups are skipped. The message then ends with the resource
    // name for R.id.ivWidgetMenu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
