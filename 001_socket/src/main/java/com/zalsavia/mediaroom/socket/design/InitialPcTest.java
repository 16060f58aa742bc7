/*
 * Shows a small window for switching a machine on or off. Start validates the IP and MAC fields,
 * then sends a Wake-on-LAN magic packet over UDP to port 7. Shutdown validates the same fields and
 * writes the bytes of "PCSHUTDOWN" over a short TCP connection to the entered IP on port 9001.
 * Reset empties both fields. Each action first copies the fields into the static ipString and
 * macString, which before() then checks, so these two must be set before any check runs.
 */
package com.zalsavia.mediaroom.socket.design;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class InitialPcTest extends JFrame
{
    private static final long serialVersionUID = 1L;
// 面板
    JPanel jp1 = new JPanel();
    JPanel jp2 = new JPanel();
    JPanel jp3 = new JPanel();
    JPanel jp4 = new JPanel();

// 单选按钮
    JRadioButton jrb1, jrb2;
    ButtonGroup bg;

// 标签
    JLabel jlb1 = new JLabel("I   P  ");
    JLabel jlb2 = new JLabel("MAC");
    JLabel jlb3 = new JLabel("类型");

// 按钮
    JButton jb1_2, jb2, jb3;

// 文本框
    JTextField ip, mac;

    public InitialPcTest()
    {
        // 创建单选按钮
        jrb1 = new JRadioButton("教师机");
        jrb2 = new JRadioButton("学生机");

        // 创建组，并添加单选钮到组中
        bg = new ButtonGroup();
        bg.add(jrb1);
        bg.add(jrb2);

        // 按钮默认选中第一个单选组件
        jrb1.setSelected(true);

        // 创建按钮
        jb1_2 = new JButton("开机");
        jb2 = new JButton("关机");
        jb3 = new JButton("重置");

        // 为按钮添加事件
        jb1_2.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                open2();
            }
        });
        jb2.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                close();
            }
        });

        jb3.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                clear();
            }
        });

// 创建文本域
        ip = new JTextField(10);
        mac = new JTextField(10);
// 设置布局管理器
        setLayout(new GridLayout(3, 1));
// 将相应的组件添加到面板
        jp1.add(jlb1);
        jp1.add(ip);// JPanel.add(JComponent)

        jp2.add(jlb2);
        jp2.add(mac);

        jp3.add(jlb3);
        jp3.add(jrb1);
        jp3.add(jrb2);

        jp4.add(jb1_2);
        jp4.add(jb2);
        jp4.add(jb3);

// 将面板添加到JFrame中
        add(jp1);
        add(jp2);
        add(jp4);

// 设置窗体的布局管理器
        setLayout(new GridLayout(4, 1));
// 设置标题
        setTitle("电脑开关机");
// 设置窗体大小和出现的位置
        setSize(320, 180);
        setLocation(200, 150);
        // Centers the window on screen, so the position from setLocation(200, 150) just above does
        // not stay in effect.
        setLocationRelativeTo(null);
        // Closing the window ends the whole JVM.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

// 设置窗体可视化（默认是不可见的）
        setVisible(true);

// 是否允许改变窗体的大小（默认是允许改变）
        setResizable(true);
        // The window ends up not resizable; only this last call counts.
        setResizable(false);
    }

    public static void main(String[] args)
    {
        // The constructor shows the window itself, so main only has to create it.
        new InitialPcTest();
    }

    // 开机
    public void open1() {
        // Sends the magic packet straight to the entered IP instead of the broadcast address.
        ipString = ip.getText();
        macString = mac.getText();
        if (before()) {
            wakeUpPC(ipString, macString);
        } else {
            JOptionPane.showMessageDialog(null, "IP 或 MAC 有误",
                    "开机失败", JOptionPane.WARNING_MESSAGE);
        }
    }

    //开机2
    public void open2()
    {
        // Passes an empty IP, so wakeUpPC falls back to 255.255.255.255. The IP field still has to
        // hold a valid address, because before() requires one.
        ipString = ip.getText();
        macString = mac.getText();

        if (before())
        {
            wakeUpPC("", macString);
        }
        else
        {
            JOptionPane.showMessageDialog(null, "IP 或 MAC 有误",
                    "开机失败", JOptionPane.WARNING_MESSAGE);
        }
    }

// 关机
    public void close() {
        // before() also requires a MAC, although only the IP is used to send the shutdown command.
        ipString = ip.getText();
        macString = mac.getText();
        if (before()) {
            // "NO" means connecting or writing failed, e.g. the peer did not accept within 3
            // seconds.
            if ("NO".equals(shorConnectSend(ipString, REMOTE_PORT, MSG_PC_SHUTDOWN))) {
                JOptionPane.showMessageDialog(null, "连接不上，关机命令没有发出",
                        "关机失败", JOptionPane.WARNING_MESSAGE);
            }
        } else {
            JOptionPane.showMessageDialog(null, "IP 或 MAC 有误",
                    "关机失败", JOptionPane.WARNING_MESSAGE);
        }
    }

// 重置(重新填写)
    public void clear() {
        ip.setText("");
        mac.setText("");
    }

