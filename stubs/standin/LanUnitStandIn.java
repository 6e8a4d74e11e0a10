// Stand-in for a car unit on the LAN (another device, not here): it answers the discovery port
// 20181 on one loopback address with its name, and keeps the IP each scanner sent it.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LanUnitStandIn {
    public static final int DISCOVERY_PORT = 20181;
    private final ServerSocket server;
    private final String name;
    public final List<String> receivedIps = Collections.synchronizedList(new ArrayList<>());

    public LanUnitStandIn(String address, String name) throws IOException {
        this.server = new ServerSocket(DISCOVERY_PORT, 10, InetAddress.getByName(address));
        this.name = name;
        Thread thread = new Thread(this::serve, "unit-" + address);
        thread.setDaemon(true);
        thread.start();
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                InputStream in = socket.getInputStream();
                ByteArrayOutputStream sent = new ByteArrayOutputStream();
                byte[] buffer = new byte[256];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    sent.write(buffer, 0, read);
                }
                if (sent.size() > 0) {
                    receivedIps.add(sent.toString(StandardCharsets.UTF_8));
                }
                OutputStream out = socket.getOutputStream();
                out.write((name + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                // closed, or the scanner hung up
            }
        }
    }

    public void stop() throws IOException {
        server.close();
    }
}
