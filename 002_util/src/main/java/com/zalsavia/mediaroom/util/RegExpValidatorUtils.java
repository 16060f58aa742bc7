/*
 * Checks text, after trimming, as a dotted IPv4 address or a port number; null fails both.
 */
package com.zalsavia.mediaroom.util;

/**
 * 正则校验工具类
 */
public class RegExpValidatorUtils {

    private static final String IP = "((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)";

    /**
     * 点分十进制IPv4，null为false
     */
    public static boolean isIP(String ip) {
        return ip != null && ip.trim().matches(IP);
    }

    /**
     * 端口 0-65535
     */
    public static boolean isPort(String port) {
        // The digit-count check runs before parsing, so the parse never overflows, and "70000"
        // fails the range test.
        return port != null && port.trim().matches("\\d{1,5}") && Integer.parseInt(port.trim()) <= 65535;
    }
}
