/*
 * Gives typed access to the views of the dock_drawer_mune_right_proit layout. Both inflate
 * overloads create the layout and pass its root to bind, which can also be called on a root
 * inflated elsewhere. bind finds ten required child views one after another and hands them to the
 * private constructor. It stops and throws at the first lookup that fails, so a returned binding
 * always has every field set. getRoot returns the same RelativeLayout the lookups used.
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

public final class DockDrawerMuneRightProitBinding implements ViewBinding {
  /**
   * Set from bind's argument after a cast to RelativeLayout, so the layout's top element has to be
   * that type or bind throws ClassCastException.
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

  @NonNull
  public final Space spaceLeft;

  @NonNull
  public final Space spaceLeftxx;

  @NonNull
  public final Space spaceLeftxxx;

  /**
   * Only bind calls this, after every lookup has returned a view, so no argument here can be null.
   */
  private DockDrawerMuneRightProitBinding(@NonNull RelativeLayout rootView,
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
  public static DockDrawerMuneRightProitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root is returned unattached and nothing is added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DockDrawerMuneRightProitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so parent still supplies layout params
    // but the returned view stays the layout's own root and can be bound directly.
    View root = inflater.inflate(R.layout.dock_drawer_mune_right_proit, parent, false);
    // Attaching happens here instead, which needs parent to be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DockDrawerMuneRightProitBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the view it was looking for.
    // For example, a missing spaceLeftxx skips only the spaceLeftxxx check and the constructor
    // call, and leaves id at R.id.spaceLeftxx.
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

      // Only reachable after all ten views were found.
      return new DockDrawerMuneRightProitBinding((RelativeLayout) rootView, commonUseLayout,
          dockMenuLayout, editAppRecyclerView, indaterView, ivHomeMenu, ivPipMenu, ivWidgetMenu,
          spaceLeft, spaceLeftxx, spaceLeftxxx);
    }
    // The resource name makes the error readable, naming the absent view rather than printing its
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
