/*
 * Result handler for uploading an exception report: success is only logged, while failure logs the
 * code and passes the buffered report to the application to save.
 */
package com.lannoro.vis.car;

import android.util.Log;

import com.lannoro.vis.utils.IRequestCallBack;

/**
 * 请求响应接口*/
public final class ExceptionReportCallback implements IRequestCallBack {
    final EagvisApplication application;
    final StringBuffer buffer;

    public ExceptionReportCallback(EagvisApplication application, StringBuffer sb) {
        this.application = application;
        this.buffer = sb;
    }

    @Override
    public final void onSucceed(String Success) {
        Log.e("Eagvis2018", "提交异常信息到云端成功" + Success);
    }

    @Override
    public final void onFailure(int code, String e) {
        Log.e("Eagvis2018", "提交异常信息到云端失败！！！！" + code);
        application.saveExceptionInfo(buffer);
    }
}