// IP格式及IP、MAC非空验证
    private static boolean before() {
        // Only exactly empty text is rejected here. An IP made of spaces then fails isIP, but a
        // MAC made of spaces passes, and wakeUpPC then sends nothing and shows no message.
        if ("".equals(ipString) || "".equals(macString)) {
            return false;
        }
        if (!isIP(ipString)) {
            return false;
        }
        return true;
    }

    // IP格式验证
    private static boolean isIP(String ipString) {
        String num = "(25[0-5]|2[0-4]\\d|[0-1]\\d{2}|[1-9]?\\d)";
        String regex = "^" + num + "\\." + num + "\\." + num + "\\." + num
                + "$";
        return match(regex, ipString);
    }

    // 正则匹配
    private static boolean match(String regex, String str) {
        // The pattern is compiled again on every call, and matches() requires the whole string to
        // fit.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    // 远程下电 命令
    public final static byte[] MSG_PC_SHUTDOWN = "PCSHUTDOWN".getBytes();

    /**
     * These static fields are shared by every window instance; they are written by open1, open2
     * and close and read by before().
     */
    public static String ipString = "";
    public static String macString = "";

    /**
     * 老师电脑固定电脑发送命令的端口
     */
    public static final int LOCAL_SERVICE_PC = 9001;

    /**
     * 学生电脑固定电脑发送命令的端口
     */
    public static final int LOCAL_SERVICE_STUPC = 9002;

    /**
     * 发送关机命令对端的固定端口
     */
    public static final int REMOTE_PORT = LOCAL_SERVICE_PC;

    /**
     * 短连接发送命令
     *
     * @param sIp
     * @param iPort
     * @param sWriteByte
     * @return
     */
    public static String shorConnectSend(String sIp, int iPort,
                                         byte[] sWriteByte) {
        // Returns "YES" if the bytes were written and "NO" on any exception, which close()
        // reports.
        String sMsg = "YES";
        Socket socketTemp = null;

        try {
            socketTemp = new Socket();
            // A 3000 ms connect timeout keeps an unreachable host from blocking the click handler
            // for long; a timeout throws and yields "NO".
            socketTemp.connect(new InetSocketAddress(sIp, iPort), 3000);
            OutputStream out = socketTemp.getOutputStream();
            out.write(sWriteByte);
            // Closing the socket's output stream also closes the socket; the close in finally then
            // has no further effect.
            out.close();
        } catch (IOException e) {
            sMsg = "NO";
        } catch (Exception e) {
            // Covers failures that are not IOExceptions, such as an IllegalArgumentException for a
            // port outside 0–65535.
            sMsg = "NO";
        } finally {
            if (null != socketTemp) {
                try {
                    socketTemp.close();
                } catch (IOException e) {
                }
            }
        }

        return sMsg;
    }

    /**
     * 发送广播开机信息
     *
     * @param ip      广播，直接操作 255.255.255.255 即可
     * @param macAddr 带"-"的MAC地址
     */
    public static void wakeUpPC(String ip, String macAddr) {
        // When the MAC is null or blank, the method returns without sending and without any
        // message.
        if (checkStr(macAddr)) {
            // A blank IP is replaced by the limited broadcast address, so every host on the local
            // segment receives the packet.
            ip = checkStr(ip) ? ip : "255.255.255.255";

            int port = 7;
            try {
                // Input without "-" or ":" is taken as 12 bare hex digits, e.g. "001A2B3C4D5E"
                // becomes "00-1A-2B-3C-4D-5E". A shorter string fails here and is reported below.
                if (macAddr.indexOf("-") <= 0 && macAddr.indexOf(":") <= 0) {
                    macAddr = macAddr.substring(0, 2) + "-"
                            + macAddr.substring(2, 4) + "-" + macAddr.substring(4, 6)
                            + "-" + macAddr.substring(6, 8) + "-"
                            + macAddr.substring(8, 10) + "-" + macAddr.substring(10, 12);
                }
                byte[] macByte = new byte[6];
                // Splits on either ":" or "-", so mixed separators are accepted. Fewer than six
                // parts makes ips[i] throw, and that error is reported by the catch below.
                String[] ips = macAddr.split("\\:|\\-");

                for (int i = 0; i < 6; i++) {
                    // Each part is read as hex and cast to byte, which keeps the low 8 bits, so
                    // "FF" becomes (byte) -1.
                    macByte[i] = (byte) Integer.parseInt(ips[i], 16);
                }

                // The magic packet is 6 sync bytes plus the MAC repeated 16 times: 6 + 16 × 6 =
                // 102 bytes.
                byte[] bys = new byte[6 + 16 * macByte.length];
                for (int i = 0; i < 6; i++) {
                    // The six sync bytes are 0xFF.
                    bys[i] = (byte) 255;
                }

                // i takes the values 6, 12, …, 96, so the six MAC bytes are written 16 times and
                // fill the array exactly up to index 101.
                for (int i = 6; i < bys.length; i += macByte.length) {
                    System.arraycopy(macByte, 0, bys, i, macByte.length);
                }

                InetAddress address = InetAddress.getByName(ip);
                DatagramPacket pack = new DatagramPacket(bys, bys.length,
                        address, port);
                // A fresh socket is opened for each packet and closed in finally, even when send
                // throws.
                DatagramSocket socket = new DatagramSocket();
                try {
                    socket.send(pack);
                } finally {
                    socket.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Reports parse failures (a short or non-hex MAC) as well as resolve and send
                // failures.
                JOptionPane.showMessageDialog(null, "MAC 有误或发送失败：" + e.getMessage(),
                        "开机失败", JOptionPane.WARNING_MESSAGE);
            } catch (Throwable e) {
                // Errors that are not Exceptions are only printed; no dialog is shown.
                e.printStackTrace();
            }
        }
    }

    /**
     * 检查字符串是否为空[仅含空格也视为空]
     *
     * @param s
     * @return
     */
    public static boolean checkStr(String s) {
        // Returns false for null and for strings that are empty after trim(), e.g. "   ".
        boolean bool = true;
        if (s == null || "".equals(s.trim())) {
            bool = false;
        }
        return bool;
    }
}
