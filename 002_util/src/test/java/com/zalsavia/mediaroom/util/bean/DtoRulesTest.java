/*
 * Pins down by example the parsing, merging, text forms and validation rules of the door, NFC,
 * device, scene and rule DTOs and of two enums. Each test builds objects from setters or reply
 * strings and asserts exact output. A change to field order, separators, defaults or any check
 * therefore fails here.
 */
package com.zalsavia.mediaroom.util.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.zalsavia.mediaroom.util.bean.cmd.door.DoorUserCmdDto;
import com.zalsavia.mediaroom.util.bean.cmd.door.DoorUserDto;
import com.zalsavia.mediaroom.util.bean.device.BakDeviceDto;
import com.zalsavia.mediaroom.util.bean.device.DeviceUtils;
import com.zalsavia.mediaroom.util.bean.device.HygrothermographDto;
import com.zalsavia.mediaroom.util.bean.device.InteractiveDto;
import com.zalsavia.mediaroom.util.bean.device.MasterDeviceDto;
import com.zalsavia.mediaroom.util.bean.device.MasterDto;
import com.zalsavia.mediaroom.util.bean.device.ProjectorDto;
import com.zalsavia.mediaroom.util.bean.device.SceneDeviceDto;
import com.zalsavia.mediaroom.util.bean.device.SceneDto;
import com.zalsavia.mediaroom.util.bean.device.ScreenDto;
import com.zalsavia.mediaroom.util.bean.device.ZigebeeDto;
import com.zalsavia.mediaroom.util.bean.nfc.NfcDto;
import com.zalsavia.mediaroom.util.bean.nfc.NfcNewDto;
import com.zalsavia.mediaroom.util.bean.nfc.NfcRightDto;
import com.zalsavia.mediaroom.util.bean.sp.SpRuleDto;
import com.zalsavia.mediaroom.util.bean.sp.SpecialSceneDto;
import com.zalsavia.mediaroom.util.enums.StatusType;
import com.zalsavia.mediaroom.util.enums.TxPointType;

public class DtoRulesTest {

    /**
     * The expected toString maps this reply field by field: L1 is the device label, 24 reads a
     * local user, 01 is success, then come the index, user type 03, the count, and the begin and
     * end times.
     */
    private static final String READ_USER = "L1,24,01,1,03,3,180412150300,180812181400";

    @Test
    public void doorRepliesParseMergeAndPrint() {
        DoorUserDto user = new DoorUserDto(READ_USER);
        assertTrue(user.checkObj());
        assertEquals("DoorUserDto [msg-" + READ_USER + "；\ndeviceLabel-L1；\ncontrolType-读指定本地用户；\nresult-成功；\nindex-1；\n"
                + "userType-本地用户卡；\nnum-3；\nbegin-180412150300；\nend-180812181400；\n]", user.toString());
        // For a "21" reply, the fourth field is read back as the sum.
        assertEquals("5", new DoorUserDto("L1,21,01,5").getSum());
        // a failed reply stops after the result, a short one keeps only the text
        DoorUserDto failed = new DoorUserDto("L1,24,02,1,03,3,b,e");
        assertNull(failed.getIndex());
        assertFalse(failed.checkObj());
        // With only two fields, nothing is set, not even the label.
        assertNull(new DoorUserDto("L1,21").getDeviceLabel());

        // merging takes only the fields the other one has
        DoorUserDto update = new DoorUserDto();
        update.setNum("9");
        // A blank end counts as absent when merging, so the original end survives, while num "9"
        // replaces "3".
        update.setEnd(" ");
        DoorUserDto merged = new DoorUserDto(user).clone(update);
        assertEquals("9 180812181400 L1", merged.getNum() + " " + merged.getEnd() + " " + merged.getDeviceLabel());

        // The begin time is given with a four-digit year; after initOnlines it reads
        // "180412150300", trimmed to twelve digits like the end time.
        DoorUserDto early = new DoorUserDto("L1", "02", "21111111", "20180412150300", "180812181400");
        List<DoorUserDto> users = new ArrayList<>(Arrays.asList(early));
        DoorUserCmdDto cmd = new DoorUserCmdDto(Arrays.asList("L1", "L2"), "4", users);
        // initOnlines also registers each listed label with status "0".
        cmd.initOnlines();
        assertEquals("180412150300 180812181400", early.getBegin() + " " + early.getEnd());
        cmd.setOnline("L2");
        // L2 becomes "1", and the unknown L9 is ignored, so only the two listed labels remain.
        cmd.setOnline("L9");
        // A TreeMap sorts the keys so the printed order is fixed.
        assertEquals("{L1=0, L2=1}", new java.util.TreeMap<>(cmd.getOnlines()).toString());
        cmd.replaceUsers(new ArrayList<DoorUserDto>());
        // The list passed to the constructor is the one changed, so replacing with an empty list
        // empties it.
        assertTrue(users.isEmpty());
    }

