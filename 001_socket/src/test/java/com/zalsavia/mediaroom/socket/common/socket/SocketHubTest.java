/*
 * Runs a hub server and named clients on a fixed local port and checks the results through queues
 * that their hooks fill. The tests cover messages and files reaching the hub or being relayed to a
 * named client, input split or joined across reads being framed on the &_: delimiter, and the
 * behaviour of reboot, reconnect and the quit terminator. Each test gets a fresh hub from the
 * field and closes it afterwards.
 */
package com.zalsavia.mediaroom.socket.common.socket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Test;

public class SocketHubTest {

    private static final int PORT = 16101;
    private static final byte[] CONTENT = new byte[30000];
    static {
        // Seeded, so the 30000 bytes are the same on every run.
        new Random(7).nextBytes(CONTENT);
    }

    /** A hub that records what reaches it as "name:message" and "params:length:md5-free bytes". */
    static class Hub extends AbstractSocketServer {
        /**
         * Blocking queues let the test thread wait for what the hook threads add; params is
         * volatile for the same reason.
         */
        final BlockingQueue<String> received = new LinkedBlockingQueue<>();
        final BlockingQueue<byte[]> files = new LinkedBlockingQueue<>();
        volatile String params;

        Hub() {
            // The delimiter &_: and the terminator quit given here are the ones the raw writes in
            // the tests send.
            super(PORT, null, true, "&_:", "quit", "UTF-8", 40000, null);
        }

        @Override
        protected void receive(String msg, ServerHandlerThread ht) {
            received.add(ht.getName() + ":" + msg);
        }

        @Override
        protected void receiveFile(byte[] bytes, String params, ServerHandlerThread ht) {
            this.params = params;
            files.add(bytes);
        }
    }

    static class Client extends AbstractSocketClient {
        BlockingQueue<String> received;
        BlockingQueue<byte[]> files;
        volatile String params;

        Client(String name, boolean reconnect) {
            super("127.0.0.1", PORT, name, null, reconnect, 200, true, "&_:", null, "UTF-8", 40000, new Object(), null);
        }

        @Override
        protected void beforeLoad(Object obj) {
            received = new LinkedBlockingQueue<>();
            files = new LinkedBlockingQueue<>();
        }

        @Override
        protected void afterConnect() {
        }

        @Override
        protected void receive(String msg) {
            received.add(msg);
        }

        @Override
        protected void receiveFile(byte[] bytes, String params) {
            this.params = params;
            files.add(bytes);
        }
    }

    private Hub hub = new Hub();

    @After
    public void stop() {
        hub.close();
    }

    /**
     * Polls up to 100 times at 50 ms, about 5 seconds, then asserts once more so that a timeout
     * fails the test.
     */
    static void waitFor(Supplier<Boolean> condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.get(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.get());
    }

    private static String next(BlockingQueue<String> queue) throws InterruptedException {
        // Returns null after 5 seconds, so a missing message fails the next assertion instead of
        // blocking.
        return queue.poll(5, TimeUnit.SECONDS);
    }

    /**
     * Writes each part with its own flush and a 150 ms pause, so the hub tends to see separate
     * reads. The socket is returned open for try-with-resources.
     */
    private static Socket raw(String... parts) throws Exception {
        Socket socket = new Socket("127.0.0.1", PORT);
        OutputStream out = socket.getOutputStream();
        for (String part : parts) {
            out.write(part.getBytes(StandardCharsets.UTF_8));
            out.flush();
            Thread.sleep(150);
        }
        return socket;
    }

    private File content() throws Exception {
        File file = File.createTempFile("hub", ".bin");
        file.deleteOnExit();
        Files.write(file.toPath(), CONTENT);
        return file;
    }

    @Test
    public void namedClientsTalkThroughTheHub() throws Exception {
        Client a = new Client("a", false);
        Client b = new Client("b", false);
        waitFor(() -> hub.getHtByName("a") != null && hub.getHtByName("b") != null);

        // With a target name, the hub relays only the text, and b receives it bare.
        a.send("b", "hello b");
        assertEquals("hello b", next(b.received));
        // Without a target, the message lands in the hub's own receive, prefixed with the sender's
        // name.
        a.send("plain");
        assertEquals("a:plain", next(hub.received));

        // a taken name is refused: the second "a" keeps its key as name
        Client other = new Client("a", false);
        Thread.sleep(300);
        // The hub's a still points to the first client's local port.
        assertEquals(a.getSocket().getLocalPort(), hub.getHtByName("a").getPort());
        // an unknown relay target gets nothing and the hub goes on
        a.send("nobody", "lost");
        a.send(".ddd");
        // The first thing to come back to a is the session list, so the lost relay sent nothing to
        // it.
        String sessions = next(a.received);
        assertTrue(sessions, sessions.contains("=a") && sessions.contains("=b"));

        a.send(".eee2");
        // The switch to GBK after .eee2 is polled for rather than asserted at once.
        waitFor(() -> "GBK".equals(hub.encode));

        a.send(".cccb");
        // After .cccb the test expects b's flag to be false and the hub to have dropped b.
        waitFor(() -> !b.getFlag() && hub.getHtByName("b") == null);
        other.closeAll();
        a.closeAll();
    }

