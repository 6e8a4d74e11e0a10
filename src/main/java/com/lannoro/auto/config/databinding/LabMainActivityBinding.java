/*
 * Typed holder for the views of the lab_main_activity layout, with static factories that either
 * inflate the layout or attach to a view already inflated from it. The subclass
 * LabMainActivityBindingImpl locates each view and passes it to the protected constructor, which
 * stores it in a final field. Every inflate variant ends in ViewDataBinding.inflateInternal with
 * R.layout.lab_main_activity. bind passes the view and layout id to the library's lookup, which
 * resolves the binding through registered mappers such as DataBinderMapperImpl.
 */
package com.lannoro.auto.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.auto.config.R;

public abstract class LabMainActivityBinding extends ViewDataBinding {
  /**
   * Each view field is public, final and assigned once in the constructor, so callers read views
   * directly with no findViewById.
   */
  @NonNull
  public final EditText edChannel;

  @NonNull
  public final EditText edChannelMana;

  @NonNull
  public final LinearLayout layBusiness;

  @NonNull
  public final LinearLayout layInfoTop;

  @NonNull
  public final LinearLayout layPlatformInfo;

  @NonNull
  public final LinearLayout layTitleBar;

  @NonNull
  public final LinearLayout lyChannelInfo;

  @NonNull
  public final RadioGroup radioChannelGroup;

  @NonNull
  public final RadioGroup radioEnvGroup;

  @NonNull
  public final RadioGroup radioPlatformGroup;

  @NonNull
  public final RadioGroup radioPlatformInfoGroup;

  @NonNull
  public final RadioGroup radioProductGroup;

  @NonNull
  public final RadioButton rbDoms;

  @NonNull
  public final RadioButton rbInternation;

  @NonNull
  public final RadioButton rbNChannel;

  @NonNull
  public final RadioButton rbOnLine;

  @NonNull
  public final RadioButton rbOnLocalTest;

  @NonNull
  public final RadioButton rbOnTest;

  @NonNull
  public final RadioButton rbPub;

  @NonNull
  public final RadioButton rbSpecial;

  @NonNull
  public final RadioButton rbYChannel;

  @NonNull
  public final RadioButton rbYunLian;

  @NonNull
  public final RadioButton rbZiQi;

  @NonNull
  public final TextView tvAppInfo;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDeviceInfo;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvReset;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the shown
   * subclass passes 0. The view arguments follow the alphabetical order of the field names. A
   * caller must keep that order exactly: swapping two arguments of the same type still compiles
   * but wires the wrong view to a field.
   */
  protected LabMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edChannel, EditText edChannelMana, LinearLayout layBusiness,
      LinearLayout layInfoTop, LinearLayout layPlatformInfo, LinearLayout layTitleBar,
      LinearLayout lyChannelInfo, RadioGroup radioChannelGroup, RadioGroup radioEnvGroup,
      RadioGroup radioPlatformGroup, RadioGroup radioPlatformInfoGroup, RadioGroup radioProductGroup,
      RadioButton rbDoms, RadioButton rbInternation, RadioButton rbNChannel, RadioButton rbOnLine,
      RadioButton rbOnLocalTest, RadioButton rbOnTest, RadioButton rbPub, RadioButton rbSpecial,
      RadioButton rbYChannel, RadioButton rbYunLian, RadioButton rbZiQi, TextView tvAppInfo,
      TextView tvBack, TextView tvDeviceInfo, TextView tvOk, TextView tvReset) {
    // The base constructor must run first; it records the component and root view that the
    // inherited binding machinery relies on.
    super(_bindingComponent, _root, _localFieldCount);
    this.edChannel = edChannel;
    this.edChannelMana = edChannelMana;
    this.layBusiness = layBusiness;
    this.layInfoTop = layInfoTop;
    this.layPlatformInfo = layPlatformInfo;
    this.layTitleBar = layTitleBar;
    this.lyChannelInfo = lyChannelInfo;
    this.radioChannelGroup = radioChannelGroup;
    this.radioEnvGroup = radioEnvGroup;
    this.radioPlatformGroup = radioPlatformGroup;
    this.radioPlatformInfoGroup = radioPlatformInfoGroup;
    this.radioProductGroup = radioProductGroup;
    this.rbDoms = rbDoms;
    this.rbInternation = rbInternation;
    this.rbNChannel = rbNChannel;
    this.rbOnLine = rbOnLine;
    this.rbOnLocalTest = rbOnLocalTest;
    this.rbOnTest = rbOnTest;
    this.rbPub = rbPub;
    this.rbSpecial = rbSpecial;
    this.rbYChannel = rbYChannel;
    this.rbYunLian = rbYunLian;
    this.rbZiQi = rbZiQi;
    this.tvAppInfo = tvAppInfo;
    this.tvBack = tvBack;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvOk = tvOk;
    this.tvReset = tvReset;
  }

  /**
   * Uses whatever default DataBindingComponent DataBindingUtil currently holds; root and
   * attachToRoot follow the usual LayoutInflater rules.
   */
  @NonNull
  public static LabMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take the component as a plain Object and pass it through unchanged.
   */
  @NonNull
  @Deprecated
  public static LabMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and creates the binding for it in a single step.
    return ViewDataBinding.<LabMainActivityBinding>inflateInternal(inflater, R.layout.lab_main_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the binding's root view
   * to a container itself.
   */
  @NonNull
  public static LabMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LabMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the XML root's layout parameters are not applied until the root is added
    // to a container.
    return ViewDataBinding.<LabMainActivityBinding>inflateInternal(inflater, R.layout.lab_main_activity, null, false, component);
  }

  /**
   * Binds to an existing hierarchy rather than inflating; the view must be the root of
   * lab_main_activity and carry its expected tag, or the mapper throws.
   */
  public static LabMainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LabMainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning a LabMainActivityBinding for this layout id.
    return (LabMainActivityBinding)bind(component, view, R.layout.lab_main_activity);
  }
}
