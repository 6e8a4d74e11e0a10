/*
 * Exposes the test_activity layout as typed fields: four buttons, a CircleProgressView and an
 * ImageView, under a ConstraintLayout root. inflate builds the tree detached, attaches it to the
 * parent only when attachToParent is true, and then calls bind. bind resolves the six children one
 * by one in declaration order and stops at the first id it cannot find.
 */
package com.lannoro.vis.applications.eaglauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannoro.auto.imageloader.progress.CircleProgressView;
import com.lannoro.vis.applications.eaglauncher.R;

public final class TestActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnHttp;

  @NonNull
  public final Button btnImage;

  @NonNull
  public final Button btnLab;

  @NonNull
  public final Button btnWeb;

  @NonNull
  public final CircleProgressView circleProgressView;

  @NonNull
  public final ImageView iv0;

  private TestActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnHttp,
      @NonNull Button btnImage, @NonNull Button btnLab, @NonNull Button btnWeb,
      @NonNull CircleProgressView circleProgressView, @NonNull ImageView iv0) {
    this.rootView = rootView;
    this.btnHttp = btnHttp;
    this.btnImage = btnImage;
    this.btnLab = btnLab;
    this.btnWeb = btnWeb;
    this.circleProgressView = circleProgressView;
    this.iv0 = iv0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching, so the root has no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflating, so passing true requires a non-null
    // parent. The method still returns the layout's own root.
    View root = inflater.inflate(R.layout.test_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestActivityBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so when a lookup returns null the break reaches the
    // error path with that id. If btnLab is missing, for example, btnHttp and btnImage have
    // already resolved and the message names R.id.btnLab.
    missingId: {
      id = R.id.btnHttp;
      Button btnHttp = ViewBindings.findChildViewById(rootView, id);
      if (btnHttp == null) {
        break missingId;
      }

      id = R.id.btnImage;
      Button btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.btnLab;
      Button btnLab = ViewBindings.findChildViewById(rootView, id);
      if (btnLab == null) {
        break missingId;
      }

      id = R.id.btnWeb;
      Button btnWeb = ViewBindings.findChildViewById(rootView, id);
      if (btnWeb == null) {
        break missingId;
      }

      id = R.id.circleProgressView;
      CircleProgressView circleProgressView = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressView == null) {
        break missingId;
      }

      // The layout id is iv_0 while the field is named iv0.
      id = R.id.iv_0;
      ImageView iv0 = ViewBindings.findChildViewById(rootView, id);
      if (iv0 == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means bind only accepts a view of that class.
      return new TestActivityBinding((ConstraintLayout) rootView, btnHttp, btnImage, btnLab, btnWeb,
          circleProgressView, iv0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
