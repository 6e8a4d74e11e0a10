/*
 * Concrete binding for lab_main_activity, which the mapper creates once the root tag has been
 * checked. The constructor scans the inflated tree with mapBindings and places each view whose id
 * appears in sViewsWithIds at its listed slot. It then passes those views to the parent
 * constructor. The layout declares no variables and no observable fields, so the dirty flag only
 * records that an initial pass is pending, and executeBindings clears it.
 */
package com.lannoro.auto.config.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannoro.auto.config.R;

public class LabMainActivityBindingImpl extends LabMainActivityBinding {
  /**
   * Null because the layout includes no other binding layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to a slot in the bindings array, starting at 1 because slot 0 holds the root
   * ConstraintLayout; for example, R.id.tvBack maps to 2, so mapBindings stores the tvBack view in
   * bindings[2].
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.layTitleBar, 1);
    sViewsWithIds.put(R.id.tvBack, 2);
    sViewsWithIds.put(R.id.tvOk, 3);
    sViewsWithIds.put(R.id.layInfoTop, 4);
    sViewsWithIds.put(R.id.radioEnvGroup, 5);
    sViewsWithIds.put(R.id.rbOnLine, 6);
    sViewsWithIds.put(R.id.rbOnTest, 7);
    sViewsWithIds.put(R.id.rbOnLocalTest, 8);
    sViewsWithIds.put(R.id.radioProductGroup, 9);
    sViewsWithIds.put(R.id.rbInternation, 10);
    sViewsWithIds.put(R.id.rbDoms, 11);
    sViewsWithIds.put(R.id.radioPlatformGroup, 12);
    sViewsWithIds.put(R.id.rbSpecial, 13);
    sViewsWithIds.put(R.id.rbPub, 14);
    sViewsWithIds.put(R.id.layPlatformInfo, 15);
    sViewsWithIds.put(R.id.radioPlatformInfoGroup, 16);
    sViewsWithIds.put(R.id.rbZiQi, 17);
    sViewsWithIds.put(R.id.rbYunLian, 18);
    sViewsWithIds.put(R.id.radioChannelGroup, 19);
    sViewsWithIds.put(R.id.rbYChannel, 20);
    sViewsWithIds.put(R.id.rbNChannel, 21);
    sViewsWithIds.put(R.id.lyChannelInfo, 22);
    sViewsWithIds.put(R.id.edChannel, 23);
    sViewsWithIds.put(R.id.edChannelMana, 24);
    sViewsWithIds.put(R.id.tvDeviceInfo, 25);
    sViewsWithIds.put(R.id.layBusiness, 26);
    sViewsWithIds.put(R.id.tvAppInfo, 27);
    sViewsWithIds.put(R.id.tvReset, 28);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LabMainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 29 is the root slot plus the 28 mapped ids, and must stay one more than the largest slot in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }
  private LabMainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The third argument is the observable field count; each cast index must match sViewsWithIds,
    // for example edChannel comes from bindings[23] because R.id.edChannel maps to 23.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[23]
        , (android.widget.EditText) bindings[24]
        , (android.widget.LinearLayout) bindings[26]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.RadioGroup) bindings[19]
        , (android.widget.RadioGroup) bindings[5]
        , (android.widget.RadioGroup) bindings[12]
        , (android.widget.RadioGroup) bindings[16]
        , (android.widget.RadioGroup) bindings[9]
        , (android.widget.RadioButton) bindings[11]
        , (android.widget.RadioButton) bindings[10]
        , (android.widget.RadioButton) bindings[21]
        , (android.widget.RadioButton) bindings[6]
        , (android.widget.RadioButton) bindings[8]
        , (android.widget.RadioButton) bindings[7]
        , (android.widget.RadioButton) bindings[14]
        , (android.widget.RadioButton) bindings[13]
        , (android.widget.RadioButton) bindings[20]
        , (android.widget.RadioButton) bindings[18]
        , (android.widget.RadioButton) bindings[17]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[28]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag existed only so the mapper could identify the layout; it is cleared once the
    // binding exists.
    this.mboundView0.setTag(null);
    // setRootTag stores this binding on the root view, so the binding can later be recovered from
    // that view.
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so the first executeBindings pass still runs
    // even though there is nothing to bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag, because no variables or fields are tracked.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reads the flags under the same lock used by invalidateAll and executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without storing anything, since the layout declares no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so this returns false for every change and no change
    // causes a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is the only work; afterwards hasPendingBindings returns false until
    // invalidateAll is called again.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
