/*
 * Reports local network facts and details of the public IP. Each public-IP getter calls lookup()
 * afresh. lookup() fetches a JSON object from the URL in system property ip.lookup.url, or from
 * the default, and parses it into a map. So every getter call costs one HTTP request, even when
 * several fields are needed together.
 */
package com.zalsavia.mediaroom.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.Scanner;

/**
 * 网络工具类。公网IP、所在省市及运营商取自IP查询服务，地址取系统属性ip.lookup.url
 */
public class WebToolUtils {

    public static final String URL_PROPERTY = "ip.lookup.url";
    public static final String DEFAULT_URL = "http://127.0.0.1:18080/ip";
    /**
     * 连接及读取超时（毫秒）
     */
    public static final int TIMEOUT = 5000;

    /**
     * 本机IPv4地址
     */
    public static String getLocalIP() {
        try {
            // getLocalHost resolves the machine's host name; if that fails, the loopback address
            // is returned instead.
            return InetAddress.getLocalHost().getHostAddress();
        } catch (UnknownHostException e) {
            return InetAddress.getLoopbackAddress().getHostAddress();
        }
    }

    /**
     * 能否在3秒内连通
     */
    public static boolean ping(String ip) {
        try {
            // An unresolvable host throws UnknownHostException, which is an IOException, so it
            // also gives false.
            return InetAddress.getByName(ip).isReachable(3000);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 公网IP
     */
    public static String getOutNetIP() throws IOException {
        return lookup().get("ip");
    }

    /**
     * 所在省市，如广东省广州市
     */
    public static String getProvinceCity() throws IOException {
        Map<String, String> info = lookup();
        return info.get("province") + info.get("city");
    }

    /**
     * 网络运营商
     */
    public static String getNetOperator() throws IOException {
        return lookup().get("isp");
    }

    /**
     * 天气查询用的城市简称，如广州
     */
    public static String getCityShort() throws IOException {
        // Strips one trailing "市", so a city of "广州市" gives "广州".
        return StringUtils.removeLastStr(lookup().get("city"), "市");
    }

    /**
     * 查询本机公网IP信息：{"ip":..,"province":..,"city":..,"isp":..}
     */
    @SuppressWarnings("unchecked")
    private static Map<String, String> lookup() throws IOException {
        // The property is read on every call, so changing it takes effect on the next lookup.
        HttpURLConnection conn = (HttpURLConnection) new URL(System.getProperty(URL_PROPERTY, DEFAULT_URL)).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        try (InputStream in = conn.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            // The "\A" delimiter makes next() return the whole body as one token; an empty body
            // makes next() throw NoSuchElementException.
            return JsonUtils.jsonToBean(scanner.useDelimiter("\\A").next(), Map.class);
        } finally {
            // The disconnect is in finally, so it runs even when reading or parsing fails.
            conn.disconnect();
        }
    }
}
