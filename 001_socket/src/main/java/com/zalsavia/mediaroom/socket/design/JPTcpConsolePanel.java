/*
 * Provides one TCP client tab with a connect row, a send row, a pause/clear/filter row and a
 * console. Connect builds a TcpClient from the IP, port and split choice, and passes this panel to
 * it in a map under tcpPanel. The public methods afterConnect, connectBreak, echo and echoSend
 * switch the tab's enabled state and write traffic to the console. The two radio groups set
 * dataIsSplit and dataIsString, which decide how the client is built and whether text or hex is
 * sent and shown. Buttons add sibling panels to, or remove this one from, the shared JTabbedPane.
 */
package com.zalsavia.mediaroom.socket.design;

import com.zalsavia.mediaroom.socket.design.awt.MyGridBagConstraints;
import com.zalsavia.mediaroom.socket.design.awt.MyGridBagLayout;
import com.zalsavia.mediaroom.socket.design.swing.MyAbstractJRadioButton;
import com.zalsavia.mediaroom.socket.design.swing.MyConsolePanel;
import com.zalsavia.mediaroom.socket.design.swing.MyDocument;
import com.zalsavia.mediaroom.socket.design.swing.MyJButton;
import com.zalsavia.mediaroom.socket.design.swing.MyJTextField;
import com.zalsavia.mediaroom.socket.design.swing.TcpAppUtils;
import com.zalsavia.mediaroom.socket.design.swing.TcpClient;
import com.zalsavia.mediaroom.util.ParseUtils;
import com.zalsavia.mediaroom.util.RegExpValidatorUtils;
import com.zalsavia.mediaroom.util.StringUtils;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.apache.commons.collections.MapUtils;

/**
 * TCP控制台
 **/
@SuppressWarnings("all")
public class JPTcpConsolePanel extends JPanel {

    JLabel jlIp;
    JLabel jlPort;
    JTextField jtIp;
    JTextField jtPort;
    JButton jbConnect;
    /**
     * Locked while connected, because its value is only read when the TcpClient is built.
     */
    MyAbstractJRadioButton ajrbDataSplit;

    JTextField jtSend;
    JButton jbSend;

    JButton jbPause;
    JButton jbClear;
    JTextField jtFilter;
    JLabel jlFilter;

    MyConsolePanel mcp;

    // 是否分割
    Integer dataIsSplit = 1;
    // 是字符串还是16进制或其他进制
    Integer dataIsString = 1;

    /**
     * Text that a received line must contain to be shown; the jtFilter document listener keeps it
     * in step.
     */
    String filter = "";
    /**
     * While true, printlnConsole drops received lines; they are not kept for later.
     */
    Boolean isPause = false;
    /**
     * Null until Connect is clicked, and null again after connectBreak.
     */
    TcpClient tcpClient = null;

