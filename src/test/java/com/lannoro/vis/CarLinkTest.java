/*
 * Exercises the car-unit link end to end over loopback sockets under Robolectric. It covers a unit
 * listener receiving headers, JSON, files and heartbeats; a header and body arriving in pieces;
 * failing file pushes; a phone handshake through ClientUtils; a LAN scan and an Eagsens pass; the
 * gateway reached through a bound service; and an audio file streamed as decoded chunks. Heard
 * implements every callback interface used and records what arrives in thread-safe collections,
 * which the test thread waits on with waitFor. SocketManager is one shared instance, so its
 * listener is stopped after each test.
 */
package com.lannoro.vis;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.lannoro.vis.car.CommunicationGates;
import com.lannoro.vis.car.ICommunicationGages;
import com.lannoro.vis.common.Eagsens;
import com.lannoro.vis.common.EagvisConstants;
import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.common.IReceiveThread;
import com.lannoro.vis.common.IRequestProgress;
import com.lannoro.vis.common.ListenThread;
import com.lannoro.vis.common.ScanLannoroTask;
import com.lannoro.vis.entity.ClientEntity;
import com.lannoro.vis.entity.MessageHeaderEntity;
import com.lannoro.vis.phone.ClientUtils;
import com.lannoro.vis.applications.eaglauncher.TestApps;
import com.lannoro.vis.phone.IConnectEagvis;
import com.lannoro.vis.entity.AutoDeviceEty;
import com.lannoro.vis.utils.DeviceInfoPreferences;
import com.lannoro.vis.utils.SocketManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import standin.CommunicationServiceStandIn;
import standin.LanUnitStandIn;

@RunWith(RobolectricTestRunner.class)
public class CarLinkTest {

    /** What a listener heard. */
    static class Heard implements IReceiveThread, IConnectEagvis, ICommunicationGages, IRequestProgress {
        /**
         * Set by startListen from the listener thread; it stays -1 until then, which is what the
         * tests wait on.
         */
        volatile int port = -1;
        /**
         * Synchronized lists, because listener and sender threads add to them while the test
         * thread polls and reads.
         */
        final List<MessageHeaderEntity> messages = Collections.synchronizedList(new ArrayList<>());
        final List<String> progress = Collections.synchronizedList(new ArrayList<>());
        /**
         * The bodyType of every stream callback, in arrival order.
         */
        final List<Integer> symbols = Collections.synchronizedList(new ArrayList<>());
        /**
         * Receives every stream chunk body; the header callback (bodyType 0) adds nothing, so this
         * ends up holding only the decoded bytes.
         */
        final ByteArrayOutputStream stream = new ByteArrayOutputStream();

        @Override
        public void startListen(int port) {
            this.port = port;
        }

        @Override
        public void completeReceiving(String requestId, MessageHeaderEntity messageEntity) {
            messages.add(messageEntity);
        }

        @Override
        public synchronized void onReceiveStream(String sourceTag, MessageHeaderEntity header, int bodyType, byte[] body) {
            symbols.add(bodyType);
            if (bodyType != 0) {
                stream.write(body, 0, body.length);
            }
        }

        /**
         * Failures are not recorded; tests detect them through the EXCEPTION progress entry
         * instead.
         */
        @Override
        public void failureReceiving(String error) {
        }

        @Override
        public void onConnected(EagvisEnum.RequestProgress state, String info) {
            // Progress is stored by enum name, so tests look for strings such as STARTING, ENDING
            // and EXCEPTION.
            progress.add(state.name());
        }

        @Override
        public void onReceiveCommand(String sender, MessageHeaderEntity entity) {
            messages.add(entity);
        }

        @Override
        public void onServiceConnected() {
            // Marks the gateway's service binding with the string "connected".
            progress.add("connected");
        }

        @Override
        public void onServiceDisconnected() {
        }

        @Override
        public void requestProgress(EagvisEnum.RequestProgress state, String info) {
            progress.add(state.name());
        }
    }

    private static void waitFor(BooleanSupplier condition) {
        TestApps.waitFor(condition);
    }

    private static MessageHeaderEntity message(EagvisEnum.MessageBodyType type, String command, String body) {
        MessageHeaderEntity header = new MessageHeaderEntity();
        header.setMessageBodyType(type);
        header.setCommandText(command);
        // A null body leaves the body unset, as the ONLY_HEADER and FILE messages here need.
        if (body != null) {
            header.setMessageBody(body);
        }
        return header;
    }

