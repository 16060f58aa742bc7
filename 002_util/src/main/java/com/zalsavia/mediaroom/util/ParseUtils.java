/*
 * Converts between hex text, integers, bytes and strings, computes a byte-sum checksum, and copies
 * a stream to a file. hexStringToBytes underlies both string decoders, and the spaced upper-case
 * form that bytesToHexString writes is accepted back by hexStringToBytes.
 */
package com.zalsavia.mediaroom.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

/**
 * 进制转换工具类
 */
public class ParseUtils {

    /**
     * 十六进制字符串转整数，如"0014"为20，格式有误时为-1
     */
    public static int hexIntStringToInt(String hex) {
        try {
            // The input is trimmed, so " 0014 " gives 20. A null input raises
            // NullPointerException, which the RuntimeException catch also turns into -1.
            return Integer.parseInt(hex.trim(), 16);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /**
     * 十进制字符串转十六进制字符串，如"20"为"14"
     */
    public static String intToHexInt(String decimal) {
        // Non-decimal input throws NumberFormatException. Negatives give the two's-complement
        // form, so "-1" gives "ffffffff".
        return Integer.toHexString(Integer.parseInt(decimal.trim()));
    }

    /**
     * 整数转十六进制字符串，如4为"4"
     */
    public static String intToHexIntString(int i) {
        return Integer.toHexString(i);
    }

    /**
     * 校验和：每两位十六进制相加，对256求余，两位十六进制
     */
    public static String makeChecksum(String hex) {
        int total = 0;
        // Digits are summed in pairs and an odd trailing digit is ignored. For example, "0102ff"
        // sums 1+2+255=258, and 258 % 256 = 2 gives "02".
        for (int i = 0; i + 2 <= hex.length(); i += 2) {
            total += Integer.parseInt(hex.substring(i, i + 2), 16);
        }
        return String.format("%02x", total % 256);
    }

    /**
     * 以空格分隔的十六进制转为字符串，每个字节为一个字符
     */
    public static String hexStringToString(String hex) {
        // ISO-8859-1 maps each byte 0-255 to the char with the same code, so every byte maps to a
        // char.
        return new String(hexStringToBytes(hex), StandardCharsets.ISO_8859_1);
    }

    /**
     * 十六进制转为UTF-8字符串
     */
    public static String hexStringToUtf8String(String hex) throws UnsupportedEncodingException {
        return new String(hexStringToBytes(hex), "UTF-8");
    }

    /**
     * 十六进制字符串（空格可有可无）转字节数组
     */
    public static byte[] hexStringToBytes(String hex) {
        String s = hex.replaceAll("\\s", "");
        // The length is halved with rounding down, so an odd final digit is dropped.
        byte[] bytes = new byte[s.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // The cast keeps the low 8 bits, so "ff" is stored as byte -1.
            bytes[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /**
     * 字节数组转以空格分隔的大写十六进制
     */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xFF prevents sign extension, so byte -1 prints "FF" rather than
            // "FFFFFFFF".
            sb.append(String.format("%02X ", b & 0xFF));
        }
        return sb.toString().trim();
    }

    /**
     * 前len个字节转为无空格的小写十六进制
     */
    public static String bytesToHexStringNoSpace(byte[] bytes, int len) {
        StringBuilder sb = new StringBuilder();
        // len must not exceed bytes.length, or ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i < len; i++) {
            sb.append(String.format("%02x", bytes[i] & 0xFF));
        }
        return sb.toString();
    }

    /**
     * 输入流写入文件
     */
    public static void inputstreamToFile(InputStream is, File file) throws IOException {
        // The try-with-resources closes both streams when it ends, including the stream the caller
        // passed in.
        try (InputStream in = is; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
    }
}
