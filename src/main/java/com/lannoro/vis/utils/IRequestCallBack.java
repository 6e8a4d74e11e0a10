package com.lannoro.vis.utils;

/**
 * Result of an HttpUtils SOAP call: the reply text, or the error code and message.
 */
public interface IRequestCallBack {
    void onSucceed(String res);

    void onFailure(int code, String errorInfo);
}
