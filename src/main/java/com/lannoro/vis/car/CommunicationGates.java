/*
 * Connects an app to a separate communication service and sends requests to that service's
 * clients. The constructor binds to the service and hands the app and receiver names to the
 * connection callback; the service handle comServiceAidl stays null until something assigns it.
 * registerReceiver and requestClient need that handle. getEagvisClients reads the client list from
 * the service when the handle exists, and otherwise from shared preferences owned by the service
 * package. Failures reach the relevant callback as requestProgress with EXCEPTION.
 */
package com.lannoro.vis.car;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.RemoteException;

import com.lannoro.vis.car.communication.ICommunicationService;
import com.lannoro.vis.common.EagvisConstants;
import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.entity.MessageHeaderEntity;
import com.lannoro.vis.utils.EagLog;
import com.lannoro.vis.utils.SocketManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunicationGates {
    /**
     * Holds the constructor's callback; registerReceiver reports a failed registration through it,
     * so it must be non-null by then.
     */
    public ICommunicationGages appRecCall = null;
    public ICommunicationGages iCommunicationGages = new CommandReceiver(CommunicationGates.this);//这个是通讯中间件
    public ICommunicationService comServiceAidl = null;

    /**
     * Callbacks from requestClient, keyed by the sender joined directly to the command text:
     * sender "car1" with command "open" gives "car1open". A later request with the same pair
     * replaces the earlier callback.
     */
    public Map iCommunicationGagesMap = new HashMap();


    public CommunicationGates(String appName, String appReceiver, ICommunicationGages service) {
        int version = Build.VERSION.SDK_INT;
        EagLog.e(EagvisConstants.TAG_(this),"当前的系统版本号为：" + version);
        appRecCall = service;
        Intent intent = new Intent();

        // The component's package depends on the version type. It stays as given when that type is
        // empty or "system", and becomes this app's process name otherwise.
        intent.setComponent(EagvisApplication.getInstance().convertComponetName(
                "com.lannoro.vis.services.communicationservice",
                "com.lannoro.vis.services.communicationservice.CommunicationService"
                        + ""));
        CommunicationServiceConnection serviceCallback = new CommunicationServiceConnection(CommunicationGates.this, appName, appReceiver);
        // bindService returns before the connection exists and serviceCallback hears of it later,
        // so callers should not expect a service handle right after construction.
        EagvisApplication.getInstance().bindService(intent, serviceCallback, Context.BIND_AUTO_CREATE);
    }


    public final void registerReceiver(String appName, String appReceiver, ICommunicationGages gagesCall) {
        // The app's callback is wrapped with this gate before it crosses to the service. Only
        // RemoteException is caught here, so comServiceAidl must already be set.
        CommunicationReceiverCallback comRevCall = new CommunicationReceiverCallback(CommunicationGates.this, gagesCall);
        try {
            comServiceAidl.registerReceiver(appName, appReceiver, comRevCall);
        } catch (RemoteException e) {
            e.printStackTrace();
            // The app is told that it will not hear the clients.
            appRecCall.requestProgress(EagvisEnum.RequestProgress.EXCEPTION, e.toString());
        }

    }

    public JSONObject getEagvisClients() {
        EagLog.e(EagvisConstants.TAG_(this), "获取客户端，getEagvisClients()");
        JSONObject jsonData = null;
        try {
            String string = "";
            if (comServiceAidl != null) {
                EagLog.e(EagvisConstants.TAG_(this), "数据来源-远程服务：" + comServiceAidl);

                try {
                    string = comServiceAidl.getEagvisClients();
                } catch (Exception e) {
                }
                jsonData = new JSONObject(string);
            } else {
                EagLog.e(EagvisConstants.TAG_(this), "数据来源-共享内存");
                jsonData = new JSONObject();

                Context remoteContext;
                try {
                    remoteContext = EagvisApplication.getInstance().createPackageContext(
                            "com.lannoro.vis.services.communicationservice",
                            Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);

                    // Each stored entry becomes one JSON field holding the value's toString text.
                    // A failure to open the other package's context, or to add an entry, is
                    // logged, and the object comes back with whatever entries were added before
                    // it.
                    SharedPreferences robotList = remoteContext.getSharedPreferences(
                            "onlineClients", Context.MODE_MULTI_PROCESS);
                    Map<String, String> allData = new HashMap<String, String>();
                    for (Map.Entry<String, ?> entry : robotList.getAll().entrySet()) {
                        String str = entry.getValue().toString();
                        jsonData.put(entry.getKey().toString(), str);
                    }

                } catch (Exception e) {
                    EagLog.e("newClient" + "-" + this.getClass().getName(), "创建 remoteContext 异常：" + e);
                }

            }
        } catch (JSONException e) {
            // A parse failure of the remote string leaves jsonData null, so callers must allow for
            // a null result.
            EagLog.e(EagvisConstants.TAG_(this), e.toString());
        }


        return jsonData;
    }

    public void requestClient(String sender, MessageHeaderEntity messageHeader, ICommunicationGages gagesCall) {
        try {
            SocketSendCallback proxyCall = new SocketSendCallback(
                    CommunicationGates.this, gagesCall);
            EagLog.e(EagvisConstants.TAG_(this),sender + "   :   " + messageHeader.getCommandText());
            // The port for this sender is looked up from the service, then the message goes out
            // through the socket manager with a callback that wraps gagesCall.
            SocketManager.getInstance().send(sender,
                    comServiceAidl.getClientPort(sender), messageHeader, proxyCall);
            // The callback is recorded only after send returns without throwing, so a failed
            // request leaves no entry.
            iCommunicationGagesMap.put(sender + messageHeader.getCommandText(),gagesCall);

        } catch (RemoteException e) {
            e.printStackTrace();
            if (gagesCall != null) {
                gagesCall.requestProgress(EagvisEnum.RequestProgress.EXCEPTION, e.toString());
            }
        } catch (Exception e) {
            // No service handle yet, or the send failed: the caller is told the request is lost.
            e.printStackTrace();
            if (gagesCall != null) {
                gagesCall.requestProgress(EagvisEnum.RequestProgress.EXCEPTION, e.toString());
            }
        }
    }


}