    @Test
    public void splitFramingAndTheCache() throws Exception {
        // a message cut across reads is joined; two in one read stay two
        try (Socket s = raw("hel", "lo&_:", "one&_:two&_:")) {
            // Only the suffix is checked, because the prefix is a handler name that the raw socket
            // never chose.
            assertTrue(next(hub.received).endsWith(":hello"));
            assertTrue(next(hub.received).endsWith(":one"));
            assertTrue(next(hub.received).endsWith(":two"));
        }
        // bytes past cacheSize without a delimiter are dropped
        char[] big = new char[40001];
        java.util.Arrays.fill(big, 'x');
        try (Socket s = raw(new String(big), "ok&_:")) {
            assertTrue(next(hub.received).endsWith(":ok"));
        }
        // two relayed messages in one read reach the target one by one
        Client b = new Client("b", false);
        waitFor(() -> hub.getHtByName("b") != null);
        try (Socket s = raw(".bbbb,x&_:.bbbb,y&_:")) {
            assertEquals("x", next(b.received));
            assertEquals("y", next(b.received));
        }
        b.closeAll();
    }

    @Test
    public void filesBothWaysAndRelayed() throws Exception {
        Client a = new Client("a", false);
        Client b = new Client("b", false);
        waitFor(() -> hub.getHtByName("a") != null && hub.getHtByName("b") != null);
        File file = content();

        // client to hub, with params; a missing file is reported as failed
        assertFalse(a.sendFile(new File(file.getPath() + ".missing"), true, null, null));
        assertTrue(a.sendFile(file, true, "p1", null));
        // poll returns null after 5 seconds, which then fails assertArrayEquals.
        assertArrayEquals(CONTENT, hub.files.poll(5, TimeUnit.SECONDS));
        assertEquals("p1", hub.params);
        // hub to client, plain
        hub.sendFile(hub.getHtByName("a"), file, true, null, null);
        assertArrayEquals(CONTENT, a.files.poll(5, TimeUnit.SECONDS));
        assertNull(a.params);
        // relayed through the hub, with params
        a.sendFile("b", file, true, "p2", null);
        assertArrayEquals(CONTENT, b.files.poll(5, TimeUnit.SECONDS));
        assertEquals("p2", b.params);
        // with a path: saved there, both ways
        File toClient = new File(file.getPath() + ".client");
        File toHub = new File(file.getPath() + ".hub");
        toClient.deleteOnExit();
        toHub.deleteOnExit();
        hub.sendFile("b", file, true, null, toClient.getPath());
        b.sendFile(file, true, null, toHub.getPath());
        // Saved files have no hook, so the test waits for both to reach full length.
        waitFor(() -> toClient.length() == CONTENT.length && toHub.length() == CONTENT.length);
        assertArrayEquals(CONTENT, Files.readAllBytes(toClient.toPath()));
        assertArrayEquals(CONTENT, Files.readAllBytes(toHub.toPath()));
        a.closeAll();
        b.closeAll();
    }

    @Test
    public void reconnectRebootAndTerminator() throws Exception {
        Client a = new Client("a", true);
        waitFor(() -> hub.getHtByName("a") != null);

        // reBoot: new connections are served again; the client comes back by itself
        hub.reBoot();
        // After reBoot, the wait passes only once the client has registered its name again.
        waitFor(() -> hub.getHtByName("a") != null);
        a.send("back");
        assertEquals("a:back", next(hub.received));

        // closeAll stops it for good
        a.closeAll();
        Thread.sleep(600);
        // After closeAll and a 600 ms pause, the client's flag must still be false, so it has not
        // reconnected.
        assertFalse(a.getFlag());

        // the terminator closes the hub
        try (Socket s = raw("quit&_:")) {
            Thread.sleep(300);
        }
        waitFor(() -> hub.serverSocket == null);
        // A new hub replaces the closed one before @After calls close.
        hub = new Hub();
    }
}
