package com.zalsavia.mediaroom.socket.design;

import static org.junit.Assert.assertTrue;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.Test;

import com.zalsavia.mediaroom.stubs.WebStandIn;
import com.zalsavia.mediaroom.util.WebToolUtils;
import com.zalsavia.mediaroom.util.weather.WeatherWebService;

public class JPTerminalTest {

    /** Builds the tab and waits until it has printed its last line. */
    static String terminalText() throws InterruptedException {
        JPTerminal terminal = new JPTerminal();
        String text = "";
        for (int i = 0; i < 300 && !text.contains("用户的当前工作目录"); i++) {
            Thread.sleep(100);
            if (terminal.mcp != null) {
                JTextArea area = (JTextArea) ((JScrollPane) terminal.mcp.getComponent(0)).getViewport().getView();
                // printed from another thread: read under the document's lock
                String[] read = new String[1];
                area.getDocument().render(() -> read[0] = area.getText());
                text = read[0];
            }
        }
        return text;
    }

    @Test
    public void lookupsAndWeatherComeFromTheStandIn() throws Exception {
        System.setProperty(WebToolUtils.URL_PROPERTY, "http://127.0.0.1:18180/ip");
        System.setProperty(WeatherWebService.URL_PROPERTY, "http://127.0.0.1:18181/WeatherWebService.asmx?wsdl");
        new WebStandIn();
        String text = terminalText();
        assertTrue(text, text.contains("公网IP:    127.0.0.1\n所在省市:    广东省广州市\n网络运营商:    本机回环\n"));
        assertTrue(text, text.matches("(?s).*当前天气:    \\{\"province\":\"广东\",\"city\":\"广州\",.*\"todayDetail\":\\{\"temp\":\"30℃\".*"
                + "\"todayLifeIndex\":\\{\"ultravioletRays\":\\{\"level\":\"中等\".*\"today\":\\{\"date\":\"5月31日\".*"
                + "\"tomorrow\":\\{.*\"afterTomorrow\":\\{.*"));

        // no service where the settings point: both failures are reported and the JVM lines still follow
        System.setProperty(WebToolUtils.URL_PROPERTY, "http://127.0.0.1:18182/ip");
        System.setProperty(WeatherWebService.URL_PROPERTY, "http://127.0.0.1:18182/WeatherWebService.asmx?wsdl");
        text = terminalText();
        assertTrue(text, text.contains("获取天气失败:    "));
        assertTrue(text, text.contains("获取公网IP失败:    java.net.ConnectException"));
        assertTrue(text, text.contains("JVM可以使用的处理器个数:    "));
    }
}
