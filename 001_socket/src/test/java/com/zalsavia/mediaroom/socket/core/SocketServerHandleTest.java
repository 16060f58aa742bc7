/*
 * Starts the socket server through SocketServerHandle.main while standard output is captured. It
 * then checks that only a connection that has tagged itself gets its later messages printed. Two
 * clients connect to port 6701. The tagged one sends text before and after a message made of "11"
 * and its own address, and the other client sends once. The test expects a line "<address> --
 * after" and neither untagged text.
 */
package com.zalsavia.mediaroom.socket.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class SocketServerHandleTest {

    /**
     * The 200 ms pause gives the server time to read and print each message before the next
     * arrives, so two writes are not read as one.
     */
    private static void write(Socket socket, String msg) throws Exception {
        socket.getOutputStream().write(msg.getBytes(StandardCharsets.UTF_8));
        Thread.sleep(200);
    }

    @Test
    public void taggedConnectionIsPrinted() throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        SocketServerHandle.main(new String[0]);
        try (Socket tagged = new Socket("127.0.0.1", 6701); Socket other = new Socket("127.0.0.1", 6701)) {
            // This is the address the server sees for this client: the loopback IP and the
            // client's local port.
            String name = "127.0.0.1:" + tagged.getLocalPort();
            write(tagged, "before");
            write(tagged, "11" + name);
            write(tagged, "after");
            write(other, "from other");
        } finally {
            // The server singleton is closed and stdout restored in finally, so a failure leaves
            // neither the port bound nor output captured.
            SocketServer.getInstance().close();
            System.setOut(stdout);
        }
        String out = new String(printed.toByteArray(), StandardCharsets.UTF_8);
        assertTrue(out, out.matches("(?s).*127\\.0\\.0\\.1:\\d+ -- after\n.*"));
        assertFalse(out, out.contains("before") || out.contains("from other"));
    }
}
