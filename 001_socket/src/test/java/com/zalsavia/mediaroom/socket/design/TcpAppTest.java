/*
 * Opens the main window and checks its title, its size and its seven tabs in order. It also checks
 * that the help tab shows the readme in a console taller than 500 pixels. The class holds text as
 * well, the reader of a MyConsolePanel's text that the other UI tests share.
 */
package com.zalsavia.mediaroom.socket.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.zalsavia.mediaroom.socket.design.swing.MyConsolePanel;

public class TcpAppTest {

    @Test
    public void windowHasItsSevenTabsInOrder() throws Exception {
        TcpApp app = new TcpApp();
        try {
            assertEquals("终端工具 - 1.0.6", app.getTitle());
            assertEquals(new Dimension(1214, 749), app.getSize());
            JTabbedPane tabs = (JTabbedPane) app.getContentPane().getComponent(0);
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < tabs.getTabCount(); i++) {
                titles.add(tabs.getTitleAt(i));
            }
            assertEquals("[TCP客户端, 文件传输, 计算机信息, 日志分析, 电脑心跳服务, 其他, 使用说明]", titles.toString());
            // Selecting the tab and then draining the event queue lays the tab out, so its console
            // has a real height.
            SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(6));
            SwingUtilities.invokeAndWait(() -> { });
            // 使用说明 shows readme.txt in a console that takes the free height
            MyConsolePanel readme = (MyConsolePanel) ((java.awt.Container) tabs.getComponentAt(6)).getComponent(0);
            assertTrue(readme.getHeight() > 500);
            assertTrue(readme.toString(), text(readme).startsWith("终端工具 使用说明"));
        } finally {
            app.dispose();
        }
    }

    static String text(MyConsolePanel console) {
        // Expects the console's first child to be a scroll pane whose view is a JTextArea.
        javax.swing.JScrollPane scroll = (javax.swing.JScrollPane) console.getComponent(0);
        javax.swing.JTextArea area = (javax.swing.JTextArea) scroll.getViewport().getView();
        // the tool prints from other threads: read under the document's lock, or getText may give null
        String[] text = new String[1];
        // render runs the reader under the document's read lock and returns once it is done, so
        // text[0] is filled in when it is returned.
        area.getDocument().render(() -> text[0] = area.getText());
        return text[0];
    }
}
