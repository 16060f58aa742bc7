package com.zalsavia.mediaroom.util.dlt645;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.zalsavia.mediaroom.util.dlt645.bean.Dlt645SendDto;

public class Dlt645Test {

    private static final String ADDR = "201804180048";

    /** Records every callback as "method:id:value". */
    private final List<String> calls = new ArrayList<String>();
    private final Dlt645DataReceiveHandleInterface recorder = (Dlt645DataReceiveHandleInterface) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[]{Dlt645DataReceiveHandleInterface.class},
            (proxy, method, args) -> calls.add(method.getName() + ":" + args[0] + ":" + args[1]));

    /** A meter's normal read reply (control 91) for the data label and value, in meter byte order. */
    private static String reply(String dataLabel, String value) {
        return new Dlt645SendDto(Dlt645Utils.idToAddress(ADDR), "91", new String[]{dataLabel, value}).getFullData();
    }

    private String parse(String dataLabel, String value) {
        calls.clear();
        Dlt645DataHandle.handleData(reply(dataLabel, value), recorder);
        assertEquals(1, calls.size());
        return calls.get(0);
    }

    @Test
    public void switchFramesForAMeterAddress() {
        assertEquals("68 48 00 18 04 18 20 68 1C 10 35 43 43 43 44 44 44 44 4E 33 53 49 49 5C 38 4B EB 16",
                Dlt645Utils.getYongjiOpen(ADDR));
        assertEquals("68 48 00 18 04 18 20 68 1C 10 35 43 43 43 44 44 44 44 4D 33 53 49 49 5C 38 4B EA 16",
                Dlt645Utils.getYongjiClose(ADDR));
        assertNull(Dlt645Utils.getYongjiOpen("20180418004"));
        assertNull(Dlt645Utils.getPower1("123"));
    }

    @Test
    public void writeFramesEncodeValues() {
        // data label, password, operator code, then the value: 275 V as XXX.X, 20 s as hex 0014, 63 A as XXXXX.XXX
        String write = "68 48 00 18 04 18 20 68 14 0E 34 34 32 37 35 43 43 43 44 44 44 44 ";
        assertEquals(write + "83 5A 4A 16", Dlt645Utils.setOvervoltageThreshold(ADDR, "275"));
        assertEquals(write.replace("0E 34", "0E 35") + "47 33 E8 16", Dlt645Utils.setOvervoltageDelay(ADDR, "20"));
        assertTrue(Dlt645Utils.setOvercurrentThreshold(ADDR, "63").endsWith(" 33 63 39 33 76 16"));
    }

    @Test
    public void eachKindOfReplyReachesItsCallback() {
        assertEquals("activePower:" + ADDR + ":123.4", parse("02 03 00 00", "00 12 34"));
        assertEquals("reactivePower:" + ADDR + ":1234.0", parse("02 04 01 00", "01 23 40"));
        assertEquals("activeElectric:" + ADDR + ":123.45", parse("00 00 00 00", "00 01 23 45"));
        assertEquals("reactiveElectric:" + ADDR + ":6.78", parse("00 03 00 00", "00 00 06 78"));
        assertEquals("voltage:" + ADDR + ":220.5", parse("02 01 01 00", "22 05"));
        assertEquals("electricCurrent:" + ADDR + ":1.234", parse("02 02 01 00", "00 12 34"));
        assertEquals("overvoltageThreshold:" + ADDR + ":275.0", parse("04 FF 01 01", "27 50"));
        assertEquals("overvoltageThreshold2:" + ADDR + ":300.0", parse("04 FF 01 03", "30 00"));
        assertEquals("overvoltageThreshold3:" + ADDR + ":350.0", parse("04 FF 01 05", "35 00"));
        assertEquals("overvoltageThreshold4:" + ADDR + ":400.0", parse("04 FF 01 07", "40 00"));
        assertEquals("overvoltageDelay:" + ADDR + ":20.0", parse("04 FF 01 02", "00 14"));
        assertEquals("overvoltageDelay2:" + ADDR + ":5.0", parse("04 FF 01 04", "00 05"));
        assertEquals("overvoltageDelay3:" + ADDR + ":500.0", parse("04 FF 01 06", "01 F4"));
        assertEquals("overvoltageDelay4:" + ADDR + ":100.0", parse("04 FF 01 08", "00 64"));
        assertEquals("overvoltageRecover:" + ADDR + ":20.0", parse("04 FF 01 09", "00 14"));
        assertEquals("undervoltageThreshold:" + ADDR + ":160.0", parse("04 FF 02 01", "16 00"));
        assertEquals("undervoltageDelay:" + ADDR + ":1.0", parse("04 FF 02 02", "00 01"));
        assertEquals("undervoltageRecover:" + ADDR + ":30.0", parse("04 FF 02 03", "00 1E"));
        assertEquals("overcurrentThreshold:" + ADDR + ":63.0", parse("04 FF 05 02", "00 06 30 00"));
        assertEquals("overcurrentDelay:" + ADDR + ":1.0", parse("04 FF 05 03", "00 01"));
        assertEquals("overcurrentRecover:" + ADDR + ":10.0", parse("04 FF 05 04", "00 0A"));
        assertEquals("state:" + ADDR + ":true", parse("04 FF 05 01", "01 00"));
        assertEquals("state:" + ADDR + ":false", parse("04 FF 05 01", "00 10"));
    }

    @Test
    public void leadingFeAndTwoFramesInOneMessage() {
        Dlt645DataHandle.handleData("FE FE " + reply("02 01 01 00", "22 05") + " " + reply("02 02 01 00", "00 12 34"), recorder);
        assertEquals(2, calls.size());
        assertEquals("voltage:" + ADDR + ":220.5", calls.get(0));
        assertEquals("electricCurrent:" + ADDR + ":1.234", calls.get(1));
    }

    @Test
    public void partialFrameWaitsForItsRest() {
        String frame = reply("02 01 01 00", "22 05");
        // cut inside a byte, after the space of the 8th byte (header not complete), of the 13th,
        // and inside the first 68
        for (int cut : new int[]{41, 24, 39, 1}) {
            calls.clear();
            Dlt645DataHandle handle = new Dlt645DataHandle();
            handle.receiveData(frame.substring(0, cut), recorder);
            assertTrue(calls.isEmpty());
            handle.receiveData(frame.substring(cut), recorder);
            assertEquals("[voltage:" + ADDR + ":220.5]", calls.toString());
            assertEquals("", handle.getSb().toString());
        }
        // a whole reply and the head of the next, ending in a space
        calls.clear();
        Dlt645DataHandle handle = new Dlt645DataHandle();
        for (String piece : new String[]{"68 48 00 18 04 18 20 68 ",
                "91 08 33 33 33 33 83 33 43 33 FD 16 68 48 00 18 04 18 ", "20 68 91 06 33 34 34 35 BB 54 E2 16"}) {
            handle.receiveData(piece, recorder);
        }
        assertEquals("[activeElectric:" + ADDR + ":1000.5, voltage:" + ADDR + ":218.8]", calls.toString());
        assertEquals("", handle.getSb().toString());
    }
}
