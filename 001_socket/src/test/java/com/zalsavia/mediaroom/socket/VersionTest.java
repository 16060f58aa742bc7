package com.zalsavia.mediaroom.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.zalsavia.mediaroom.socket.design.log.deal.test.UNLTOBINTest;

public class VersionTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Runs Version the way a user does, in the temporary folder as working folder, and returns what it printed. */
    private String run(String... args) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Dfile.encoding=UTF-8", "-cp", System.getProperty("java.class.path"), Version.class.getName()));
        command.addAll(Arrays.asList(args));
        Process process = new ProcessBuilder(command).directory(folder.getRoot()).redirectErrorStream(true).start();
        byte[] out = UNLTOBINTest.readAll(process);
        assertEquals(0, process.waitFor());
        return new String(out, StandardCharsets.UTF_8);
    }

    private String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(folder.getRoot(), name).toPath()), StandardCharsets.UTF_8);
    }

    private static int count(String text, String part) {
        return text.split(part, -1).length - 1;
    }

    @Test
    public void updateAddsTheMissingVersionsAndOtherFlagsPrintOrRewrite() throws Exception {
        // no argument means -U; without a file it writes the whole history
        String printed = run();
        assertTrue(printed, printed.contains("版本号     ：170627001") && printed.contains("更新版本信息成功"));
        assertEquals(3, count(read("update.txt"), "更新版本："));

        // a file that only knows the first version gets the two later ones, newest first
        Files.write(new File(folder.getRoot(), "update.txt").toPath(),
                "old\n####\n更新版本：V1.0.0.0-beta1\n".getBytes(StandardCharsets.UTF_8));
        run("-U");
        String updated = read("update.txt");
        assertTrue(updated.indexOf("更新版本：170627001") < updated.indexOf("更新版本：V1.0.0.0-beta2"));
        assertTrue(updated.indexOf("更新版本：V1.0.0.0-beta2") < updated.indexOf("####\n更新版本：V1.0.0.0-beta1"));
        assertEquals(3, count(updated, "更新版本："));

        // -V only prints
        assertTrue(run("-V").contains("模块名称   ：mediaroom_core"));
        assertEquals(updated, read("update.txt"));

        // any other flag writes the file anew and keeps the old one as .bak
        assertTrue(run("-C").contains("生成版本信息成功"));
        assertEquals(updated, read("update.txt.bak"));
        assertEquals(3, count(read("update.txt"), "更新版本："));
    }

    @Test
    public void aFailedUpdateIsReported() throws Exception {
        // the new text can't be written where a folder holds its temporary name
        folder.newFile("update.txt");
        folder.newFolder("temp_update.txt");
        assertTrue(run("-U").contains("更新版本信息失败或不需要更新"));
    }
}
