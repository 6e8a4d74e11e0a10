/*
 * Holds typed references to every view of the activity_layout_setting layout that callers need.
 * These are a LinearLayout root, eight relative layouts, eight radio buttons, two radio groups,
 * three SignSeekBar sliders, a switch, a scroll view and an image view. Callers either go through
 * inflate, which inflates the layout and passes its root on to bind, or hand an already inflated
 * root to bind directly. bind looks up the 24 child views by id in a fixed order and creates an
 * instance only when all are found; the first missing one aborts with a NullPointerException
 * naming its resource. Every field is final and set once by the private constructor, so an
 * instance does not change after bind returns.
 */
package com.lannoro.vis.applications.eaglauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannoro.vis.applications.eaglauncher.R;
import com.zhouyou.view.seekbar.SignSeekBar;

public final class ActivityLayoutSettingBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout there, so a root of any other class throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, found by bind and never null once the instance exists.
   */
  @NonNull
  public final RelativeLayout bottomRelayout;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final RelativeLayout customRadioRelayout;

  @NonNull
  public final RadioButton dockBottomRadioBtn;

  @NonNull
  public final RadioButton dockCustomRadioBtn;

  /**
   * SignSeekBar comes from the com.zhouyou seekbar library; the view at this id must be of that
   * class or the assignment in bind fails its cast.
   */
  @NonNull
  public final SignSeekBar dockItemSizeSeekBar;

  @NonNull
  public final RadioButton dockLeftRadioBtn;

  @NonNull
  public final SignSeekBar dockMarginSeekBar;

  @NonNull
  public final RadioButton dockOneRadioBtn;

  /**
   * A RadioGroup, assigned from the generic lookup in bind, so the layout must declare a
   * RadioGroup under this id.
   */
  @NonNull
  public final RadioGroup dockPipGroupLL;

  @NonNull
  public final SignSeekBar dockPipSeekBar;

  @NonNull
  public final RadioGroup dockRadioGroupLL;

  @NonNull
  public final RadioButton dockRightRadioBtn;

  /**
   * The platform android.widget.Switch; a view of another class at this id would fail the cast in
   * bind.
   */
  @NonNull
  public final Switch dockSwitchView;

  @NonNull
  public final RadioButton dockThreeRadioBtn;

  @NonNull
  public final RadioButton dockTopRadioBtn;

  @NonNull
  public final RadioButton dockTwoRadioBtn;

  /**
   * Required like the rest; a layout without this image view cannot be bound at all.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRelayout;

  @NonNull
  public final RelativeLayout oneRadioRelayout;

  @NonNull
  public final RelativeLayout rightRelayout;

  @NonNull
  public final RelativeLayout threeRadioRelayout;

  @NonNull
  public final RelativeLayout topRelayout;

  @NonNull
  public final RelativeLayout twoRadioRelayout;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * it just stores each reference in its field.
   */
  private ActivityLayoutSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomRelayout, @NonNull ScrollView contentScroll,
      @NonNull RelativeLayout customRadioRelayout, @NonNull RadioButton dockBottomRadioBtn,
      @NonNull RadioButton dockCustomRadioBtn, @NonNull SignSeekBar dockItemSizeSeekBar,
      @NonNull RadioButton dockLeftRadioBtn, @NonNull SignSeekBar dockMarginSeekBar,
      @NonNull RadioButton dockOneRadioBtn, @NonNull RadioGroup dockPipGroupLL,
      @NonNull SignSeekBar dockPipSeekBar, @NonNull RadioGroup dockRadioGroupLL,
      @NonNull RadioButton dockRightRadioBtn, @NonNull Switch dockSwitchView,
      @NonNull RadioButton dockThreeRadioBtn, @NonNull RadioButton dockTopRadioBtn,
      @NonNull RadioButton dockTwoRadioBtn, @NonNull ImageView ivBack,
      @NonNull RelativeLayout leftRelayout, @NonNull RelativeLayout oneRadioRelayout,
      @NonNull RelativeLayout rightRelayout, @NonNull RelativeLayout threeRadioRelayout,
      @NonNull RelativeLayout topRelayout, @NonNull RelativeLayout twoRadioRelayout) {
    this.rootView = rootView;
    this.bottomRelayout = bottomRelayout;
    this.contentScroll = contentScroll;
    this.customRadioRelayout = customRadioRelayout;
    this.dockBottomRadioBtn = dockBottomRadioBtn;
    this.dockCustomRadioBtn = dockCustomRadioBtn;
    this.dockItemSizeSeekBar = dockItemSizeSeekBar;
    this.dockLeftRadioBtn = dockLeftRadioBtn;
    this.dockMarginSeekBar = dockMarginSeekBar;
    this.dockOneRadioBtn = dockOneRadioBtn;
    this.dockPipGroupLL = dockPipGroupLL;
    this.dockPipSeekBar = dockPipSeekBar;
    this.dockRadioGroupLL = dockRadioGroupLL;
    this.dockRightRadioBtn = dockRightRadioBtn;
    this.dockSwitchView = dockSwitchView;
    this.dockThreeRadioBtn = dockThreeRadioBtn;
    this.dockTopRadioBtn = dockTopRadioBtn;
    this.dockTwoRadioBtn = dockTwoRadioBtn;
    this.ivBack = ivBack;
    this.leftRelayout = leftRelayout;
    this.oneRadioRelayout = oneRadioRelayout;
    this.rightRelayout = rightRelayout;
    this.threeRadioRelayout = threeRadioRelayout;
    this.topRelayout = topRelayout;
    this.twoRadioRelayout = twoRadioRelayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLayoutSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayoutSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root by hand; inflate with attach true would return
    // the parent rather than the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_layout_setting, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLayoutSettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure path after it can report the id of the
    // last lookup tried.
    int id;
    // Each lookup breaks out of this block on the first null and skips the rest, so this order
    // decides which id is reported. If both contentScroll and ivBack were absent, the second
    // lookup breaks first and the message names contentScroll.
    missingId: {
      id = R.id.bottomRelayout;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // matches, which sends control to the throw below.
      RelativeLayout bottomRelayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomRelayout == null) {
        break missingId;
      }

      id = R.id.contentScroll;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.customRadioRelayout;
      RelativeLayout customRadioRelayout = ViewBindings.findChildViewById(rootView, id);
      if (customRadioRelayout == null) {
        break missingId;
      }

      id = R.id.dockBottomRadioBtn;
      RadioButton dockBottomRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (dockBottomRadioBtn == null) {
        break missingId;
      }

      id = R.id.dockCustomRadioBtn;
      RadioButton dockCustomRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (dockCustomRadioBtn == null) {
        break missingId;
      }

      id = R.id.dockItemSizeSeekBar;
      SignSeekBar dockItemSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (dockItemSizeSeekBar == null) {
        break missingId;
      }

      id = R.id.dockLeftRadioBtn;
      RadioButton dockLeftRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (dockLeftRadioBtn == null) {
        break missingId;
      }

      id = R.id.dockMarginSeekBar;
      SignSeekBar dockMarginSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (dockMarginSeekBar == null) {
        break missingId;
      }

      id = R.id.dockOneRadioBtn;
      RadioButton dockOneRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (dockOneRadioBtn == null) {
        break missingId;
      }

      id = R.id.dockPipGroupLL;
      RadioGroup dockPipGroupLL = ViewBindings.findChildViewById(rootView, id);
      if (dockPipGroupLL == null) {
        break missingId;
      }

      id = R.id.dockPipSeekBar;
      SignSeekBar dockPipSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (dockPipSeekBar == null) {
        break missingId;
      }

      id = R.id.dockRadioGroupLL;
      RadioGroup dockRadioGroupLL = ViewBindings.findChildViewById(rootView, id);
      if (dockRadioGroupLL == null) {
        break missingId;
      }

      id = R.id.dockRightRadioBtn;
      RadioButton dockRightRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (dockRightRadioBtn == null) {
        break missingId;
      }

      id = R.id.dockSwitchView;
      Switch dockSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (dockSwitchView == null) {
        break missingId;
      }

      id = R.id.dockThreeRadioBtn;
      RadioButton dockThreeRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (dockThreeRadioBtn == null) {
        break missingId;
      }

      id = R.id.dockTopRadioBtn;
      RadioButton dockTopRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (dockTopRadioBtn == null) {
        break missingId;
      }

      id = R.id.dockTwoRadioBtn;
      RadioButton dockTwoRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (dockTwoRadioBtn == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.leftRelayout;
      RelativeLayout leftRelayout = ViewBindings.findChildViewById(rootView, id);
      if (leftRelayout == null) {
        break missingId;
      }

      id = R.id.oneRadioRelayout;
      RelativeLayout oneRadioRelayout = ViewBindings.findChildViewById(rootView, id);
      if (oneRadioRelayout == null) {
        break missingId;
      }

      id = R.id.rightRelayout;
      RelativeLayout rightRelayout = ViewBindings.findChildViewById(rootView, id);
      if (rightRelayout == null) {
        break missingId;
      }

      id = R.id.threeRadioRelayout;
      RelativeLayout threeRadioRelayout = ViewBindings.findChildViewById(rootView, id);
      if (threeRadioRelayout == null) {
        break missingId;
      }

      id = R.id.topRelayout;
      RelativeLayout topRelayout = ViewBindings.findChildViewById(rootView, id);
      if (topRelayout == null) {
        break missingId;
      }

      id = R.id.twoRadioRelayout;
      RelativeLayout twoRadioRelayout = ViewBindings.findChildViewById(rootView, id);
      if (twoRadioRelayout == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed; the cast of the root to LinearLayout happens
      // here, after the child checks.
      return new ActivityLayoutSettingBinding((LinearLayout) rootView, bottomRelayout,
          contentScroll, customRadioRelayout, dockBottomRadioBtn, dockCustomRadioBtn,
          dockItemSizeSeekBar, dockLeftRadioBtn, dockMarginSeekBar, dockOneRadioBtn,
          dockPipGroupLL, dockPipSeekBar, dockRadioGroupLL, dockRightRadioBtn, dockSwitchView,
          dockThreeRadioBtn, dockTopRadioBtn, dockTwoRadioBtn, ivBack, leftRelayout,
          oneRadioRelayout, rightRelayout, threeRadioRelayout, topRelayout, twoRadioRelayout);
    }
    // Turns the numeric id of the failed lookup into its resource name for the message. A caller
    // that wants to handle a layout missing one of these views has to catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
