// Stand-in for the hidden platform class android.app.ActivityView (removed after API 30 and not in
// android-all 15): a plain container that reports ready once attached and hands the started
// Intent to its context, so the app's code runs; it embeds no task.
package android.app;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

public class ActivityView extends FrameLayout {
    private StateCallback mCallback;
    private boolean mReady;

    public ActivityView(Context context) {
        super(context);
    }

    public void setCallback(StateCallback callback) {
        mCallback = callback;
        if (mReady && callback != null) {
            callback.onActivityViewReady(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mReady = true;
        if (mCallback != null) {
            mCallback.onActivityViewReady(this);
        }
    }

    public void startActivity(Intent intent) {
        getContext().startActivity(intent);
        if (mCallback != null) {
            mCallback.onTaskCreated(0, intent.getComponent());
        }
    }

    public void release() {
        mReady = false;
        if (mCallback != null) {
            mCallback.onActivityViewDestroyed(this);
        }
    }

    public abstract static class StateCallback {
        public abstract void onActivityViewReady(ActivityView view);

        public abstract void onActivityViewDestroyed(ActivityView view);

        public void onTaskCreated(int taskId, ComponentName componentName) {
        }

        public void onTaskMovedToFront(int taskId) {
        }

        public void onTaskRemovalStarted(int taskId) {
        }
    }
}
