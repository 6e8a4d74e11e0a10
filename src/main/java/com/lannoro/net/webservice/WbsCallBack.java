/*
 * Receives either the result, or an integer error code with message.
 */
package com.lannoro.net.webservice;

public interface WbsCallBack {
	void onSucceed(Object result);

	void onFailure(int errorCode, String errorMsg);
}
