package com.beltedex.cn.api;

import android.os.Handler;
import android.os.Looper;

public class NoServiceException extends Exception {

    public NoServiceException(String message) {
        super(message);
        // Bound to the main Looper, so a lookup on a thread without one still gets this exception.
        new Handler(Looper.getMainLooper()).getLooper();
    }
}
