package com.zalsavia.mediaroom.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import org.junit.Test;

public class MacUtilsTest {

    @Test
    public void macOfThisMachinesOwnInterface() throws Exception {
        String ip = null;
        String expected = null;
        for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            byte[] mac = ni.getHardwareAddress();
            for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                if (mac != null && mac.length == 6 && address instanceof Inet4Address && !address.isLoopbackAddress()) {
                    ip = address.getHostAddress();
                    expected = String.format("%02X-%02X-%02X-%02X-%02X-%02X", mac[0], mac[1], mac[2], mac[3], mac[4], mac[5]);
                }
            }
        }
        assertNotNull("no interface with an IPv4 address and a MAC", ip);
        assertEquals(expected, MacUtils.getMacAddress(ip));
        // the loopback interface has no hardware address
        assertEquals("", MacUtils.getMacAddress("127.0.0.1"));
    }
}
