// Stand-in for the SmartSwipe library (not served here): a drawer per side that a swipe from that
// edge opens and a tap outside it closes; a scrim covers the content while it is open.
package com.billy.android.swipe.consumer;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.listener.SwipeListener;

/**
 * Unlike the library, whose drawer slides with the finger and reports progress as it goes, this
 * stub shows or hides a drawer all at once on release or tap, with no animation and a progress of
 * only 0 or 1.
 */
public class DrawerConsumer extends SwipeConsumer {
    private static final float EDGE = 0.1f;
    private final View[] mDrawers = new View[4];
    private int mScrimColor;
    /**
     * Stored but never drawn by this stub, while the library paints a shadow of this colour beside
     * the drawer.
     */
    private int mShadowColor;
    private int mOpenDirection = DIRECTION_NONE;
    private int mDragDirection = DIRECTION_NONE;
    private float mDownX;
    private float mDownY;

    public DrawerConsumer setLeftDrawerView(View view) {
        return setDrawerView(0, view);
    }

    public DrawerConsumer setRightDrawerView(View view) {
        return setDrawerView(1, view);
    }

    public DrawerConsumer setTopDrawerView(View view) {
        return setDrawerView(2, view);
    }

    public DrawerConsumer setBottomDrawerView(View view) {
        return setDrawerView(3, view);
    }

    private DrawerConsumer setDrawerView(int side, View view) {
        mDrawers[side] = view;
        if (view != null && mWrapper != null) {
            int[] gravity = {Gravity.LEFT, Gravity.RIGHT, Gravity.TOP, Gravity.BOTTOM};
            ViewGroup.LayoutParams old = view.getLayoutParams();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    old != null ? old.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                    old != null ? old.height : ViewGroup.LayoutParams.WRAP_CONTENT, gravity[side]);
            view.setVisibility(View.INVISIBLE);
            mWrapper.addView(view, params);
        }
        return this;
    }

    public DrawerConsumer setScrimColor(int color) {
        mScrimColor = color;
        return this;
    }

    public DrawerConsumer setShadowColor(int color) {
        mShadowColor = color;
        return this;
    }

    private static int sideOf(int direction) {
        return Integer.numberOfTrailingZeros(direction);
    }

    /** Shows the drawer of that side, as a finished swipe does. */
    public void open(int direction) {
        View drawer = mDrawers[sideOf(direction)];
        if (drawer == null) {
            return;
        }
        mOpenDirection = direction;
        drawer.setVisibility(View.VISIBLE);
        drawer.bringToFront();
        mWrapper.getContentView().setForeground(new ColorDrawable(mScrimColor));
        for (SwipeListener listener : mListeners) {
            listener.onSwipeOpened(mWrapper, this, direction);
        }
    }

    public void close() {
        if (mOpenDirection == DIRECTION_NONE) {
            return;
        }
        int direction = mOpenDirection;
        mDrawers[sideOf(direction)].setVisibility(View.INVISIBLE);
        mWrapper.getContentView().setForeground(null);
        mOpenDirection = DIRECTION_NONE;
        for (SwipeListener listener : mListeners) {
            listener.onSwipeClosed(mWrapper, this, direction);
        }
    }

    /** Puts each drawer at its own side, whatever layout params the app has given it since. */
    @Override
    protected void onLayout(int width, int height) {
        for (int side = 0; side < mDrawers.length; side++) {
            View drawer = mDrawers[side];
            if (drawer != null) {
                int left = side == 1 ? width - drawer.getMeasuredWidth() : 0;
                int top = side == 3 ? height - drawer.getMeasuredHeight() : 0;
                drawer.layout(left, top, left + drawer.getMeasuredWidth(), top + drawer.getMeasuredHeight());
            }
        }
    }

    @Override
    protected boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        mDownX = event.getX();
        mDownY = event.getY();
        if (mOpenDirection != DIRECTION_NONE) {
            View drawer = mDrawers[sideOf(mOpenDirection)];
            boolean inside = mDownX >= drawer.getLeft() && mDownX < drawer.getRight()
                    && mDownY >= drawer.getTop() && mDownY < drawer.getBottom();
            return !inside;
        }
        int width = mWrapper.getWidth();
        int height = mWrapper.getHeight();
        // Edges here are a fixed tenth of the size: on a wrapper 1080 pixels wide, a down at x
        // below 108 picks the left drawer; in the library the edge size is configurable.
        mDragDirection = mDownX < width * EDGE ? DIRECTION_LEFT
                : mDownX > width * (1 - EDGE) ? DIRECTION_RIGHT
                : mDownY < height * EDGE ? DIRECTION_TOP
                : mDownY > height * (1 - EDGE) ? DIRECTION_BOTTOM : DIRECTION_NONE;
        if (mDragDirection == DIRECTION_NONE || mDrawers[sideOf(mDragDirection)] == null) {
            mDragDirection = DIRECTION_NONE;
            return false;
        }
        for (SwipeListener listener : mListeners) {
            listener.onSwipeStateChanged(mWrapper, this, STATE_DRAGGING, mDragDirection, 0f);
        }
        return true;
    }

    @Override
    protected boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return mDragDirection != DIRECTION_NONE || mOpenDirection != DIRECTION_NONE;
        }
        if (mOpenDirection != DIRECTION_NONE) {
            close();
            return true;
        }
        int direction = mDragDirection;
        mDragDirection = DIRECTION_NONE;
        float dx = event.getX() - mDownX;
        float dy = event.getY() - mDownY;
        boolean far = direction == DIRECTION_LEFT ? dx > 0 : direction == DIRECTION_RIGHT ? dx < 0
                : direction == DIRECTION_TOP ? dy > 0 : direction == DIRECTION_BOTTOM && dy < 0;
        if (far) {
            open(direction);
        }
        for (SwipeListener listener : mListeners) {
            listener.onSwipeStateChanged(mWrapper, this, STATE_NONE, direction, far ? 1f : 0f);
        }
        return direction != DIRECTION_NONE;
    }
}