    /**
     * Stops the shared SocketManager listener after each test; tests that start their own
     * ListenThread stop it in their own finally block.
     */
    @After
    public void stopListening() {
        SocketManager.getInstance().stopListen();
    }

    @Test
    public void unitReceivesHeadersJsonFilesAndAnswersHeartbeats() throws Exception {
        Heard unit = new Heard();
        // An EAGVIS-type listener must come up on the fixed ServerSocketPort, 20180.
        SocketManager.getInstance().startListen(EagvisEnum.ListenType.EAGVIS, unit);
        waitFor(() -> unit.port == EagvisConstants.ServerSocketPort);
        Heard sender = new Heard();
        SocketManager.getInstance().send("127.0.0.1", unit.port, message(EagvisEnum.MessageBodyType.ONLY_HEADER, "ping", null), sender);
        SocketManager.getInstance().send("127.0.0.1", unit.port, message(EagvisEnum.MessageBodyType.JSON, "config", "{\"volume\":7}"), sender);
        waitFor(() -> unit.messages.size() == 2);
        // Bodies are keyed by command, because the two sends run separately and their arrival
        // order is not assumed.
        Map<String, String> bodies = new HashMap<>();
        for (MessageHeaderEntity m : unit.messages) {
            bodies.put(m.getCommandText(), m.getMessageBody());
        }
        assertEquals("{\"volume\":7}", bodies.get("config"));
        assertTrue(bodies.containsKey("ping"));

        // 20000 seeded random bytes give a repeatable payload larger than one 8192-byte
        // SOCKET_STREAM_LENGTH chunk: two full chunks plus 3616 bytes.
        byte[] song = new byte[20000];
        new Random(1).nextBytes(song);
        File file = File.createTempFile("song", ".mp3");
        Files.write(file.toPath(), song);
        MessageHeaderEntity fileMessage = message(EagvisEnum.MessageBodyType.FILE, "file", null);
        fileMessage.setFileName(file.getAbsolutePath());
        fileMessage.setFileCategory(EagvisEnum.FileCategory.MUSIC);
        SocketManager.getInstance().send("127.0.0.1", unit.port, fileMessage, sender);
        waitFor(() -> unit.messages.size() == 3);
        // A MUSIC file is stored under the storage root's Music folder, with the sender's file
        // name but not its path.
        File arrived = new File(EagvisConstants.getEagvisStorageRoot() + "/Music/" + file.getName());
        // The test also waits for the full length, so the comparison reads the whole file.
        waitFor(() -> arrived.length() == song.length);
        assertArrayEquals(song, Files.readAllBytes(arrived.toPath()));
        assertTrue(sender.progress.contains("STARTING"));
        // The file push runs through SocketManager's pushStreamThread, which is still set
        // afterwards.
        assertNotNull(SocketManager.getInstance().pushStreamThread);

        AutoDeviceEty record = new AutoDeviceEty();
        record.setId("unit-A");
        DeviceInfoPreferences.getInstance(RuntimeEnvironment.getApplication()).saveVehicleDevices(record);
        // A bare connection that writes the single byte 1 is answered with the saved device as
        // JSON, and readAllBytes waits until the unit closes.
        try (Socket heartbeat = new Socket("127.0.0.1", unit.port)) {
            heartbeat.getOutputStream().write(1);
            String device = new String(heartbeat.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(device, device.contains("\"id\":\"unit-A\"") && device.contains("\"alias\":\""));
        }

        Heard lost = new Heard();
        // Nothing listens on loopback port 1 in this test, so the connect fails and the sender
        // hears EXCEPTION.
        SocketManager.getInstance().send("127.0.0.1", 1, message(EagvisEnum.MessageBodyType.ONLY_HEADER, "ping", null), lost);
        waitFor(() -> lost.progress.contains("EXCEPTION"));
        // stopListen must return true here, with the listener still running.
        assertTrue(SocketManager.getInstance().stopListen());
    }

    @Test
    public void unitJoinsAHeaderAndBodyThatArriveInSmallPieces() throws Exception {
        Heard unit = new Heard();
        SocketManager.getInstance().startListen(EagvisEnum.ListenType.EAGVIS, unit);
        waitFor(() -> unit.port > 0);
        MessageHeaderEntity header = message(EagvisEnum.MessageBodyType.FILE, "file", null);
        header.setFileName("pieces.bin");
        header.setFileCategory(EagvisEnum.FileCategory.OTHER);
        // The header is taken as raw bytes so it can be sent by hand in pieces instead of through
        // SocketManager.
        byte[] head = header.toBytes();
        byte[] body = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        try (Socket socket = new Socket("127.0.0.1", unit.port)) {
            socket.setTcpNoDelay(true);
            // Splits the header at byte 100 and the 10-byte body into pieces of 5, 1 and 4 bytes.
            // TCP_NODELAY and 200 ms pauses push the unit to read them separately and join them.
            byte[][] pieces = {java.util.Arrays.copyOfRange(head, 0, 100), java.util.Arrays.copyOfRange(head, 100, head.length),
                    java.util.Arrays.copyOfRange(body, 0, 5), java.util.Arrays.copyOfRange(body, 5, 6), java.util.Arrays.copyOfRange(body, 6, 10)};
            for (byte[] piece : pieces) {
                socket.getOutputStream().write(piece);
                socket.getOutputStream().flush();
                Thread.sleep(200);
            }
            // Half-closing ends the outgoing stream while the socket stays open for the wait
            // below.
            socket.shutdownOutput();
            waitFor(() -> unit.messages.size() == 1);
        }
        // An OTHER file lands in the Other folder and must hold exactly the 10 body bytes, with no
        // header bytes mixed in.
        assertArrayEquals(body, Files.readAllBytes(new File(EagvisConstants.getEagvisStorageRoot() + "/Other/pieces.bin").toPath()));
    }

    @Test
    public void aFileSendThatFailsClosesItsSocket() throws Exception {
        // Port 0 lets the system pick a free port for a plain peer that never answers.
        try (ServerSocket peer = new ServerSocket(0)) {
            MessageHeaderEntity missing = message(EagvisEnum.MessageBodyType.FILE, "file", null);
            missing.setFileName("/no/such/file.mp3");
            // For a file that does not exist, the sender connects but closes without writing;
            // read() returning -1 within the 5-second timeout proves both.
            SocketManager.getInstance().send("127.0.0.1", peer.getLocalPort(), missing, new Heard());
            try (Socket accepted = peer.accept()) {
                accepted.setSoTimeout(5000);
                assertEquals(-1, accepted.getInputStream().read());
            }

            File big = File.createTempFile("big", ".bin");
            // 8 << 20 is 8 MiB of zeros, far more than the socket buffers hold, so the push is
            // still writing when the peer closes the accepted socket at once, and a write fails.
            Files.write(big.toPath(), new byte[8 << 20]);
            MessageHeaderEntity file = message(EagvisEnum.MessageBodyType.FILE, "file", null);
            file.setFileName(big.getAbsolutePath());
            Heard sender = new Heard();
            SocketManager.getInstance().send("127.0.0.1", peer.getLocalPort(), file, sender);
            peer.accept().close();
            waitFor(() -> sender.progress.contains("EXCEPTION"));
            // The push thread's private socket field is read by reflection and must be closed
            // after the failure.
            Socket pushed = ReflectionHelpers.getField(SocketManager.getInstance().pushStreamThread, "socket");
            assertTrue(pushed.isClosed());
        }
    }

    @Test
    public void phoneShakesHandsHearsTheUnitAndDisconnects() throws Exception {
        Heard unit = new Heard();
        // The unit side here is a ListenThread run directly, not SocketManager's listener.
        ListenThread unitListener = new ListenThread(EagvisEnum.ListenType.EAGVIS, unit);
        unitListener.start();
        try {
            ClientEntity phone = new ClientEntity();
            phone.setUserNick("phone-1");
            Heard phoneSide = new Heard();
            // The handshake reports its progress to phoneSide and ends with ENDING.
            ClientUtils.getInstance().connectEagvis("127.0.0.1", phone, phoneSide);
            waitFor(() -> phoneSide.progress.contains("ENDING"));
            assertTrue(ClientUtils.getInstance().isConnected());
            waitFor(() -> unit.messages.size() == 1);
            // The unit's first message is the handshake, whose JSON body carries client_port, the
            // port the phone now listens on.
            MessageHeaderEntity shake = unit.messages.get(0);
            assertEquals("client_shake_hands", shake.getCommandText());
            int phonePort = new org.json.JSONObject(shake.getMessageBody()).getInt("client_port");

            // Sends to that port as the unit would; the phone hands the message to
            // completeReceiving.
            SocketManager.getInstance().send("127.0.0.1", phonePort, message(EagvisEnum.MessageBodyType.JSON, "welcome", "{\"unit\":\"A\"}"), new Heard());
            waitFor(() -> phoneSide.messages.size() == 1);
            assertEquals("welcome", phoneSide.messages.get(0).getCommandText());

            byte[] photo = new byte[12000];
            new Random(3).nextBytes(photo);
            File file = File.createTempFile("photo", ".jpg");
            Files.write(file.toPath(), photo);
            MessageHeaderEntity fileMessage = message(EagvisEnum.MessageBodyType.FILE, "photo", null);
            fileMessage.setFileName(file.getAbsolutePath());
            fileMessage.setFileCategory(EagvisEnum.FileCategory.PICTURES);
            SocketManager.getInstance().send("127.0.0.1", phonePort, fileMessage, new Heard());
            waitFor(() -> phoneSide.messages.size() == 2);
            File stored = new File(phoneSide.messages.get(1).getFileName());
            // On the phone, a PICTURES file goes under the app's external files directory in
            // EAGVIS/Pictures, and the delivered message reports that stored path as its file
            // name.
            assertEquals(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "EAGVIS/Pictures/" + file.getName()), stored);
            assertArrayEquals(photo, Files.readAllBytes(stored.toPath()));
            // requestEagvis goes to the unit over the connection from the handshake, so the unit
            // hears a second message.
            ClientUtils.getInstance().requestEagvis(message(EagvisEnum.MessageBodyType.ONLY_HEADER, "status", null), new Heard());
            waitFor(() -> unit.messages.size() == 2);
            // disConnect returns true and afterwards isConnected reports false.
            assertTrue(ClientUtils.getInstance().disConnect());
            assertFalse(ClientUtils.getInstance().isConnected());
        } finally {
            unitListener.stopListen();
        }
    }

