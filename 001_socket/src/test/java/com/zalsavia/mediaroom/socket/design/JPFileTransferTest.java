/*
 * Drives the file-transfer panel end to end. It picks a file to serve and a file to save through
 * the panel's toolbar choosers, starts the download and checks that the received bytes equal the
 * sent ones. click works the modal chooser from the test thread: it polls the open windows,
 * answers the chooser and returns any message dialog that follows. JPTcpConsolePanelTest supplies
 * the button lookup, the dialog reader and waitFor.
 */
package com.zalsavia.mediaroom.socket.design;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JPFileTransferTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Searches the component tree depth first and returns the first component of the given type,
     * in child order, or null.
     */
    private static <T> T find(Container parent, Class<T> type) {
        for (Component c : parent.getComponents()) {
            if (type.isInstance(c)) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks a toolbar button; answers its file chooser with the file, then returns any message shown. */
    private static String click(JButton button, File choice) throws Exception {
        // The click goes through invokeLater rather than invokeAndWait because it opens a modal
        // dialog that holds the event thread, and the test thread must stay free to answer it.
        SwingUtilities.invokeLater(() -> button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), 0, 5, 5, 1, false)));
        // With no file to choose, the chooser step counts as done from the start, so only a
        // message dialog is looked for.
        boolean chosen = choice == null;
        // Polls every 50 ms for up to 60 rounds, about 3 s, and returns null if no message dialog
        // turns up.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(50);
            for (Window w : Window.getWindows()) {
                if (!(w instanceof JDialog) || !w.isShowing()) {
                    continue;
                }
                JFileChooser chooser = find((Container) w, JFileChooser.class);
                if (chooser != null && !chosen) {
                    chosen = true;
                    // let the dialog settle into its modal loop before answering it
                    Thread.sleep(300);
                    SwingUtilities.invokeAndWait(() -> {
                        chooser.setSelectedFile(choice);
                        chooser.approveSelection();
                    });
                } else if (chooser == null) {
                    JOptionPane pane = find((Container) w, JOptionPane.class);
                    w.dispose();
                    SwingUtilities.invokeAndWait(() -> { });
                    return String.valueOf(pane.getMessage());
                }
            }
        }
        // The empty task drains the event queue, so the click has finished before the caller goes
        // on.
        SwingUtilities.invokeAndWait(() -> { });
        return null;
    }

    private static JButton toolbarButton(JPFileTransfer panel, String text) {
        return (JButton) JPTcpConsolePanelTest.button(panel, text);
    }

    @Test
    public void fileGoesFromTheServerToTheTarget() throws Exception {
        // 300000 random bytes from a fixed seed give the same content on every run, and a file
        // large enough to span many reads.
        byte[] content = new byte[300000];
        new Random(5).nextBytes(content);
        File source = folder.newFile("send.log");
        Files.write(source.toPath(), content);
        File target = new File(folder.getRoot(), "received.log");

        JPFileTransfer panel = new JPFileTransfer();
        // Downloading before any save file is chosen gives the choose-a-save-file prompt.
        assertEquals("请选择保存文件!", JPTcpConsolePanelTest.dialogOf(panel.jbDownload));
        assertEquals("待发送文件不存在!", click(toolbarButton(panel, "传输文件："), new File(folder.getRoot(), "missing.log")));

        // A file that exists gives no dialog, and the panel's server is expected to report itself
        // running.
        assertEquals(null, click(toolbarButton(panel, "传输文件："), source));
        JPTcpConsolePanelTest.waitFor(() -> TcpAppTest.text(panel.mcpServer).contains("正在运行中"));
        assertEquals(null, click(toolbarButton(panel, "保存文件："), target));
        // 70000 is above the largest port, 65535, so the panel refuses it; 65535 itself is
        // accepted.
        panel.jtPort.setText("70000");
        assertEquals("IP或端口有误！", JPTcpConsolePanelTest.dialogOf(panel.jbDownload));
        panel.jtPort.setText("65535");
        panel.jbDownload.doClick();
        JPTcpConsolePanelTest.waitFor(() -> TcpAppTest.text(panel.mcpClient).contains("文件接收："));
        assertArrayEquals(content, Files.readAllBytes(target.toPath()));
        // The server console reaches 100% only after the whole file has been sent.
        JPTcpConsolePanelTest.waitFor(() -> TcpAppTest.text(panel.mcpServer).contains("当前进度为：100%"));

        // an existing target is warned about
        assertEquals("保存文件已存在，点击下载将复写该文件!", click(toolbarButton(panel, "保存文件："), target));
    }
}
