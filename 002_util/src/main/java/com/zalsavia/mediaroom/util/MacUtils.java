/*
 * Resolves a host's MAC address as upper-case hyphen-separated hex. If the IP belongs to a local
 * interface, the interface's hardware address is used. Otherwise the ARP cache is scanned, read
 * from /proc/net/arp when that file exists and from the output of "arp -a <ip>" when it does not.
 */
package com.zalsavia.mediaroom.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * MAC地址工具类
 */
public class MacUtils {

    /**
     * Matches six two-digit hex groups joined by colon or hyphen, anywhere in a line.
     */
    private static final Pattern MAC = Pattern.compile("([0-9a-fA-F]{2}[:-]){5}[0-9a-fA-F]{2}");

    /**
     * 取IP对应主机的MAC地址，格式XX-XX-XX-XX-XX-XX：本机网卡地址取网卡的MAC，其他地址查系统ARP表；查不到时为空串
     */
    public static String getMacAddress(String ip) throws IOException {
        NetworkInterface ni = NetworkInterface.getByInetAddress(InetAddress.getByName(ip));
        if (ni != null) {
            byte[] mac = ni.getHardwareAddress();
            // An interface with no hardware address, such as loopback, yields "".
            return mac == null ? "" : ParseUtils.bytesToHexString(mac).replace(' ', '-');
        }
        File arpTable = new File("/proc/net/arp");
        InputStream in = arpTable.exists() ? new FileInputStream(arpTable)
                : new ProcessBuilder("arp", "-a", ip).redirectErrorStream(true).start().getInputStream();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
            String line;
            while ((line = reader.readLine()) != null) {
                Matcher matcher = MAC.matcher(line);
                if ((" " + line + " ").matches(".*[\\s(]" + Pattern.quote(ip) + "[\\s)].*") && matcher.find()
                        && !matcher.group().matches("[0:-]+")) {
                    return matcher.group().replace(':', '-').toUpperCase();
                }
            }
        }
        // Reached when no line names the IP with a usable MAC.
        return "";
    }
}
