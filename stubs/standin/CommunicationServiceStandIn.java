// Stand-in for the communication service app (com.lannoro.vis.services.communicationservice, not
// here): the binder CommunicationGates binds to. It keeps the registered receivers and the online
// clients, and delivers a client's command to every receiver as the header JSON.
package standin;

import android.os.RemoteException;

import com.lannoro.vis.car.communication.ICommunicationService;
import com.lannoro.vis.car.communication.IRemoteReceiveCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class CommunicationServiceStandIn extends ICommunicationService.Stub {
    private final Map<String, IRemoteReceiveCallback> receivers = new LinkedHashMap<>();
    private final Map<String, Integer> clientPorts = new LinkedHashMap<>();

    /** A client that came online, reachable at name (its IP) and port. */
    public void clientOnline(String name, int port) {
        clientPorts.put(name, port);
    }

    @Override
    public void registerReceiver(String serviceId, String clientName, IRemoteReceiveCallback callback) {
        receivers.put(serviceId + "/" + clientName, callback);
    }

    @Override
    public String getEagvisClients() {
        JSONObject clients = new JSONObject();
        try {
            for (Map.Entry<String, Integer> client : clientPorts.entrySet()) {
                clients.put(client.getKey(), String.valueOf(client.getValue()));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return clients.toString();
    }

    @Override
    public int getClientPort(String serviceId) {
        Integer port = clientPorts.get(serviceId);
        return port == null ? -1 : port;
    }

    /** A command from a client, handed to every registered receiver. */
    public void deliver(String sender, String headerJson) throws RemoteException {
        for (IRemoteReceiveCallback receiver : receivers.values()) {
            receiver.onReceiveCommand(sender, headerJson);
        }
    }
}
