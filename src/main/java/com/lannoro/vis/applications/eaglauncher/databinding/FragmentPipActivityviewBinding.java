/*
 * Binds the fragment_pip_activityview layout, whose root must be a RelativeLayout, to typed fields
 * for its two child containers and for the root. The inflate overloads build the layout detached,
 * optionally add it to a parent, and then hand the root to bind. bind resolves the children by id
 * and throws a NullPointerException naming the first one that is missing.
 */
package com.lannoro.vis.applications.eaglauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannoro.vis.applications.eaglauncher.R;

public final class FragmentPipActivityviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cLayout;

  @NonNull
  public final RelativeLayout containerActView;

  @NonNull
  public final RelativeLayout zhFragmentTpaOpen;

  private FragmentPipActivityviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cLayout, @NonNull RelativeLayout containerActView,
      @NonNull RelativeLayout zhFragmentTpaOpen) {
    this.rootView = rootView;
    this.cLayout = cLayout;
    this.containerActView = containerActView;
    this.zhFragmentTpaOpen = zhFragmentTpaOpen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPipActivityviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPipActivityviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without adding the
    // view. The add is done separately, so the returned root is the layout's root rather than
    // parent.
    View root = inflater.inflate(R.layout.fragment_pip_activityview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPipActivityviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cLayout;
      RelativeLayout cLayout = ViewBindings.findChildViewById(rootView, id);
      if (cLayout == null) {
        break missingId;
      }

      id = R.id.containerActView;
      RelativeLayout containerActView = ViewBindings.findChildViewById(rootView, id);
      if (containerActView == null) {
        break missingId;
      }

      // zhFragmentTpaOpen is the root view itself, not a child, so it and getRoot refer to the
      // same object.
      RelativeLayout zhFragmentTpaOpen = (RelativeLayout) rootView;

      return new FragmentPipActivityviewBinding((RelativeLayout) rootView, cLayout,
          containerActView, zhFragmentTpaOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
