/*
 * Binds the dock_drawer_menu_bottom_proit layout to typed fields. inflate builds the view tree
 * from the resource, bind looks up seven child views by ID beneath its root, and the private
 * constructor stores them for direct access. bind stops at the first ID it cannot find and throws.
 * A layout that drops or renames one of these views therefore fails when the binding is built, not
 * when a field is later read.
 */
package com.lannoro.vis.applications.eaglauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannoro.vis.applications.eaglauncher.R;

public final class DockDrawerMenuBottomProitBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. bind casts the inflated root to RelativeLayout, so the
   * layout's top element must be one.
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
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private DockDrawerMenuBottomProitBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout commonUseLayout, @NonNull LinearLayout dockMenuLayout,
      @NonNull RecyclerView editAppRecyclerView, @NonNull View indaterView,
      @NonNull ImageView ivHomeMenu, @NonNull ImageView ivPipMenu, @NonNull ImageView ivWidgetMenu) {
    this.rootView = rootView;
    this.commonUseLayout = commonUseLayout;
    this.dockMenuLayout = dockMenuLayout;
    this.editAppRecyclerView = editAppRecyclerView;
    this.indaterView = indaterView;
    this.ivHomeMenu = ivHomeMenu;
    this.ivPipMenu = ivPipMenu;
    this.ivWidgetMenu = ivWidgetMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DockDrawerMenuBottomProitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DockDrawerMenuBottomProitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent only supplies layout parameters and inflate returns
    // the layout's own root. With true it would return parent, and bind would search from the
    // wrong view.
    View root = inflater.inflate(R.layout.dock_drawer_menu_bottom_proit, parent, false);
    // parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DockDrawerMenuBottomProitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, it still names the view that was
    // missing. Lookups run in field order, so only the first absent one is reported.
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

      return new DockDrawerMenuBottomProitBinding((RelativeLayout) rootView, commonUseLayout,
          dockMenuLayout, editAppRecyclerView, indaterView, ivHomeMenu, ivPipMenu, ivWidgetMenu);
    }
    // Example: without ivPipMenu, the first five lookups succeed, id holds R.id.ivPipMenu, and
    // getResourceName gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
