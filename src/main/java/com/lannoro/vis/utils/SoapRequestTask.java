/*
 * Performs one SOAP 1.1 call on a worker thread, with the utils' prepared request as the body. The
 * first property of the response is stored in utils.result and the outcome goes to the callback.
 * An empty result fails with -1. A parsed header with respCode "200" succeeds with the raw result.
 * Any other code fails with that code and message. Any exception along the way fails with -1.
 */
package com.lannoro.vis.utils;

import android.text.TextUtils;
import android.util.Log;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public final class SoapRequestTask implements Runnable {
    final HttpUtils utils;
    final IRequestCallBack callback;

    public SoapRequestTask(HttpUtils utils, IRequestCallBack callback) {
        this.utils = utils;
        this.callback = callback;
    }

    public final void run() {
        // Cleared first, so a failed call leaves null instead of the previous response.
        this.utils.result = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.bodyOut = this.utils.request;
        HttpTransportSE transport = new HttpTransportSE("http://service.example/services/uam.services?wsdl");

        try {
            // A null SOAP action is passed, so only the endpoint and envelope select the
            // operation.
            transport.call(null, envelope);
            SoapObject result = (SoapObject) envelope.bodyIn;
            this.utils.result = result.getProperty(0).toString();
            if (TextUtils.isEmpty(this.utils.result)) {
                this.callback.onFailure(-1, "网络请求出现异常");
                return;
            }

            Log.e("Network", this.utils.result);
            RequestHeaderBean headerBean = this.utils.parserHeadJson(this.utils.result);
            if (headerBean != null && "200".equals(headerBean.getRespCode())) {
                this.callback.onSucceed(this.utils.result);
                return;
            }

            // If headerBean is null or its code is not numeric, the exception thrown here is
            // caught below and reported as -1.
            this.callback.onFailure(Integer.valueOf(headerBean.getRespCode()), headerBean.getRespMsg());
        } catch (Exception e) {
            e.printStackTrace();
            this.callback.onFailure(-1, "网络请求出现异常");
        }
    }
}
