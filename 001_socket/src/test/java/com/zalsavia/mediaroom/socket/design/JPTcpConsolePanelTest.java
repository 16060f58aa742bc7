/*
 * Drives a TCP console panel against a local test server on port 16001. The test connects, sends
 * text and hex, tries the filter, pause and clear controls, and disconnects. It then checks a
 * stopped server, a bad port, and the buttons that add and close console tabs. The class also
 * holds helpers shared by the other UI tests: waitFor polls a condition, button finds a button by
 * its text, and dialogOf clicks a button and reads the message box it opens.
 */
package com.zalsavia.mediaroom.socket.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.zalsavia.mediaroom.socket.test.server.ServerBaseTest;

public class JPTcpConsolePanelTest {

    /**
     * Polls up to 100 times, 50 ms apart (about 5 s), then asserts once more, so a condition that
     * never holds fails the test.
     */
    static void waitFor(Supplier<Boolean> condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.get(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.get());
    }

    /**
     * Searches the component tree depth first for the first AbstractButton whose text equals the
     * given one, and returns null if there is none.
     */
    static AbstractButton button(Container parent, String text) {
        for (Component c : parent.getComponents()) {
            if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) {
                return (AbstractButton) c;
            }
            if (c instanceof Container) {
                AbstractButton found = button((Container) c, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks on the event thread and returns the message of the dialog the click opened. */
    static String dialogOf(AbstractButton button) throws Exception {
        // invokeLater keeps the test thread free, because the modal dialog holds the event thread
        // until it is closed.
        SwingUtilities.invokeLater(button::doClick);
        // Polls about 5 s, 50 ms apart, and returns null if no dialog shows in that time.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    // The first child of the dialog's content pane is cast to JOptionPane, so this
                    // helper suits only option-pane dialogs.
                    JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                    w.dispose();
                    // let the click finish on the event thread before anything else clicks
                    SwingUtilities.invokeAndWait(() -> { });
                    return String.valueOf(pane.getMessage());
                }
            }
        }
        return null;
    }

    @Test
    public void consoleTalksToAServer() throws Exception {
        ServerBaseTest server = new ServerBaseTest(16001);
        JTabbedPane tabs = new JTabbedPane();
        // The panel sits in a JTabbedPane because the add-console and close-console buttons later
        // change that pane's tab count.
        JPTcpConsolePanel panel = new JPTcpConsolePanel(tabs);
        tabs.add("TCP客户端", panel);
        try {
            panel.jtIp.setText("127.0.0.1");
            panel.jtPort.setText("16001");
            panel.jbConnect.doClick();
            assertEquals("断开", panel.jbConnect.getText());
            assertFalse(panel.jtIp.isEnabled());

            panel.jtSend.setText("hello");
            panel.jbSend.doClick();
            // The reply comes back from the server; the pattern allows any text between the
            // receive tag and hello on that line.
            waitFor(() -> TcpAppTest.text(panel.mcp).matches("(?s).*\\[接收\\] [^\n]*hello\n.*"));
            assertTrue(TcpAppTest.text(panel.mcp).startsWith("[发送] hello\n"));

            // 过滤 shows only the lines holding the filter, 暂停 drops lines, 清空 empties
            panel.jtFilter.setText("zzz");
            panel.printlnConsole("[接收] other");
            panel.printlnConsole("[接收] zzz here");
            panel.jtFilter.setText("");
            button(panel, "暂停").doClick();
            panel.printlnConsole("paused");
            button(panel, "继续").doClick();
            // Once resumed, the console must end with the zzz line, having shown neither the line
            // the filter hid nor the one printed while paused.
            waitFor(() -> TcpAppTest.text(panel.mcp).endsWith("[接收] zzz here\n"));
            assertFalse(TcpAppTest.text(panel.mcp).contains("other") || TcpAppTest.text(panel.mcp).contains("paused"));
            panel.jbClear.doClick();
            waitFor(() -> TcpAppTest.text(panel.mcp).isEmpty());

            // hex mode sends and shows bytes ("AB" and the delimiter &_:)
            button(panel, "十六进制").doClick();
            panel.jtSend.setText("41 42 26 5F 3A");
            panel.jbSend.doClick();
            // The received bytes are expected as 41 42 0A 26 5F 3A, with a 0A byte before the
            // delimiter that the sent bytes lack.
            waitFor(() -> TcpAppTest.text(panel.mcp).contains("[发送] 41 42 26 5F 3A\n")
                    && TcpAppTest.text(panel.mcp).contains("41 42 0A 26 5F 3A"));

            panel.jbConnect.doClick();
            waitFor(() -> "连接".equals(panel.jbConnect.getText()) && panel.jtIp.isEnabled());
        } finally {
            server.close();
        }

        // a server that is down leaves the panel disconnected; a bad port is refused
        panel.jbConnect.doClick();
        assertEquals("连接", panel.jbConnect.getText());
        // 65536 is one above the largest TCP port.
        panel.jtPort.setText("65536");
        assertEquals("IP或端口有误！", dialogOf(panel.jbConnect));

        // 新增TCP控制台 opens the next numbered console, 关闭当前 closes it
        button(panel, "新增TCP控制台").doClick();
        assertEquals(2, tabs.getTabCount());
        assertTrue(tabs.getTitleAt(1).matches("TCP客户端-\\d+"));
        button((Container) tabs.getComponentAt(1), "关闭当前").doClick();
        assertEquals(1, tabs.getTabCount());
    }
}