    @Test
    public void nfcTextForms() {
        NfcNewDto card = new NfcNewDto();
        card.setNfcCode("N1");
        card.setAccountId("acc");
        card.setActiveStartTime("s");
        card.setActiveEndTime("e");
        card.setSys("0");
        card.setDoorLabels("a,b");
        // Fields are joined by commas in this order: code, account, an empty job number, start,
        // end, card right "2", then sys and the door labels as "0-a|b", with the labels' commas
        // turned into "|".
        assertEquals("N1,acc,,s,e,2,0-a|b", card.toString());
        // Parsing the text back recovers each field, with the job number as "".
        NfcRightDto right = new NfcRightDto(card.toString());
        assertEquals("N1 acc  2 0-a|b", right.getNfcCode() + " " + right.getAccountId() + " " + right.getJobNum() + " "
                + right.getCardRight() + " " + right.getDoorRight());
        // With the extra int argument, the card right is left null.
        assertNull(new NfcRightDto(card.toString(), 1).getCardRight());
        // Too few fields leave even the code null.
        assertNull(new NfcRightDto("N1,acc").getNfcCode());
        card.setDoorAdminFlag("1");
        // Once the door-admin flag is set, the text ends with card right 2 and flag 1 instead of
        // the sys and door part.
        assertTrue(card.toString().endsWith(",2,1"));

        NfcDto nfc = new NfcDto();
        // An empty NfcDto prints the prefix and eight "|" separating nine empty slots; the code
        // fills the first slot and the password the fifth.
        assertEquals("NFC:||||||||", nfc.toString());
        nfc.setNfcCode("N1");
        nfc.setPassword("pw");
        assertEquals("NFC:N1||||pw||||", nfc.toString());
    }

    @Test
    public void deviceStates() {
        MasterDeviceDto sensor = new MasterDeviceDto();
        sensor.setDeviceCode("HT_1");
        HygrothermographDto ht = new HygrothermographDto(sensor);
        // The sensor copies the device's code and starts in state "-,-".
        assertEquals("HT_1 -,-", ht.getDeviceCode() + " " + ht.getDeviceState());
        // humidity and temperature arrive as halves and are merged
        ht.setDeviceState(",25");
        ht.setDeviceState("60,");
        // Each half updates only its own side, so ",25" and then "60," combine to "60,25".
        assertEquals("60,25", ht.getDeviceState());
        // A half-state compares only the side it gives.
        assertTrue(ht.isSameState(",25") && ht.isSameState("60,") && ht.isSameState("60,25"));
        assertFalse(ht.isSameState("61,"));
        ht.setDeviceState("70,26");
        // A full value replaces both sides at once.
        assertEquals("70,26", ht.getDeviceState());

        ScreenDto screen = new ScreenDto();
        // A new screen's default state matches "5" and not "1".
        assertTrue(screen.isSameState("5"));
        assertFalse(screen.isSameState("1"));
    }

    @Test
    public void deviceChecks() {
        MasterDto master = new MasterDto();
        master.setDeviceCode("M1");
        master.setMasterIp("127.0.0.1");
        master.setMasterPort(8124);
        // Code, IP and port alone are not enough; the serial number is what makes the check pass.
        assertFalse(master.checkObj());
        master.setMasterSn("f1 a0");
        assertTrue(master.checkObj());
        master.setMasterType(3);
        // Type 3 is rejected even with a serial number.
        assertFalse(master.checkObj());
        master.setMasterType(1);
        master.setMasterSn(null);
        // Type 1 passes without a serial number.
        assertTrue(master.checkObj());
        master.setMasterPort(70000);
        // Port 70000 is above 65535, so the check fails.
        assertFalse(master.checkObj());

        ZigebeeDto zigbee = new ZigebeeDto();
        assertFalse(zigbee.checkObj());
        zigbee.setMaster(master);
        // A zigbee device is valid only once it has a master and that master itself passes, here
        // after the port is restored.
        assertFalse(zigbee.checkObj());
        master.setMasterPort(8124);
        assertTrue(zigbee.checkObj());

        MasterDeviceDto remote = new MasterDeviceDto("SENGW", "L1", "遥控");
        remote.setDeviceCode("R1");
        // A device built with a label passes only the SENGW check, and one built with ieee,
        // address and endpoint passes only the Wiinho check.
        assertTrue(remote.checkObjSengw());
        assertFalse(remote.checkObjWiinho());
        MasterDeviceDto wiinho = new MasterDeviceDto("LIGHT", "ieee", "addr", "ep", "灯");
        wiinho.setDeviceCode("W1");
        assertTrue(wiinho.checkObjWiinho());
        assertFalse(wiinho.checkObjSengw());

        ScreenDto screen = new ScreenDto();
        screen.setDeviceCode("S1");
        screen.setDeviceTypeCode("SCREEN");
        // A screen also needs an index.
        assertFalse(screen.checkObj());
        screen.setDeviceIndex("1");
        assertTrue(screen.checkObj());

        BakDeviceDto bak = new BakDeviceDto();
        bak.setDeviceCode("B1");
        bak.setDeviceTypeCode("BAK");
        bak.setStartPower(1f);
        bak.setStopPower(0f);
        // Powers alone are not enough; this device also needs an IP.
        assertFalse(bak.checkObj());
        bak.setDeviceIp("127.0.0.1");
        assertTrue(bak.checkObj());

        InteractiveDto board = new InteractiveDto();
        board.setDeviceCode("I1");
        board.setDeviceTypeCode("INTERACTIVE");
        board.setDeviceStartCode("AA");
        board.setDeviceStopCode("BB");
        board.setDeviceBr("9600");
        board.setDataBit("8");
        board.setOddEvenCheck("N");
        board.setStopBit("1");
        board.setStartDelay(1);
        board.setStopDelay(1);
        board.setStartTime(1);
        board.setStopTime(1);
        // With every serial and timing setting present, the board still fails until stop power is
        // set.
        assertFalse(board.checkObj());
        board.setStopPower(0f);
        assertTrue(board.checkObj());

        ProjectorDto projector = new ProjectorDto();
        projector.setDeviceCode("P1");
        projector.setDeviceTypeCode("PROJECTOR");
        projector.setStartPower(1f);
        projector.setStopPower(0f);
        projector.setMaxWaitPower(1f);
        projector.setMinWaitPower(0f);
        projector.setStartDelay(1);
        projector.setStopDelay(1);
        projector.setStartTime(1);
        projector.setStopTime(1);
        projector.setIsInfrared("1");
        // An infrared projector passes with powers, delays and times, and no serial settings.
        assertTrue(projector.checkObj());
        // a serial projector also needs its serial settings and codes
        projector.setIsInfrared("0");
        assertFalse(projector.checkObj());
        projector.setDeviceBr("9600");
        projector.setOddEvenCheck("N");
        projector.setStopBit("1");
        projector.setDeviceStartCode("AA");
        projector.setDeviceStopCode("BB");
        assertTrue(projector.checkObj());
        projector.setMinWaitPower(null);
        // Min wait power is required even once the serial settings are complete.
        assertFalse(projector.checkObj());
    }

