package com.zalsavia.mediaroom.stubs;

import com.sun.net.httpserver.HttpServer;
import com.zalsavia.mediaroom.util.JsonUtils;
import com.zalsavia.mediaroom.util.WebToolUtils;
import com.zalsavia.mediaroom.util.weather.WeatherWebService;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.ws.Endpoint;

/**
 * STAND-IN for the two outside web services of the 计算机信息 tab, on loopback:
 * <ul>
 * <li>the IP-lookup service (HTTP GET at the URL of setting ip.lookup.url): answers the caller's
 * address as the connection shows it, with the province, city and ISP that stand-in-data.json gives
 * for it, as {"ip":..,"province":..,"city":..,"isp":..};</li>
 * <li>the SOAP weather service (JAX-WS endpoint at the URL of setting weather.wsdl.url, less
 * "?wsdl"), see {@link WeatherStandIn}.</li>
 * </ul>
 * Both read the same settings as the client, so one -D option points both sides elsewhere.
 */
public class WebStandIn {

    public WebStandIn() throws IOException {
        StandInData data = StandInData.load();
        URL ipUrl = new URL(System.getProperty(WebToolUtils.URL_PROPERTY, WebToolUtils.DEFAULT_URL));
        HttpServer ipServer = HttpServer.create(new InetSocketAddress(ipUrl.getHost(), ipUrl.getPort()), 0);
        ipServer.createContext(ipUrl.getPath(), exchange -> {
            String caller = exchange.getRemoteAddress().getAddress().getHostAddress();
            Map<String, String> answer = new LinkedHashMap<>();
            answer.put("ip", caller);
            answer.putAll(data.ip.getOrDefault(caller, data.ip.get("*")));
            byte[] body = JsonUtils.objectToJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        ipServer.start();
        String wsdl = System.getProperty(WeatherWebService.URL_PROPERTY, WeatherWebService.DEFAULT_URL);
        String address = wsdl.replaceFirst("\\?.*$", "");
        Endpoint.publish(address, new WeatherStandIn(data));
        System.out.println("IP 查询替身：" + ipUrl + "，天气服务替身：" + address);
    }

    public static void main(String[] args) throws IOException {
        new WebStandIn();
    }
}
