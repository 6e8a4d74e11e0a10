/*
 * Binds the xx_include_btn_home layout, whose root view is itself the btnHome ImageView. bind
 * therefore does no child lookup, and rootView and btnHome always refer to the same object.
 */
package com.lannoro.auto.business.appropriate.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannoro.auto.business.appropriate.ui.R;

public final class XxIncludeBtnHomeBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView btnHome;

  private XxIncludeBtnHomeBinding(@NonNull ImageView rootView, @NonNull ImageView btnHome) {
    this.rootView = rootView;
    this.btnHome = btnHome;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static XxIncludeBtnHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XxIncludeBtnHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent set to true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.xx_include_btn_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XxIncludeBtnHomeBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts and produce a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws a ClassCastException here.
    ImageView btnHome = (ImageView) rootView;

    return new XxIncludeBtnHomeBinding((ImageView) rootView, btnHome);
  }
}
