// Stand-in for the SmartSwipe library (not served here): wraps a view so that swipe consumers
// (here a drawer) can act on it; only the members this app calls.
package com.billy.android.swipe;

import android.view.View;
import android.view.ViewGroup;

public final class SmartSwipe {
    private SmartSwipe() {
    }

    /** Puts the view into a SmartSwipeWrapper that takes its place (and layout) in its parent. */
    public static SmartSwipeWrapper wrap(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        SmartSwipeWrapper wrapper = new SmartSwipeWrapper(view.getContext());
        if (parent != null) {
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(wrapper, index, params);
        }
        wrapper.setContentView(view);
        return wrapper;
    }
}
