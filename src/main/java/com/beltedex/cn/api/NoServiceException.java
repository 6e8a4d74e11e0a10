package com.beltedex.cn.api;

import android.os.Handler;

public class NoServiceException extends Exception {

    public NoServiceException(String message) {
        super(message);
        // new Handler() throws if the current thread has no Looper.
        new Handler().getLooper();
    }
}
