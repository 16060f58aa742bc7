/*
 * Checks the panel of miscellaneous tools. The command generator turns each ID in the first text
 * field into an open frame and a close frame. The IP scan lists the addresses of a range, refuses
 * a second run and stops on cancel, and bad ranges each give their own dialog. The mp3 button
 * opens a converter window. JUnit builds a new test instance, and so a new panel, for each test,
 * so every test starts from the default field values.
 */
package com.zalsavia.mediaroom.socket.design;

import static com.zalsavia.mediaroom.socket.design.JPTcpConsolePanelTest.button;
import static com.zalsavia.mediaroom.socket.design.JPTcpConsolePanelTest.dialogOf;
import static com.zalsavia.mediaroom.socket.design.JPTcpConsolePanelTest.waitFor;
import static com.zalsavia.mediaroom.socket.design.TcpAppTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.junit.Test;

public class JPOthersPanelTest {

    private final JPOthersPanel panel = new JPOthersPanel();

    /** The n-th text field of the panel: 0 the IDs, 1 and 2 the scan range. */
    private JTextField field(int n) {
        // seen is a one-element array so that the count of text fields already passed survives the
        // recursion.
        int[] seen = {0};
        return field(panel, n, seen);
    }

    private static JTextField field(Container parent, int n, int[] seen) {
        for (Component c : parent.getComponents()) {
            // The counter rises on every text field met in depth-first order, and the field whose
            // count equals n is returned; for n = 1 the first field is counted as 0 and skipped,
            // and the second is returned.
            if (c instanceof JTextField && seen[0]++ == n) {
                return (JTextField) c;
            }
            // A text field is not searched inside, so anything nested in one is never counted.
            if (c instanceof Container && !(c instanceof JTextField)) {
                JTextField found = field((Container) c, n, seen);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void range(String from, String to) {
        field(1).setText(from);
        field(2).setText(to);
    }

    @Test
    public void generatesTheOpenAndCloseFramesOfEachId() throws Exception {
        // The expected text comes from the field's default IDs. Each ID's open and close frames
        // differ only in one command byte (4E against 4D) and in the byte before the closing 16,
        // which is one lower with it (EB to EA, 89 to 88).
        SwingUtilities.invokeAndWait(button(panel, "生成指令")::doClick);
        assertEquals("永继空开 指令生成器：\n201804180048\n"
                + "开:68 48 00 18 04 18 20 68 1C 10 35 43 43 43 44 44 44 44 4E 33 53 49 49 5C 38 4B EB 16\n"
                + "关:68 48 00 18 04 18 20 68 1C 10 35 43 43 43 44 44 44 44 4D 33 53 49 49 5C 38 4B EA 16\n"
                + "1804180006\n"
                + "开:68 06 00 18 04 18 00 68 1C 10 35 43 43 43 44 44 44 44 4E 33 53 49 49 5C 38 4B 89 16\n"
                + "关:68 06 00 18 04 18 00 68 1C 10 35 43 43 43 44 44 44 44 4D 33 53 49 49 5C 38 4B 88 16\n",
                text(panel.mcpYongji));

        // a wrong length stops the run at that ID
        field(0).setText("12345,201804180048");
        // 12345 has the wrong length, so the run prints the error after it and never reaches the
        // valid second ID.
        SwingUtilities.invokeAndWait(button(panel, "生成指令")::doClick);
        assertEquals("永继空开 指令生成器：\n12345\nID 有误！\n", text(panel.mcpYongji));
    }

    @Test
    public void scansTheLoopbackRangeAndStopsOnCancel() throws Exception {
        range("127.0.0.1", "127.0.0.3");
        SwingUtilities.invokeAndWait(button(panel, "扫描")::doClick);
        // Five lines mean the header, the three addresses and the end line.
        waitFor(() -> text(panel.mcpIpScan).split("\n").length == 5);
        String listed = text(panel.mcpIpScan);
        assertTrue(listed, listed.startsWith("开始IP扫描 127.0.0.1 - 127.0.0.3，IP存在如下：\n"));
        for (String ip : new String[]{"127.0.0.1\n", "127.0.0.2\n", "127.0.0.3\n", "扫描结束！ \n"}) {
            assertTrue(listed, listed.contains(ip));
        }

        // the 20th address waits 5 s before the next; a cancel then ends the scan
        range("127.0.0.1", "127.0.0.40");
        SwingUtilities.invokeAndWait(button(panel, "扫描")::doClick);
        // Waiting for .19 places the scan at the pause of the 20th address, when the repeat click
        // is refused and the cancel is sent.
        waitFor(() -> text(panel.mcpIpScan).contains("127.0.0.19\n"));
        assertEquals("正在扫描中，不允许重复扫描！", dialogOf(button(panel, "扫描")));
        SwingUtilities.invokeAndWait(button(panel, "取消扫描")::doClick);
        // Sleeping past the 5 s pause lets the scan see the cancel; after it, neither .21 nor the
        // end line may appear.
        Thread.sleep(6000);
        String cancelled = text(panel.mcpIpScan);
        assertTrue(cancelled, cancelled.contains("取消扫描！ \n"));
        assertFalse(cancelled, cancelled.contains("127.0.0.21\n") || cancelled.contains("扫描结束"));
    }

    @Test
    public void badRangesGiveTheirDialogs() throws Exception {
        // Each case fixes the fault of the one before to reach the next check. First 300 is too
        // large for an octet. Then the end address has only three parts. Then the two addresses
        // lie in different subnets. Last, the start is above the end.
        range("127.0.0.300", "127.0.0.3");
        assertEquals("开始IP有误！", dialogOf(button(panel, "扫描")));
        range("127.0.0.1", "127.0.0");
        assertEquals("结束IP有误！", dialogOf(button(panel, "扫描")));
        range("127.0.0.1", "127.0.1.3");
        assertEquals("开始IP必须与结束IP同网段！", dialogOf(button(panel, "扫描")));
        range("127.0.0.9", "127.0.0.3");
        assertEquals("开始IP不能大于结束IP！", dialogOf(button(panel, "扫描")));
    }

    @Test
    public void mp3ButtonOpensTheConverter() throws Exception {
        SwingUtilities.invokeAndWait(button(panel, "mp3 → wav")::doClick);
        SwingUtilities.invokeAndWait(() -> { });
        // Searches all showing frames for the converter by its title; if none matches, the
        // AssertionError below fails the test.
        for (Frame frame : Frame.getFrames()) {
            if (frame.isShowing() && "Free Java MP3 To Wav Converter".equals(frame.getTitle())) {
                // closing it closes only this window, not the tool
                assertEquals(WindowConstants.DISPOSE_ON_CLOSE, ((JFrame) frame).getDefaultCloseOperation());
                frame.dispose();
                return;
            }
        }
        throw new AssertionError("no converter window");
    }
}
