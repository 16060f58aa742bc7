package com.zalsavia.mediaroom.socket.design;

import static org.junit.Assert.assertEquals;

import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.zalsavia.mediaroom.socket.design.freeswitch.FreswitchCheck;
import com.zalsavia.mediaroom.socket.design.freeswitch.FreswitchRewrite;

public class JPFreswitchCheckPanelTest {

    @Test
    public void listsTheBroadcastConfigAndClearsIt() throws Exception {
        FreswitchRewrite fr = new FreswitchRewrite();
        FreswitchCheck window = new FreswitchCheck(fr);
        try {
            JTabbedPane tabs = (JTabbedPane) window.getContentPane().getComponent(0);
            assertEquals("广播在线监听", tabs.getTitleAt(0));
            assertEquals("# 广播监控配置\nhost=127.0.0.1\nport=8021\n", TcpAppTest.text(fr.getMcp()));
            SwingUtilities.invokeAndWait(JPTcpConsolePanelTest.button(window, "clear")::doClick);
            // The empty task runs after anything the click queued, so the console is read only
            // once it has been cleared.
            SwingUtilities.invokeAndWait(() -> { });
            assertEquals("", TcpAppTest.text(fr.getMcp()));
        } finally {
            // The window is disposed in finally, so a failed assertion does not leave it open.
            window.dispose();
        }
    }
}
