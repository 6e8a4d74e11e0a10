package com.lannoro.vis.utils;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * package: com.lannoro.vis.utils
 * file: HttpUtils.java
 * description:
 * http 工具类
 */

public class HttpUtils {
    //wsdl头部地址
    public static final String WSDL_URL = "http://www.vendor.example/services/uam.services?wsdl";
    //命名空间
    public static final String NAME_SPACE = "http://services.vendor.example/";
    //请求动作
    public SoapObject request;
    //请求返回结果
    public String result;
    /**
     * One shared instance, so request and result are shared by every caller.
     */
    private static HttpUtils mInstance;

    private HttpUtils() {

    }

    private static final String TAG = "Network";
    public static HttpUtils getInstance(){
        if(mInstance == null){
            synchronized (HttpUtils.class){
                if(mInstance == null){
                    mInstance = new HttpUtils();
                }
            }
        }
        return mInstance;
    }

    public HttpUtils setMethodName(String methodName){
        Log.e(TAG,methodName);
        // Replaces the previous request. It must be called before addProperty, which dereferences
        // request.
        request = new SoapObject(NAME_SPACE,methodName);
        return this;
    }

    public HttpUtils addProperty(String name,Object values){
        request.addProperty(name,values);
        return this;
    }

    //请求数据
    public Thread call(IRequestCallBack callBack){
        // Without a callback, nothing is sent.
        if(callBack == null)
            return null;
        // Runs on a new thread, and the task is given this shared instance; the thread is
        // returned so that a caller can wait for the request.
        Thread task = new Thread(new SoapRequestTask(this,callBack));
        task.start();
        return task;
    }


    public final RequestHeaderBean parserHeadJson(String jsonStr){
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Both respCode and respMsg must be present. Otherwise, as with invalid JSON, the
            // method returns null.
            String respCode = jsonObj.getString("respCode");
            String respMsg = jsonObj.getString("respMsg");
            return new RequestHeaderBean(respCode,respMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
