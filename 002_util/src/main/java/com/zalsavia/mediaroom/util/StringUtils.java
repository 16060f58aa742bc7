/*
 * Provides null-tolerant checks on strings, objects and sockets, plus small conversions. isBlank
 * is defined as the negation of checkStr, so the two always disagree.
 */
package com.zalsavia.mediaroom.util;

import java.io.ByteArrayOutputStream;
import java.net.Socket;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * 非空且去除首尾空白后不为空串
     */
    public static boolean checkStr(String s) {
        // Whitespace-only input counts as empty, so "  " gives false.
        return s != null && !"".equals(s.trim());
    }

    /**
     * 非空
     */
    public static boolean checkObj(Object obj) {
        return obj != null;
    }

    /**
     * 非空且未关闭
     */
    public static boolean checkSocket(Socket socket) {
        return socket != null && !socket.isClosed();
    }

    public static boolean isBlank(String s) {
        return !checkStr(s);
    }

    /**
     * 是否为整数，null为false
     */
    public static boolean isInteger(String s) {
        // An optional sign followed by digits is accepted with no range check, so values beyond
        // the int range still give true.
        return s != null && s.matches("[-+]?\\d+");
    }

    /**
     * 去除末尾的一个last
     */
    public static String removeLastStr(String s, String last) {
        if (s != null && last != null && s.endsWith(last)) {
            // Only one occurrence is removed: removeLastStr("aa", "a") gives "a".
            return s.substring(0, s.length() - last.length());
        }
        return s;
    }

    /**
     * 按顺序合并字节数组
     */
    public static byte[] mergeBytes(byte[]... arrays) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] array : arrays) {
            // A null element throws NullPointerException.
            out.write(array, 0, array.length);
        }
        return out.toByteArray();
    }

    /**
     * 两位数字，不足补零
     */
    public static String getLast2Num(int num) {
        // Only a minimum width is applied: 5 gives "05", while 123 stays "123" and -5 stays "-5".
        return String.format("%02d", num);
    }

    public static Integer toInteger(String s) {
        // Null throws NullPointerException and non-integer text throws NumberFormatException.
        return Integer.valueOf(s.trim());
    }

    /**
     * null转为空串
     */
    public static String toString(String s) {
        return s == null ? "" : s;
    }
}
