/*
 * Calls SOAP 1.1 services through ksoap2 and maps faults, network errors and JSON respCode values
 * to integer error codes. One shared instance uses static state. It holds the namespace set by
 * getInstance and the first set-cookie header a reply returns, which later requests send back as a
 * cookie header until clearCookie drops it. Both doTransaction forms go through getResponse, and
 * the callback form also routes replies through parseHeadCode.
 */
package com.lannoro.net.webservice;

import com.lannoro.vis.utils.RequestHeaderBean;
import com.lannoro.foundation.utils.StringX;
import com.lannoro.net.EsnCookie;
import com.lannoro.net.extension.ksoap2.serialization.MarshalDouble;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class Webservice {

    private static Webservice instance = new Webservice();
   
    /**
     * Session header shared by all callers; while null, the next reply's set-cookie is captured.
     */
    private static HeaderProperty mSessionHeader = null;

    private static EsnCookie esnCookie = new EsnCookie();

    private static String NAME_SPACE="";
    public static Webservice getInstance(String NameSpace) {

        // Static and overwritten on each call, so a new namespace applies to every later request
        // by any caller.
        NAME_SPACE=NameSpace;

        return instance;
    }

    public static EsnCookie getCookie() {
        if (mSessionHeader == null) {
            return null;
        } else {
            // Refreshes and returns the same shared EsnCookie on each call, holding the raw
            // set-cookie header text.
            esnCookie.setCookie(mSessionHeader.getValue());
            return esnCookie;
        }
    }

    private Webservice() {
    }

    /**
     * Runs on the calling thread, so resp is called before this returns.
     */
    public void doTransaction(final String url, final String methodName,
                              final Map<String, Object> params, final WbsCallBack resp) {

        request(url, NAME_SPACE, methodName, params, new CallResponse() {
            @Override
            public void onParseHeadCode(Object result) {
                parseHeadCode(result, this);
            }

            @Override
            public void onSucceed(Object result) {
                resp.onSucceed(result);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                resp.onFailure(errorCode, errorMsg);
            }
        });
    }

    /**
     * Returns the raw SOAP response without the respCode check and throws WebserviceException
     * instead of calling back.
     */
    public Object doTransaction(final String url, final String methodName,
                                final Map<String, Object> params) throws WebserviceException {
        try {
            Object ret = getResponse(url, NAME_SPACE, methodName, params);
            return ret;
        } catch (SoapFault e) {
            // 如果有异常，返回ErrorMsg
            if (StringX.isNumber(e.faultcode)) {
                int errcode = Integer.valueOf(e.faultcode);
                if (errcode == 8001) {
                    this.clearCookie();
                    String errmsg = "Remote session is invalid:" + e.faultstring;
                    throw new WebserviceException(errcode, errmsg);
                } else {
                    throw new WebserviceException(errcode, e.toString());
                }
            } else {
                throw new WebserviceException(8000, e.faultstring);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Matched on lowercased message text: any "timeout" gives 4008, a connect failure
            // gives 4002, and everything else gives 4000.
            if (e.toString().toLowerCase().contains("timeout".toLowerCase())) {
                throw new WebserviceException(4008, e.toString());
            } else if (e.toString().toLowerCase().contains("Failed to connect to".toLowerCase())) {
                throw new WebserviceException(4002, e.toString());
            } else {
                throw new WebserviceException(4000, e.toString());
            }
        }
    }

    private void request(final String urldomain, final String nameSpace, final String requestMethod,
                         final Map<String, Object> requestParamValue, final CallResponse resp) {
        // Anything thrown by parseHeadCode or by the caller's callbacks inside this try also lands
        // in the generic catch and becomes a failure.
        try {
            Object result = getResponse(urldomain, nameSpace, requestMethod, requestParamValue);
            resp.onParseHeadCode(result);
        } catch (SoapFault e) {
            // 如果有异常，返回ErrorMsg
            if (StringX.isNumber(e.faultcode)) {
                int errcode = Integer.valueOf(e.faultcode);
                if (errcode == 8001) {
                    this.clearCookie();
                }
                resp.onFailure(errcode, e.faultstring);

            } else {
                resp.onFailure(8000, e.faultstring);
            }
        } catch (Exception e) {
            // Unlike the synchronous form, only SocketTimeoutException maps to 4008, and an
            // unknown host gets 4001; the messages passed on are lowercased.
            String msg = e.toString().toLowerCase();
            if (msg.toLowerCase().contains("SocketTimeoutException".toLowerCase())) {
                resp.onFailure(4008, e.toString());
            } else if (msg.toLowerCase().contains("Failed to connect to".toLowerCase())) {
                if (resp != null)
                    resp.onFailure(4002, msg);
            } else if (msg.toLowerCase().contains("unknownhostexception")) {
                if (resp != null)
                    resp.onFailure(4001, msg);
            } else {
                if (resp != null)
                    resp.onFailure(4000, msg);
            }

        }
    }

    public void clearCookie() {
        // After this, the next reply carrying set-cookie starts a new session.
        mSessionHeader = null;
    }

    private void parseHeadCode(Object result, CallResponse resp) {
        // A reply that is not JSON or lacks either key counts as success, as does "200". "8001"
        // clears the session and reports the whole reply. Other codes go through parseInt, so a
        // non-numeric code throws and request reports it as 4000.
        String strRet = result.toString();
        RequestHeaderBean headerBean = parserHeadJson(strRet);
        if (headerBean == null) {
            if (resp != null)
                resp.onSucceed(result);
        } else if ("200".equals(headerBean.getRespCode())) {
            if (resp != null)
                resp.onSucceed(result);
        } else if ("8001".equals(headerBean.getRespCode())) {
            clearCookie();
            int statusCode = 8001;
            if (resp != null)
                resp.onFailure(statusCode, strRet);
        } else if ("1000".equals(headerBean.getRespCode())) {
            int statusCode = 1000;
            if (resp != null)
                resp.onFailure(statusCode, headerBean.getRespMsg());
        } else {
            int statusCode = Integer.parseInt(headerBean.getRespCode());
            if (resp != null)
                resp.onFailure(statusCode, headerBean.getRespMsg());
        }
    }

    public static RequestHeaderBean parserHeadJson(String jsonStr) {

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // getString throws JSONException for a missing key, so both keys are required, or null
            // is returned.
            String respCode = jsonObj.getString("respCode");
            String respMsg = jsonObj.getString("respMsg");
            RequestHeaderBean bean = new RequestHeaderBean(respCode, respMsg);
            return bean;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

    }


    private Object getResponse(final String urldomain, final String nameSpace, final String requestMethod,
                               final Map<String, Object> requestParamValue) throws IOException, XmlPullParserException {
        // The namespace is joined directly to the method name, so "ns/" and "login" give
        // "ns/login".
        String SOAP_ACTION = nameSpace + requestMethod;
        SoapObject soapObject = new SoapObject(nameSpace, requestMethod);
        for (Map.Entry<String, Object> entry : requestParamValue.entrySet()) {// 添加参数

            // String[] and Integer[] values are copied into Vectors; all other values, including
            // other array types, are added unchanged.
            if (entry.getValue() instanceof String[]) {
                Vector<String> vector = new Vector<String>();
                String[] valueStrs = (String[]) entry.getValue();
                for (int index = 0; index < valueStrs.length; index++) {
                    vector.add(valueStrs[index]);
                }
                soapObject.addProperty(entry.getKey().toString(), vector);
            } else if (entry.getValue() instanceof Integer[]) {
                Vector<Integer> vector = new Vector<Integer>();
                Integer[] valueStrs = (Integer[]) entry.getValue();
                for (int index = 0; index < valueStrs.length; index++) {
                    vector.add(valueStrs[index]);

                }
                soapObject.addProperty(entry.getKey().toString(), vector);

            } else {
                soapObject.addProperty(entry.getKey().toString(), entry.getValue());
            }
        }
        // SoapSerializationEnvelope用来指定webservice用什么版本
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        envelope.bodyOut = soapObject;// soapObject为整个WebService实体对象
        // 注册double类型的序列化
        MarshalDouble md = new MarshalDouble();
        md.register(envelope);
        envelope.setOutputSoapObject(soapObject);

        List<HeaderProperty> heads = new LinkedList<HeaderProperty>();
        if (null != mSessionHeader) {
            // The stored set-cookie text is resent whole under a plain cookie header.
            HeaderProperty mJSessionHeader = new HeaderProperty("cookie", mSessionHeader.getValue());
            heads.add(mJSessionHeader);
        }
        // Blocks for up to 60000 ms; the returned list holds the reply's HTTP headers.
        List<HeaderProperty> resultHeadProperty = new HttpTransportSE(urldomain, 60000).call(SOAP_ACTION, envelope, heads);

        // 保存服务器返回的会话cookie
        if (null == mSessionHeader) {
            // Only the first set-cookie is kept, and later ones are ignored until clearCookie
            // runs.
            for (HeaderProperty headerProperty : resultHeadProperty) {
                if (headerProperty != null && headerProperty.getKey() != null &&
                        headerProperty.getKey().equalsIgnoreCase("set-cookie")) {
                    mSessionHeader = headerProperty;
                    break;
                }
            }
        }
        // A SOAP fault in the reply is thrown here as SoapFault, which both callers map to codes.
        Object obj = envelope.getResponse();
        return obj;
    }

    /**
     * Lets request pass successful replies to parseHeadCode before the caller's onSucceed.
     */
    private interface CallResponse extends WbsCallBack {
        void onParseHeadCode(Object result);
    }
}
