/*
 * Wraps the activity_prot_main layout so callers get typed references to its views without
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up each required child by id in a fixed order and calls the private constructor only once
 * all of them are found. The root must be a RelativeLayout, and it also serves as carBgLayout. A
 * missing child stops the lookups at once and raises a NullPointerException naming that id, so a
 * half-filled binding is never returned.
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
 * Every public field is final and set only by the private constructor, which only bind reaches, so
 * each field is non-null for the life of the binding.
 */
public final class ActivityProtMainBinding implements ViewBinding {
  /**
   * Same object as carBgLayout, because bind passes the one cast root into both parameters.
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

  private ActivityProtMainBinding(@NonNull RelativeLayout rootView,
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
   * Returns the root exactly as bind received it, typed as RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies layout params to the root; attaching
    // happens below, and bind sees the same root either way.
    View root = inflater.inflate(R.layout.activity_prot_main, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast rather than searched for; a root that is not a RelativeLayout fails here
      // with ClassCastException before any id lookup.
      RelativeLayout carBgLayout = (RelativeLayout) rootView;

      // Each step stores its id before searching. After a break, id therefore names exactly the
      // absent view: if containerWLayout is found but dockParentLayout is not, id holds
      // R.id.dockParentLayout and the later eight views are never looked up.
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

      // Reached only when all ten lookups succeeded; rootView goes in twice, as the root and as
      // carBgLayout.
      return new ActivityProtMainBinding((RelativeLayout) rootView, carBgLayout, containerWLayout,
          dockParentLayout, drawerLagRelayout, drawerLeftLagRelayout, drawerRightLagRelayout,
          drawerTopLagRelayout, taskViewCard, taskViewContainer, widgetViewCard,
          widgetViewContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry form for a readable
    // message; it throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id fails here at bind time, not later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