    @Test
    public void scanFindsAnsweringUnitsAndSendsItsIpOnlyToNewOnes() throws Exception {
        // Two units, each answering on its own loopback address with a name.
        LanUnitStandIn known = new LanUnitStandIn("127.0.0.2", "Unit Known");
        LanUnitStandIn fresh = new LanUnitStandIn("127.0.0.3", "Unit Fresh");
        try {
            Map<String, ClientEntity> clients = new ConcurrentHashMap<>();
            clients.put("127.0.0.2", new ClientEntity());
            Map<String, String> found = new ConcurrentHashMap<>();
            // found::put collects each answering ip with the name it returned.
            new ScanLannoroTask(2, 4, "127.0.0", clients, found::put).execute();
            waitFor(() -> found.size() == 2);
            assertEquals("Unit Known", found.get("127.0.0.2"));
            assertEquals("Unit Fresh", found.get("127.0.0.3"));
            // Only the unit missing from clients is sent an IP, exactly one string; the known unit
            // receives none.
            assertTrue(known.receivedIps.isEmpty());
            assertEquals(Collections.singletonList("192.168.43.1"), fresh.receivedIps);

            Map<String, ClientEntity> online = new HashMap<>();
            for (String ip : new String[]{"127.0.0.5", "127.0.0.6", "127.0.0.3"}) {
                ClientEntity client = new ClientEntity();
                client.setClientIp(ip);
                client.setIsOnline(ip.equals("127.0.0.3"));
                online.put(ip, client);
            }
            new Eagsens("127.0.0.3", online).run();
            assertEquals(Collections.singleton("127.0.0.3"), online.keySet());
        } finally {
            known.stop();
            fresh.stop();
        }
    }

