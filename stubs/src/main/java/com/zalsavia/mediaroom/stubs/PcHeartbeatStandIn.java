package com.zalsavia.mediaroom.stubs;

import com.zalsavia.mediaroom.socket.common.socket.AbstractSocketServer;
import com.zalsavia.mediaroom.socket.common.socket.ServerHandlerThread;
import com.zalsavia.mediaroom.socket.common.socket.output.CustomSocketOutput;
import com.zalsavia.mediaroom.socket.design.JPHostMsgPanel;
import com.zalsavia.mediaroom.socket.design.hostMsg.Cryptos;
import com.zalsavia.mediaroom.util.ParseUtils;

import java.awt.AWTException;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.imageio.ImageIO;

/**
 * STAND-IN for a classroom PC's heartbeat service (a device that can't be had here), built on the
 * project's socket library:
 * <ul>
 * <li>TCP (port 9001): "PCPX-n" takes a real screenshot of this display (n=1 full size, else half
 * size) and sends it back as a ".fff&lt;png&gt;&amp;_:" file frame; "loginpwd-&lt;hex&gt;" decrypts the
 * password with Cryptos, prints it and answers "loginpwd1&amp;_:" ("loginpwd2&amp;_:" when it can't);
 * "PCSHUTDOWN" prints who asked for a shutdown and shuts nothing down;</li>
 * <li>UDP (port 7): prints the MAC carried by each wake-on-LAN magic packet.</li>
 * </ul>
 */
public class PcHeartbeatStandIn extends AbstractSocketServer {

    private final DatagramSocket wakeOnLan;

    public PcHeartbeatStandIn(int tcpPort, int udpPort) throws SocketException {
        super(tcpPort, new CustomSocketOutput(), false, null, null, "UTF-8", null, null);
        wakeOnLan = new DatagramSocket(udpPort);
        Thread udp = new Thread(this::receiveWakeOnLan, "wake-on-LAN " + udpPort);
        udp.setDaemon(true);
        udp.start();
        System.out.println("电脑心跳服务替身：TCP " + tcpPort + "，网络唤醒 UDP " + udpPort);
    }

    @Override
    protected void receive(String msg, ServerHandlerThread ht) {
        if (msg.startsWith("PCPX-")) {
            try {
                File shot = screenshot("1".equals(msg.substring("PCPX-".length())));
                sendFile(ht, shot, true, null, null);
                shot.delete();
            } catch (IOException | AWTException e) {
                System.err.println("截图失败：" + e);
            }
        } else if (msg.startsWith("loginpwd-")) {
            String answer = "loginpwd2";
            try {
                String password = Cryptos.aesDecrypt(msg.substring("loginpwd-".length()));
                answer = "loginpwd1";
                System.out.println(ht.getKey() + " 修改密码为：" + password);
            } catch (IllegalArgumentException e) {
                System.out.println(ht.getKey() + " 的密码无法解密");
            }
            send(ht, (answer + splitString).getBytes(StandardCharsets.UTF_8));
        } else if (Arrays.equals(msg.getBytes(), JPHostMsgPanel.MSG_PC_SHUTDOWN)) {
            System.out.println("收到关机请求，来自 " + ht.getKey() + "（替身不关机）");
        }
    }

    private static File screenshot(boolean fullSize) throws IOException, AWTException {
        BufferedImage image = new Robot().createScreenCapture(new Rectangle(Toolkit.getDefaultToolkit().getScreenSize()));
        if (!fullSize) {
            BufferedImage small = new BufferedImage(image.getWidth() / 2, image.getHeight() / 2, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = small.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g.drawImage(image, 0, 0, small.getWidth(), small.getHeight(), null);
            g.dispose();
            image = small;
        }
        File file = File.createTempFile("pcpx", ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    private void receiveWakeOnLan() {
        byte[] buffer = new byte[1024];
        while (!wakeOnLan.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                wakeOnLan.receive(packet);
            } catch (IOException e) {
                return;
            }
            byte[] data = Arrays.copyOf(packet.getData(), packet.getLength());
            String from = packet.getAddress().getHostAddress();
            if (isMagic(data)) {
                System.out.println("网络唤醒 MAC " + ParseUtils.bytesToHexString(Arrays.copyOfRange(data, 6, 12)).replace(' ', '-')
                        + "，来自 " + from);
            } else {
                System.out.println("非网络唤醒包（" + data.length + " 字节），来自 " + from);
            }
        }
    }

    /** 6 x FF, then the same 6-byte MAC 16 times */
    static boolean isMagic(byte[] data) {
        if (data.length != 102) {
            return false;
        }
        for (int i = 0; i < 6; i++) {
            if (data[i] != (byte) 0xFF) {
                return false;
            }
        }
        for (int i = 12; i < data.length; i++) {
            if (data[i] != data[6 + (i - 6) % 6]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void close() {
        super.close();
        wakeOnLan.close();
    }

    public static void main(String[] args) throws SocketException {
        new PcHeartbeatStandIn(JPHostMsgPanel.REMOTE_PORT, 7);
    }
}
