/*
 * Binds the views that the dock_left_menu layout adds into an existing container, giving typed
 * access to six required children. inflate puts the layout's contents directly into parent and
 * then runs bind on parent itself, so the binding's root is the caller's own container rather than
 * a new view. bind looks each child up by id in a fixed order and throws on the first one it
 * cannot find.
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

public final class DockLeftMenuBinding implements ViewBinding {
  /**
   * Kept as a plain View because after inflate it is the caller's parent, whose type this class
   * does not fix.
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

  private DockLeftMenuBinding(@NonNull View rootView, @NonNull LinearLayout commonUseLayout,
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
  public static DockLeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected up front because the layout has to land in a real container; bind below searches
    // parent, not a returned view.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the new views to parent; its return
    // value is not kept because bind works on parent.
    inflater.inflate(R.layout.dock_left_menu, parent);
    // The search covers everything already in parent, so if parent held a view with one of these
    // ids before this call, that earlier view may be the one found.
    return bind(parent);
  }

  @NonNull
  public static DockLeftMenuBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break leaves it on the first missing view for
    // the message below.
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

      return new DockLeftMenuBinding(rootView, commonUseLayout, dockMenuLayout,
          editAppRecyclerView, ivHomeMenu, ivPipMenu, ivWidgetMenu);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
