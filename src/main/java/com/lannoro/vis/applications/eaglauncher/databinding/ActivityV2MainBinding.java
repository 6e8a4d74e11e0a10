/*
 * Gives typed access to the views of the activity_v2_main layout. The inflate overloads create the
 * tree from that layout and delegate to bind. bind resolves each required child by id in a set
 * order and builds the binding only after every lookup succeeds. The root has to be a
 * RelativeLayout and doubles as carBgLayout. The first absent child ends the search and throws a
 * NullPointerException carrying that view's resource name, so no partially built binding escapes.
 */
package com.lannoro.vis.applications.eaglauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannoro.vis.applications.eaglauncher.R;

/**
 * The public fields are final and assigned only by the private constructor, which only bind calls,
 * so none can be null once the binding exists.
 */
public final class ActivityV2MainBinding implements ViewBinding {
  /**
   * Holds the identical reference stored in carBgLayout, since bind passes one cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout carBgLayout;

  @NonNull
  public final LinearLayout containerWLayout;

  @NonNull
  public final LinearLayout dockParentLayout;

  @NonNull
  public final RelativeLayout drawerLagRelayout;

  @NonNull
  public final RelativeLayout drawerLeftLagRelayout;

  @NonNull
  public final RelativeLayout drawerRightLagRelayout;

  @NonNull
  public final RelativeLayout drawerTopLagRelayout;

  @NonNull
  public final CardView taskViewCard;

  @NonNull
  public final FrameLayout taskViewContainer;

  @NonNull
  public final CardView widgetViewCard;

  @NonNull
  public final FrameLayout widgetViewContainer;

  private ActivityV2MainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout carBgLayout, @NonNull LinearLayout containerWLayout,
      @NonNull LinearLayout dockParentLayout, @NonNull RelativeLayout drawerLagRelayout,
      @NonNull RelativeLayout drawerLeftLagRelayout, @NonNull RelativeLayout drawerRightLagRelayout,
      @NonNull RelativeLayout drawerTopLagRelayout, @NonNull CardView taskViewCard,
      @NonNull FrameLayout taskViewContainer, @NonNull CardView widgetViewCard,
      @NonNull FrameLayout widgetViewContainer) {
    this.rootView = rootView;
    this.carBgLayout = carBgLayout;
    this.containerWLayout = containerWLayout;
    this.dockParentLayout = dockParentLayout;
    this.drawerLagRelayout = drawerLagRelayout;
    this.drawerLeftLagRelayout = drawerLeftLagRelayout;
    this.drawerRightLagRelayout = drawerRightLagRelayout;
    this.drawerTopLagRelayout = drawerTopLagRelayout;
    this.taskViewCard = taskViewCard;
    this.taskViewContainer = taskViewContainer;
    this.widgetViewCard = widgetViewCard;
    this.widgetViewContainer = widgetViewContainer;
  }

  /**
   * Hands back the root bind was given, already typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityV2MainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving the caller to place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityV2MainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so parent contributes only layout params; any attaching is done
    // explicitly next, and bind receives the same root either way.
    View root = inflater.inflate(R.layout.activity_v2_main, parent, false);
    // When attachToParent is true, parent has to be non-null because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityV2MainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast, not looked up; if it is not a RelativeLayout, a ClassCastException
      // occurs before any child is searched.
      RelativeLayout carBgLayout = (RelativeLayout) rootView;

      // The id is assigned before each search so that a break leaves id pointing at the missing
      // view. For example, if the first five views resolve and taskViewCard does not, id equals
      // R.id.taskViewCard and the remaining three are skipped.
      id = R.id.containerWLayout;
      LinearLayout containerWLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerWLayout == null) {
        break missingId;
      }

      id = R.id.dockParentLayout;
      LinearLayout dockParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dockParentLayout == null) {
        break missingId;
      }

      id = R.id.drawerLagRelayout;
      RelativeLayout drawerLagRelayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLagRelayout == null) {
        break missingId;
      }

      id = R.id.drawerLeftLagRelayout;
      RelativeLayout drawerLeftLagRelayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLeftLagRelayout == null) {
        break missingId;
      }

      id = R.id.drawerRightLagRelayout;
      RelativeLayout drawerRightLagRelayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerRightLagRelayout == null) {
        break missingId;
      }

      id = R.id.drawerTopLagRelayout;
      RelativeLayout drawerTopLagRelayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerTopLagRelayout == null) {
        break missingId;
      }

      id = R.id.taskViewCard;
      CardView taskViewCard = ViewBindings.findChildViewById(rootView, id);
      if (taskViewCard == null) {
        break missingId;
      }

      id = R.id.taskViewContainer;
      FrameLayout taskViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskViewContainer == null) {
        break missingId;
      }

      id = R.id.widgetViewCard;
      CardView widgetViewCard = ViewBindings.findChildViewById(rootView, id);
      if (widgetViewCard == null) {
        break missingId;
      }

      id = R.id.widgetViewContainer;
      FrameLayout widgetViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetViewContainer == null) {
        break missingId;
      }

      // Only reachable after all ten children were found; rootView is supplied both as the root
      // and as carBgLayout.
      return new ActivityV2MainBinding((RelativeLayout) rootView, carBgLayout, containerWLayout,
          dockParentLayout, drawerLagRelayout, drawerLeftLagRelayout, drawerRightLagRelayout,
          drawerTopLagRelayout, taskViewCard, taskViewContainer, widgetViewCard,
          widgetViewContainer);
    }
    // getResourceName converts the int id into its package:type/entry name for the message,
    // throwing Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a layout lacking a required id as soon as binding happens.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
