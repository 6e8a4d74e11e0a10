// Stand-in for the SmartSwipe library (not served here): a swipe behaviour with its listeners.
package com.billy.android.swipe;

import android.view.MotionEvent;

import com.billy.android.swipe.listener.SwipeListener;

import java.util.ArrayList;
import java.util.List;

public abstract class SwipeConsumer {
    public static final int DIRECTION_NONE = 0;
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = 1 << 1;
    public static final int DIRECTION_TOP = 1 << 2;
    public static final int DIRECTION_BOTTOM = 1 << 3;
    public static final int STATE_NONE = 0;
    public static final int STATE_DRAGGING = 1;

    protected SmartSwipeWrapper mWrapper;
    protected final List<SwipeListener> mListeners = new ArrayList<>();

    protected void onAttachToWrapper(SmartSwipeWrapper wrapper) {
        mWrapper = wrapper;
    }

    public SwipeConsumer addListener(SwipeListener listener) {
        mListeners.add(listener);
        return this;
    }

    /** Called once the wrapper has laid out its children, so the consumer can place its own views. */
    protected void onLayout(int width, int height) {
    }

    protected abstract boolean onInterceptTouchEvent(MotionEvent event);

    protected abstract boolean onTouchEvent(MotionEvent event);
}