    /**
     * jtb is captured by the new-tab and close buttons. The constructor ends in the disconnected
     * state via setEnableds(false).
     */
    JPTcpConsolePanel(JTabbedPane jtb) {
        this.setLayout(new MyGridBagLayout(4));

        JPanel jpConnect = new JPanel();
        jpConnect.setLayout(new FlowLayout(FlowLayout.LEFT));
        jpConnect.setBorder(new EmptyBorder(5,30,0,0));
        jpConnect.setSize(200, 50);

        this.jlIp = new JLabel("IP：");
        this.jtIp = new MyJTextField(14, 15, "192.168.24.55");
        this.jlPort = new JLabel("端口：");
        this.jtPort = new MyJTextField(5, 5, "6001");
        this.jbConnect = new MyJButton("连接", false, new ActionListener() {
            public void actionPerformed(ActionEvent arg0) {
                String ip = jtIp.getText();
                String port = jtPort.getText();
                // Validation runs before both branches, so Disconnect also needs a valid IP and
                // port in the fields, which are disabled but keep their text.
                if (!(RegExpValidatorUtils.isIP(ip) && RegExpValidatorUtils
                        .isPort(port))) {
                    JOptionPane.showMessageDialog(null, "IP或端口有误！");
                    return;
                }
                // The button text holds the state: 连接 means disconnected, as set by
                // setEnableds(false).
                if ("连接".equals(jbConnect.getText())) {
                    // A client whose getFlag() is true blocks a second one; otherwise a new
                    // TcpClient replaces the old reference.
                    if (tcpClient != null && tcpClient.getFlag()) {
                        JOptionPane.showMessageDialog(null, "tcpClient 已经存在!");
                    } else {
                        tcpClient = new TcpClient(ip, StringUtils
                                .toInteger(port), 1 == dataIsSplit,
                                MapUtils.putAll(new HashMap<>(), new Object[] {
                                        "tcpPanel",
                                         getInstance() }));
                    }
                } else {
                    // With no client, the UI is reset directly; otherwise closeAll is called and
                    // the UI is not touched here.
                    if (tcpClient == null) {
                        connectBreak();
                    } else {
                        tcpClient.closeAll();
                    }
                }
            }
        });

        jpConnect.add(this.jlIp);
        jpConnect.add(this.jtIp);
        jpConnect.add(this.jlPort);
        jpConnect.add(this.jtPort);
        this.ajrbDataSplit = new MyAbstractJRadioButton(1, "数据包分割", "数据包不分割") {
            @Override
            public void seleted(String name) {
                if ("数据包分割".equals(name)) {
                    // 1 means split; it is read as a boolean only when the client is created.
                    dataIsSplit = 1;
                } else {
                    dataIsSplit = 0;
                }
            }
        };
        jpConnect.add(this.ajrbDataSplit);
        jpConnect.add(this.jbConnect);
        JButton newTcp = new MyJButton("新增TCP控制台", false, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The new panel shares jtb, so it can open and close tabs too; its title uses
                // TcpAppUtils.getTcpCount().
                JPTcpConsolePanel panel = new JPTcpConsolePanel(jtb);
                jtb.add("TCP客户端-" + TcpAppUtils.getTcpCount(), panel);
                jtb.setSelectedComponent(panel);
            }
        });
        JButton colseCurrentTcp = new MyJButton("关闭当前", false, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The client is closed only when getFlag() is true; the tab is removed in every
                // case.
                if (tcpClient != null && tcpClient.getFlag()) {
                    tcpClient.closeAll();
                }
                jtb.remove(getInstance());
            }
        });
        jpConnect.add(newTcp);
        jpConnect.add(colseCurrentTcp);
        jpConnect.setBackground(new Color(0xF5FFFA));
        this.add(jpConnect, new MyGridBagConstraints(0));

        JPanel jpSend = new JPanel();
        jpSend.setLayout(new FlowLayout(FlowLayout.LEFT));
        jpSend.setBorder(new EmptyBorder(5,30,0,0));
        jpSend.setSize(200, 50);

        this.jtSend = new MyJTextField(50, 150);
        this.jbSend = new MyJButton("发送", false, new ActionListener() {
            public void actionPerformed(ActionEvent arg0) {
                String send = StringUtils.toString(jtSend.getText());
                // Nothing is sent when the text is empty or no client exists. In hex mode the text
                // is first converted with ParseUtils.hexStringToBytes.
                if (!"".equals(send) && tcpClient != null) {
                    if (dataIsString == 1) {
                        tcpClient.send(send);
                    } else {
                        tcpClient.send(ParseUtils.hexStringToBytes(send));
                    }
                }
            }
        });
        jpSend.add(this.jtSend);
        jpSend.add(this.jbSend);
        MyAbstractJRadioButton ajrbDataRadix = new MyAbstractJRadioButton(2, "十六进制", "非十六进制") {
            @Override
            public void seleted(String name) {
                if ("十六进制".equals(name)) {
                    // 0 switches both sending and display to hex. The radio stays enabled while
                    // connected, so the change applies from the next message.
                    dataIsString = 0;
                } else {
                    dataIsString = 1;
                }
            }
        };
        jpSend.add(ajrbDataRadix);
        jpSend.setBackground(new Color(0xFFFFF0));
        this.add(jpSend, new MyGridBagConstraints(1));

        JPanel jpFilter = new JPanel();
        jpFilter.setLayout(new FlowLayout(FlowLayout.LEFT));
        jpFilter.setBorder(new EmptyBorder(5,30,0,0));
        jpFilter.setSize(200, 50);

        this.jbPause = new MyJButton("暂停", false, new ActionListener() {
            public void actionPerformed(ActionEvent arg0) {
                // Pausing only stops lines from reaching the console; the connection keeps
                // running.
                if ("暂停".equals(jbPause.getText())) {
                    jbPause.setText("继续");
                    isPause = true;
                } else {
                    jbPause.setText("暂停");
                    isPause = false;
                }
            }
        });
        this.jbClear = new MyJButton("清空", false, new ActionListener() {
            public void actionPerformed(ActionEvent arg0) {
                // Clears only the console; the pause and filter settings stay.
                mcp.clearConsole();
            }
        });
        jtFilter = new JTextField(50);
        jtFilter.setDocument(new MyDocument(150));
        // changedUpdate stays empty because text edits arrive through insertUpdate and
        // removeUpdate.
        jtFilter.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent arg0) {
                filter = jtFilter.getText();
            }

            @Override
            public void removeUpdate(DocumentEvent arg0) {
                filter = jtFilter.getText();
            }

            @Override
            public void changedUpdate(DocumentEvent arg0) {

            }

        });

        jpFilter.add(this.jbPause);
        jpFilter.add(this.jbClear);
        this.jlFilter = new JLabel("过滤：");
        jpFilter.add(this.jlFilter);
        jpFilter.add(this.jtFilter);
        jpFilter.setBackground(new Color(0xFFF0f5));
        this.add(jpFilter, new MyGridBagConstraints(2));

        mcp = new MyConsolePanel(false);
        this.add(mcp, new MyGridBagConstraints(3));

        setEnableds(false);
    }

    public JPanel getInstance() {
        return this;
    }

    /**
     * 方法描述：断开连接
     * @return void
     */
    public void connectBreak() {
        // Drops the client reference so Connect can create a new one, then returns the UI to the
        // disconnected state.
        this.tcpClient = null;
        setEnableds(false);
    }

    public void afterConnect() {
        setEnableds(true);
    }

    public void echo(String msg) {
        // Shown only in text mode; in hex mode only the byte[] overload prints.
        if (dataIsString == 1) {
            printlnConsole("[接收] " + msg);
        }
    }

    public void echo(byte[] bytes) {
        // Shown only in hex mode, formatted by ParseUtils.bytesToHexString, and still subject to
        // pause and filter.
        if (dataIsString != 1) {
            printlnConsole("[接收] " + ParseUtils.bytesToHexString(bytes));
        }
    }

    public void echoSend(String msg) {
        // Sent messages go straight to mcp, so pause and the filter never hide them; only the
        // current mode decides.
        if (dataIsString == 1) {
            mcp.printlnConsole(("[发送] " + msg).trim());
        }
    }

    public void echoSend(byte[] bytes) {
        if (dataIsString != 1) {
            mcp.printlnConsole(("[发送] "
                    + ParseUtils.bytesToHexString(bytes)).trim());
        }
    }

    public void printlnConsole(String msg) {
        // Paused lines are discarded. With a filter that StringUtils.checkStr accepts, only lines
        // containing it are shown: filter OK keeps [接收] OK 01 and drops [接收] ERR. Shown lines are
        // trimmed.
        if (!isPause) {
            if (StringUtils.checkStr(filter)) {
                if (msg.contains(filter)) {
                    mcp.printlnConsole(msg.trim());
                }
            } else {
                mcp.printlnConsole(msg.trim());
            }
        }
    }

    private void setEnableds(Boolean b) {
        // true locks the IP, port and split choice, enables sending and the console controls, and
        // relabels Connect 断开. false does the reverse and also resets pause to off with its button
        // text, so the next connection starts unpaused.
        if (b) {
            this.jlIp.setEnabled(false);
            this.jtIp.setEnabled(false);
            this.jlPort.setEnabled(false);
            this.jtPort.setEnabled(false);
            this.ajrbDataSplit.setEnableds(false);
            this.jbConnect.setText("断开");
            this.jtSend.setEnabled(true);
            this.jbSend.setEnabled(true);
            this.jbPause.setEnabled(true);
            this.jbClear.setEnabled(true);
            this.jtFilter.setEnabled(true);
            this.jlFilter.setEnabled(true);
        } else {
            this.jlIp.setEnabled(true);
            this.jtIp.setEnabled(true);
            this.jlPort.setEnabled(true);
            this.jtPort.setEnabled(true);
            this.ajrbDataSplit.setEnableds(true);
            this.jbConnect.setText("连接");
            this.jtSend.setEnabled(false);
            this.jbSend.setEnabled(false);
            this.jbPause.setText("暂停");
            this.isPause = false;
            this.jbPause.setEnabled(false);
            this.jbClear.setEnabled(false);
            this.jtFilter.setEnabled(false);
            this.jlFilter.setEnabled(false);
        }
    }

}
