// Stand-in for the SignSeekBar library (not served here): a SeekBar over a float range that
// reports its value on release, with only the members this app calls.
package com.zhouyou.view.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Unlike the library, which draws its own View with a float progress, this stub is a platform
 * SeekBar with STEPS positions, so values snap to the range split into 1000 parts.
 */
public class SignSeekBar extends SeekBar {
    private static final int STEPS = 1000;
    private float mMin = 0f;
    private float mMax = 100f;
    private OnProgressChangedListener mListener;
    private final ConfigBuilder mConfigBuilder = new ConfigBuilder();

    public SignSeekBar(Context context) {
        this(context, null);
    }

    public SignSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(STEPS);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mListener != null) {
                    mListener.onProgressChanged(SignSeekBar.this, getProgressInt(), getProgressFloat(), fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mListener != null) {
                    mListener.getProgressOnActionUp(SignSeekBar.this, getProgressInt(), getProgressFloat());
                    mListener.getProgressOnFinally(SignSeekBar.this, getProgressInt(), getProgressFloat(), true);
                }
            }
        });
    }

    public float getProgressFloat() {
        return mMin + (mMax - mMin) * getProgress() / STEPS;
    }

    public int getProgressInt() {
        return Math.round(getProgressFloat());
    }

    /** Moves the thumb to the value, as a user's drag and release would report it. */
    public void setProgressFloat(float value) {
        // With min 0 and max 100, a value of 42.37 becomes step 424 and reads back as 42.4.
        setProgress(Math.round((value - mMin) * STEPS / (mMax - mMin)));
    }

    public ConfigBuilder getConfigBuilder() {
        return mConfigBuilder;
    }

    public OnProgressChangedListener getOnProgressChangedListener() {
        return mListener;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        mListener = listener;
    }

    public class ConfigBuilder {
        private float min = mMin;
        private float max = mMax;
        private float progress = mMin;

        public ConfigBuilder min(float min) {
            this.min = min;
            return this;
        }

        public ConfigBuilder max(float max) {
            this.max = max;
            return this;
        }

        public ConfigBuilder progress(float progress) {
            this.progress = progress;
            return this;
        }

        public void build() {
            mMin = min;
            mMax = max;
            setProgressFloat(progress);
        }
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(SignSeekBar signSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser);
    }
}
