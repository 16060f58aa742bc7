package com.zalsavia.mediaroom.util.bean;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

import com.zalsavia.mediaroom.util.JsonUtils;
import com.zalsavia.mediaroom.util.bean.cmd.door.DoorUserCmdDto;
import com.zalsavia.mediaroom.util.bean.cmd.sys_alarm.AlarmDto;
import com.zalsavia.mediaroom.util.bean.cmd.sys_version.VersionDto;
import com.zalsavia.mediaroom.util.bean.cmd.tabsp_class_scene.TabspClassSceneDto;
import com.zalsavia.mediaroom.util.bean.cmd.tabsp_matrix.TabspMatrixDto;
import com.zalsavia.mediaroom.util.bean.cmd.tabsp_set.TabspSetDto;
import com.zalsavia.mediaroom.util.bean.device.DeviceDto;

public class JsonDtoTest {

    /** The lines a DTO's main prints on standard out and standard error. */
    private static String[] printedBy(Class<?> type) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        PrintStream stderr = System.err;
        PrintStream both = new PrintStream(out, true, "UTF-8");
        System.setOut(both);
        System.setErr(both);
        try {
            type.getMethod("main", String[].class).invoke(null, (Object) new String[0]);
        } finally {
            System.setOut(stdout);
            System.setErr(stderr);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8).split("\r?\n");
    }

    private static void readsBack(String json, Class<?> type) {
        assertEquals(json, JsonUtils.objectToJson(JsonUtils.jsonToBean(json, type)));
    }

    @Test
    public void whatTheMainsPrintReadsBackAsTheSameJson() throws Exception {
        String[] alarm = printedBy(AlarmDto.class);
        assertEquals("{\"deviceAlarms\":[]}", alarm[0]);
        readsBack(alarm[1], AlarmDto.class);
        // the alarm read back prints (toString) the JSON it was read from
        assertEquals(alarm[1], alarm[2]);

        String[] version = printedBy(VersionDto.class);
        assertEquals("{\"deviceVersions\":[{\"deviceTypeCode\":\"SENGW\",\"deviceCode\":\"MASTER_0013\",\"version\":\"2.21\"}]}", version[2]);
        readsBack(version[2], VersionDto.class);

        String[] scenes = printedBy(TabspClassSceneDto.class);
        readsBack(scenes[0], TabspClassSceneDto.class);
        assertEquals("[{\"sceneName\":\"场景-1\",\"controlList\":[\"SCREEN,1\",\"PC,0\"]},"
                + "{\"sceneName\":\"场景-2\",\"controlList\":[\"SCREEN,0\",\"PC,1\"]}]", scenes[1]);
        assertEquals(scenes[0], scenes[2]);

        for (Class<?> device : Arrays.asList(DeviceDto.class, com.zalsavia.mediaroom.util.bean.device.old.DeviceDto.class)) {
            String[] tree = printedBy(device);
            readsBack(tree[0], device);
            assertEquals("5", tree[1]);
        }

        for (String line : printedBy(DoorUserCmdDto.class)) {
            if (line.startsWith("{")) {
                readsBack(line, DoorUserCmdDto.class);
            }
        }
    }

    @Test
    public void commandsPrintAsJson() throws Exception {
        assertEquals("{\"serverIp\":\"127.0.0.1\",\"serverPort\":\"8080\",\"result\":\"01\"}",
                new TabspSetDto("127.0.0.1", "8080", null, null, "01").toString());
        assertEquals("{\"sound\":\"5\",\"scenes\":[],\"inputMap\":{\"01\":\"3\"},\"outputMap\":{}}",
                new TabspMatrixDto("5", new java.util.ArrayList<>(), new String[][]{{"01", "2"}, {"01", "3"}, {"x"}}, new String[0][]).toString());
    }
}