    @Test
    public void scenesAndRules() {
        // The scene type comes from switch status and device type: "1" with CURTAIN gives "3" and
        // "0" with INTERECEPTACLE gives "8", while TV or status "2" give null.
        assertEquals("3", DeviceUtils.getSceneType("1", "CURTAIN"));
        assertEquals("8", DeviceUtils.getSceneType("0", "INTERECEPTACLE"));
        assertNull(DeviceUtils.getSceneType("1", "TV"));
        assertNull(DeviceUtils.getSceneType("2", "LIGHT"));

        SceneDto scene = new SceneDto();
        scene.setSceneId("1");
        scene.setSceneCode("C1");
        scene.setSceneType(DeviceUtils.getSceneType("1", "LIGHT"));
        scene.setSceneName("灯光全关");
        // A scene with no devices fails.
        assertFalse(scene.checkObj());
        SceneDeviceDto light = new SceneDeviceDto();
        light.setDeviceCode("LIGHT_0001");
        scene.getSceneDevices().add(light);
        // the name must be the one of its type, and each action needs a state
        assertFalse(scene.checkObj());
        scene.setSceneName("灯光全开");
        assertFalse(scene.checkObj());
        light.setSwitchStatus("1");
        assertTrue(scene.checkObj());

        SpRuleDto rule = new SpRuleDto();
        rule.setMinInterval("5");
        rule.setModel("0");
        rule.setDoorModel("2");
        rule.setRule("3");
        rule.setPreEmpower("1");
        rule.setDelayEmpower("1");
        rule.setDoorPreEmpower("1");
        rule.setDoorDelayEmpower("1");
        // Rule "3" is accepted, rule "4" is out of range, and a non-numeric delay fails.
        assertTrue(rule.checkObj());
        rule.setRule("4");
        assertFalse(rule.checkObj());
        rule.setRule("1");
        rule.setDelayEmpower("x");
        assertFalse(rule.checkObj());

        SpecialSceneDto special = new SpecialSceneDto();
        special.setSwingCardOpen("1");
        special.setSwingCardClose("2");
        special.setSpOpen("3");
        special.setSpClose("4");
        special.setDoorOpen("5");
        // All six special-scene fields are needed, so a missing door close fails.
        assertFalse(special.checkObj());
        special.setDoorClose("6");
        assertTrue(special.checkObj());
    }

    @Test
    public void enumLookups() {
        // Only "1" and "0" map to a status; any other value gives null.
        assertEquals(StatusType.YES, StatusType.fromStatus("1"));
        assertEquals(StatusType.NO, StatusType.fromStatus("0"));
        assertNull(StatusType.fromStatus("2"));
        // Arguments fill the point's placeholders in order, and a placeholder left without an
        // argument stays as "{}".
        assertEquals("不存在前缀处理bean[sys]:.aaa", TxPointType.NOT_EXISTS_BEAN.getPoint("sys", ".aaa"));
        assertEquals("不存在前缀处理bean[sys]:{}", TxPointType.NOT_EXISTS_BEAN.getPoint("sys"));
        assertEquals("检测到违反通信协议", TxPointType.VIOLATION_AGREEMENT.getPoint());
    }
}
