/*
 * Gives typed access to the item_app_port_com layout: a RelativeLayout root and its ivAppLogo
 * ImageView. Both inflate overloads create the view tree without attaching it, add it to the
 * parent only when asked, and pass the root to bind. bind looks up ivAppLogo and raises a
 * NullPointerException with the id's resource name if it is absent.
 */
package com.lannoro.vis.applications.eaglauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannoro.vis.applications.eaglauncher.R;

public final class ItemAppPortComBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAppLogo;

  private ItemAppPortComBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAppLogo) {
    this.rootView = rootView;
    this.ivAppLogo = ivAppLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppPortComBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppPortComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_app_port_com, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppPortComBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAppLogo;
      ImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another class fails with a
      // ClassCastException rather than the missing-id error.
      return new ItemAppPortComBinding((RelativeLayout) rootView, ivAppLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
