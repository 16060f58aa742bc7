/*
 * Feeds generated log files to the log-analysis panel and checks which lines land in each category
 * console of MatchUtils.panelMap. line builds fixed-column log lines, so the matchers find level,
 * time, text, tag and data in their places; each constant is one sample of a kind of line. Other
 * tests check that DateUtils picks a class from a time list, and that the panel refuses a second
 * analysis while one is running.
 */
package com.zalsavia.mediaroom.socket.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.zalsavia.mediaroom.socket.design.log.deal.DateUtils;
import com.zalsavia.mediaroom.socket.design.log.deal.MatchUtils;

public class LogAnalysisTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** level (8 columns), time (8-30), text up to column 53, tag (54-57), data from 60 */
    static String line(String level, String text, String tag, String data) {
        // The level (8 characters) and the 23-character timestamp put the text at column 31; the
        // padding only adds, so text longer than column 53 pushes the tag right.
        StringBuilder sb = new StringBuilder(level + "2018-05-31 09:19:42.123" + text);
        while (sb.length() < 54) {
            sb.append(' ');
        }
        return sb.append(tag).append("  ").append(data).toString();
    }

    static final String START = line("[START] ", " 平台启动", "0000", "000000");
    static final String WARN = line("[WARN ] ", " 心跳超时", "0000", "000000");
    static final String THREAD = line("[ERROR] ", " [线程] 退出", "0000", "000000");
    static final String LOAD = line("[INFO ] ", " [加载缓存] 失败", "0000", "000000");
    static final String STATE = line("[INFO ] ", " [核心 --> 平台]         63", "0000", "000000");
    static final String CONTROL = line("[INFO ] ", " [核心]               61", "0000", "000000");
    static final String CONNECTED = line("[INFO ] ", " [通信服务：连接成功]", "0000", "000000");
    static final String FAULT = line("[INFO ] ", " 通信服务异常", "0000", "000000");

    private File log(String... lines) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
        return file;
    }

    private static String tab(String category) {
        return TcpAppTest.text(MatchUtils.panelMap.get(category));
    }

    /**
     * Sets the label to the prefix and the path, then clicks 分析; results arrive in the background,
     * so callers must wait for them.
     */
    private static void analyse(JPLogAnalyPanel panel, File file) throws Exception {
        panel.jlAddress.setText("文件地址：" + file.getPath());
        JPTcpConsolePanelTest.button(panel, "分析").doClick();
    }

    @Test
    public void eachCategoryGetsItsMatches() throws Exception {
        JPLogAnalyPanel panel = new JPLogAnalyPanel();
        assertEquals("请选择需分析日志!", JPTcpConsolePanelTest.dialogOf(JPTcpConsolePanelTest.button(panel, "分析")));
        // Both sides are sorted, so the check ignores map order and requires exactly these six
        // categories.
        assertEquals(Arrays.asList("异常", "控制", "连接", "警告", "状态", "消息").stream().sorted().collect(java.util.stream.Collectors.toList()),
                new ArrayList<>(MatchUtils.panelMap.keySet()).stream().sorted().collect(java.util.stream.Collectors.toList()));

        // The short line and the line with an impossible date land in no tab, and the second
        // CONNECTED repeats a state already reported.
        analyse(panel, log(START, "short line", "[INFO ] 2018-13-99 bad time ........................", WARN, THREAD,
                LOAD, STATE, CONTROL, CONNECTED, FAULT, CONNECTED));
        // Three 连接 lines mark that matching is done, and the extra sleep lets the other tabs catch
        // up.
        JPTcpConsolePanelTest.waitFor(() -> tab("连接").split("\n").length == 3);
        Thread.sleep(200);
        assertEquals(START + "\n", tab("消息"));
        assertEquals(WARN + "\n" + THREAD + "\n", tab("警告"));
        // THREAD appears both in 警告 and here, so one line can land in several categories; the
        // order in 异常 is not fixed, so the lines are compared sorted.
        assertEquals("[程序内部异常一] - " + THREAD + "\n[配置加载异常一] - " + LOAD + "\n",
                String.join("\n", sortedLines(tab("异常"))) + "\n");
        assertEquals(STATE + "\n", tab("状态"));
        assertEquals(CONTROL + "\n", tab("控制"));
        // the first core-to-platform line sets the state, then only changes are reported
        assertEquals("[平台连接] - " + STATE + "\n[平台连接] - " + FAULT + "\n[平台连接] - " + CONNECTED + "\n", tab("连接"));

        // a second file clears the tabs first and is matched as in a fresh window: its platform
        // connect line is reported though the first file ended connected
        analyse(panel, log(WARN, CONNECTED));
        JPTcpConsolePanelTest.waitFor(() -> tab("消息").isEmpty() && tab("警告").equals(WARN + "\n")
                && tab("连接").equals("[平台连接] - " + CONNECTED + "\n"));
    }

    private static List<String> sortedLines(String text) {
        List<String> lines = new ArrayList<>(Arrays.asList(text.split("\n")));
        lines.sort(null);
        return lines;
    }

    @Test
    public void classOfATimeIsFoundOnItsOwnDay() {
        // Builds yesterday at 10:00, a past time checked against its own day. It falls in
        // 09:30-10:30, whose class is 2. Each entry reads start-end-class.
        long yesterdayAtTen = DateUtils.convertDate(DateUtils.getAddDate(DateUtils.getShortNowTime(), -1, "D")
                + " 10:00:00", DateUtils.DEFAULT_FORMATE).getTime();
        assertEquals(2, DateUtils.getCurrentClassAndTime(yesterdayAtTen, new String[]{"08:00-09:00-1", "09:30-10:30-2"}));
    }

    @Test
    public void secondAnalysisWaitsForTheFirst() throws Exception {
        JPLogAnalyPanel panel = new JPLogAnalyPanel();
        List<String> lines = new ArrayList<>();
        // 3000 lines keep the first analysis running long enough for the second click to find it
        // busy.
        for (int i = 0; i < 3000; i++) {
            lines.add(WARN);
        }
        File big = folder.newFile();
        Files.write(big.toPath(), lines, StandardCharsets.UTF_8);
        panel.jlAddress.setText("文件地址：" + big.getPath());
        AbstractButton analyse = JPTcpConsolePanelTest.button(panel, "分析");
        analyse.doClick();
        assertEquals("上次日志正在分析中，请稍后再试！", JPTcpConsolePanelTest.dialogOf(analyse));
        // Each warning line adds its length plus one newline. Reaching exactly 3000 of them, and
        // no more after 300 ms, shows that the refused click added nothing.
        JPTcpConsolePanelTest.waitFor(() -> tab("警告").length() >= 3000 * (WARN.length() + 1));
        Thread.sleep(300);
        assertFalse(tab("警告").length() > 3000 * (WARN.length() + 1));
        assertTrue(tab("消息").isEmpty());
    }
}