    @Test
    public void gatewayRequestsAClientAndItsReplyIsHeardOnce() throws Exception {
        CommunicationServiceStandIn service = new CommunicationServiceStandIn();
        // Binding to this component name returns the given service object, so CommunicationGates
        // reaches it in-process.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(
                "com.lannoro.vis.services.communicationservice",
                "com.lannoro.vis.services.communicationservice.CommunicationService"), service);
        Heard client = new Heard();
        // A CLIENT-type listener takes the phone's place; its port is then registered with the
        // service as online.
        ListenThread clientListener = new ListenThread(EagvisEnum.ListenType.CLIENT, client);
        clientListener.start();
        try {
            waitFor(() -> client.port > 0);
            service.clientOnline("127.0.0.1", client.port);
            Heard app = new Heard();
            // Creating the gates binds the service, and app records "connected" from
            // onServiceConnected.
            CommunicationGates gates = new CommunicationGates("launcher", "receiver", app);
            waitFor(() -> app.progress.contains("connected"));
            // getEagvisClients maps each online client's ip to its port, held as a string.
            assertEquals(String.valueOf(client.port), gates.getEagvisClients().getString("127.0.0.1"));

            Heard reply = new Heard();
            gates.requestClient("127.0.0.1", message(EagvisEnum.MessageBodyType.ONLY_HEADER, "get_status", null), reply);
            // The request must reach the client, and the sender must report ENDING.
            waitFor(() -> client.messages.size() == 1 && reply.progress.contains("ENDING"));
            assertEquals("get_status", client.messages.get(0).getCommandText());

            // The client's answer, built as the JSON of a header with the same command.
            String answer = message(EagvisEnum.MessageBodyType.JSON, "get_status", "{\"ok\":true}").toJsonObject().toString();
            service.deliver("127.0.0.1", answer);
            service.deliver("127.0.0.1", answer);
            service.deliver("127.0.0.1", message(EagvisEnum.MessageBodyType.ONLY_HEADER, "door_open", null).toJsonObject().toString());
            // Of the two identical answers, the request's callback takes one; the other and the
            // unsolicited door_open go to the app, with door_open last.
            assertEquals(1, reply.messages.size());
            assertEquals(2, app.messages.size());
            assertEquals("door_open", app.messages.get(1).getCommandText());
        } finally {
            clientListener.stopListen();
        }
    }

    /** Records where the decoder's extractor was asked to seek; Robolectric's own shadow ignores it. */
    @Implements(MediaExtractor.class)
    public static class SeekRecordingExtractor extends ShadowMediaExtractor {
        /**
         * Static and starting at -1, so a decode that never seeks leaves it at -1.
         */
        static volatile long seekedToUs = -1;

        @Implementation
        protected void seekTo(long timeUs, int mode) {
            seekedToUs = timeUs;
        }
    }

    @Test
    @Config(shadows = SeekRecordingExtractor.class)
    public void audioFileIsDecodedAndStreamedInChunks() throws Exception {
        byte[] pcm = new byte[30000];
        new Random(2).nextBytes(pcm);
        File audio = File.createTempFile("voice", ".mp3");
        // The duration 1_500_000 µs is 1500 ms.
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_MPEG, 44100, 2);
        format.setLong(MediaFormat.KEY_DURATION, 1_500_000L);
        // Registers the pcm bytes as the only track of this file path, which the extractor then
        // serves.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(audio.getAbsolutePath()), format, pcm);
        // A decoder with 4096-byte buffers whose callback copies input straight to output, so the
        // decoded bytes equal pcm and can be compared byte for byte.
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_AUDIO_MPEG, new ShadowMediaCodec.CodecConfig(4096, 4096,
                (in, out) -> out.put(in)));
        Heard unit = new Heard();
        SocketManager.getInstance().startListen(EagvisEnum.ListenType.EAGVIS, unit);
        waitFor(() -> unit.port > 0);
        MessageHeaderEntity stream = message(EagvisEnum.MessageBodyType.STREAM, "play", null);
        stream.setFileName(audio.getAbsolutePath());
        // An empty parameter means no start position, so the stream must begin with bodyType 0,
        // end with -1 and never seek.
        stream.setCommandParameter("");
        SocketManager.getInstance().send("127.0.0.1", unit.port, stream, new Heard());
        waitFor(() -> unit.symbols.contains(-1));
        // The stream header, bodyType 0, comes first, followed by chunks marked 1.
        assertEquals(Integer.valueOf(0), unit.symbols.get(0));
        assertTrue(unit.symbols.contains(1));
        assertArrayEquals(pcm, unit.stream.toByteArray());
        assertEquals(-1, SeekRecordingExtractor.seekedToUs);

        // With parameter 1000 ms, the last chunk is marked -2 and the extractor seeks to 1000 ×
        // 1000 = 1_000_000 µs.
        stream.setCommandParameter("1000");
        SocketManager.getInstance().send("127.0.0.1", unit.port, stream, new Heard());
        waitFor(() -> unit.symbols.contains(-2));
        assertEquals(1_000_000L, SeekRecordingExtractor.seekedToUs);

        // Cleared so the wait below needs a new -1, not the one from the first stream.
        unit.symbols.clear();
        MessageHeaderEntity notAudio = message(EagvisEnum.MessageBodyType.STREAM, "play", null);
        // A text file with no registered audio track must still end its stream with -1.
        notAudio.setFileName(File.createTempFile("notes", ".txt").getAbsolutePath());
        notAudio.setCommandParameter("");
        SocketManager.getInstance().send("127.0.0.1", unit.port, notAudio, new Heard());
        waitFor(() -> unit.symbols.contains(-1));
    }
}
