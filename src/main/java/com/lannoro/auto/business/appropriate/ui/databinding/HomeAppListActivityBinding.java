/*
 * Binds the home_app_list_activity layout. inflate builds the tree and passes it to bind, which
 * finds the Banner and the homeLayout LinearLayout by id and keeps them with the ConstraintLayout
 * root in final fields. A missing view fails fast with its resource name instead of producing a
 * partial binding.
 */
package com.lannoro.auto.business.appropriate.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannoro.auto.business.appropriate.ui.R;
import com.youth.banner.Banner;

public final class HomeAppListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout homeLayout;

  private HomeAppListActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout homeLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.homeLayout = homeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAppListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAppListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating. A true value with a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.home_app_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAppListActivityBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id set to the first view that was not found, and the code after the
    // block reports it.
    missingId: {
      id = R.id.banner;
      // The cast assumes the view with this id is a Banner. A different widget type throws a
      // ClassCastException.
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.homeLayout;
      LinearLayout homeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new HomeAppListActivityBinding((ConstraintLayout) rootView, banner, homeLayout);
    }
    // For example, if banner is absent, the message carries the banner id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
