package com.zalsavia.mediaroom.socket.design;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Toolkit;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.zalsavia.mediaroom.socket.common.socket.big.example.TestPcShot;
import com.zalsavia.mediaroom.socket.design.hostMsg.HostMsgClient;
import com.zalsavia.mediaroom.socket.design.swing.TcpAppUtils;
import com.zalsavia.mediaroom.socket.test.temp.SokectClientTemp;
import com.zalsavia.mediaroom.stubs.PcHeartbeatStandIn;

public class HeartbeatTest {

    private static final int PORT = 19001;
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private static PrintStream stdout;
    private static PcHeartbeatStandIn standIn;

    @BeforeClass
    public static void start() throws Exception {
        stdout = System.out;
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        standIn = new PcHeartbeatStandIn(PORT, 7);
    }

    @AfterClass
    public static void stop() {
        standIn.close();
        System.setOut(stdout);
        for (Window window : Window.getWindows()) {
            window.dispose();
        }
    }

    private static String printed() {
        return new String(printed.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void waitFor(Supplier<Boolean> condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.get(); i++) {
            Thread.sleep(100);
        }
        assertTrue(condition.get());
    }

    private static HostMsgClient client(JPHostMsgPanel panel, Object... entries) {
        Map<Object, Object> map = new HashMap<>();
        map.put("hmPanel", panel);
        for (int i = 0; i < entries.length; i += 2) {
            map.put(entries[i], entries[i + 1]);
        }
        return new HostMsgClient("127.0.0.1", PORT, map);
    }

    @Test
    public void screenshotComesBackAsAFile() throws Exception {
        JPHostMsgPanel panel = new JPHostMsgPanel();
        client(panel, "picType", "2", "msgType", 1);
        waitFor(() -> panel.jlRemark.getText() != null && panel.jlRemark.getText().startsWith("提示：截图成功！图片大小 "));
        String text = panel.jlRemark.getText();
        File png = new File(text.substring(text.indexOf("位置 ") + 3));
        try {
            // the label is set before the stream is closed: wait until the file holds the stated size
            waitFor(() -> text.contains("图片大小 " + png.length() + "，"));
            BufferedImage image = ImageIO.read(png);
            assertEquals(Toolkit.getDefaultToolkit().getScreenSize().width / 2, image.getWidth());
        } finally {
            png.delete();
            png.getParentFile().delete();
        }
    }

    @Test
    public void passwordIsSentEncryptedAndAcknowledged() throws Exception {
        JPHostMsgPanel panel = new JPHostMsgPanel();
        client(panel, "msgType", 2, "passMsg", "新密码-42");
        waitFor(() -> "提示：修改成功！密码：新密码-42".equals(panel.jlModefyRemark.getText()));
        // the service decrypted the password it was sent
        waitFor(() -> printed().contains(" 修改密码为：新密码-42\n"));
    }

    @Test
    public void shutdownRequestReachesTheService() throws Exception {
        assertEquals("YES", TcpAppUtils.shorConnectSend("127.0.0.1", PORT, JPHostMsgPanel.MSG_PC_SHUTDOWN));
        waitFor(() -> printed().contains("收到关机请求，来自 127.0.0.1:"));
        assertEquals("NO", TcpAppUtils.shorConnectSend("127.0.0.1", PORT + 1, JPHostMsgPanel.MSG_PC_SHUTDOWN));
    }

    @Test
    public void wakeOnLanCarriesTheMacInEachNotation() throws Exception {
        TcpAppUtils.wakeUpPC("127.0.0.1", "02fc00000011");
        TcpAppUtils.wakeUpPC("127.0.0.1", "02-fc-00-00-00-12");
        TcpAppUtils.wakeUpPC("127.0.0.1", "02:FC:00:00:00:13");
        InitialPcTest.wakeUpPC("127.0.0.1", "02:FC:00:00:00:14");
        waitFor(() -> printed().contains("网络唤醒 MAC 02-FC-00-00-00-11，来自 127.0.0.1")
                && printed().contains("网络唤醒 MAC 02-FC-00-00-00-12，")
                && printed().contains("网络唤醒 MAC 02-FC-00-00-00-13，")
                && printed().contains("网络唤醒 MAC 02-FC-00-00-00-14，"));
    }

    /** A PC service that sends a screenshot frame whose end marker "&_:" comes in two writes. */
    private static ServerSocket shotCutInTheMarker(byte[] image) throws Exception {
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            try (Socket pc = server.accept()) {
                OutputStream out = pc.getOutputStream();
                out.write((".fff" + new String(image, StandardCharsets.ISO_8859_1) + "&_").getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                Thread.sleep(500);
                out.write(':');
                out.flush();
                Thread.sleep(10000);
            } catch (Exception e) {
                // the client has closed
            }
        }).start();
        return server;
    }

    @Test
    public void screenshotClientsStopAtAMarkerCutAcrossReads() throws Exception {
        byte[] image = new byte[150000];
        for (int i = 0; i < image.length; i++) {
            image[i] = (byte) (i % 251);
        }
        File target = File.createTempFile("shot", ".png");
        target.deleteOnExit();
        CountDownLatch received = new CountDownLatch(1);
        try (ServerSocket server = shotCutInTheMarker(image)) {
            new TestPcShot("127.0.0.1", server.getLocalPort(), true, false) {
                @Override
                public void beforeRun() {
                    fst.setTargerFile(target.getPath());
                }

                @Override
                public void afterReceive(String ip) {
                    received.countDown();
                }
            };
            assertTrue(received.await(5, TimeUnit.SECONDS));
        }
        assertArrayEquals(image, Files.readAllBytes(target.toPath()));

        byte[][] saved = new byte[1][];
        try (ServerSocket server = shotCutInTheMarker(image)) {
            new SokectClientTemp("127.0.0.1", server.getLocalPort()) {
                @Override
                protected void receiveFile(byte[] bytes) {
                    saved[0] = bytes;
                }
            };
        }
        assertArrayEquals(image, saved[0]);
    }
}
