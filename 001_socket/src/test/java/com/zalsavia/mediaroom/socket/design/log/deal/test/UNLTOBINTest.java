/*
 * Runs the UNL-to-BIN converter on a small GB18030 file. It checks that a .bin file appears beside
 * the input and that UnlBigFileReaderImpl reads back the same lines. A second test runs main on a
 * file that does not exist in a child JVM, then checks the message and the exit code.
 */
package com.zalsavia.mediaroom.socket.design.log.deal.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UNLTOBINTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsTheUnlAndOpensTheBinBesideIt() throws Exception {
        File unl = folder.newFile("policy.unl");
        List<String> lines = Arrays.asList("1|张三|广州|", "2|李四|深圳|");
        // Written in GB18030, the charset the reader is opened with, so the Chinese fields read
        // back unchanged.
        Files.write(unl.toPath(), lines, Charset.forName("GB18030"));
        UNLTOBIN.main(new String[]{unl.getPath()});
        assertTrue(new File(unl.getPath() + ".bin").isFile());
        // the lines as main's reader gives them
        UnlBigFileReaderImpl reader = new UnlBigFileReaderImpl(unl, "GB18030");
        List<String> read = new ArrayList<>();
        while (reader.hasNext()) {
            read.add(reader.next());
        }
        assertEquals(lines, read);
    }

    @Test
    public void missingFileIsReported() throws Exception {
        // main ends the JVM for a missing file, so it runs in a process of its own
        Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "--add-exports", "java.base/sun.security.action=ALL-UNNAMED",
                "-cp", System.getProperty("java.class.path"), UNLTOBIN.class.getName(),
                new File(folder.getRoot(), "missing.unl").getPath()).redirectErrorStream(true).start();
        String out = new String(readAll(process), StandardCharsets.UTF_8);
        // The child exits with 0 even though the file does not exist.
        assertEquals(0, process.waitFor());
        assertEquals("Wrong FileURL!", out.trim());
    }

    /** Everything the process prints, until it ends. */
    public static byte[] readAll(Process process) throws Exception {
        // Reads until the stream ends, which happens when the child closes its output; the stream
        // also holds stderr when the caller has set redirectErrorStream, as the test above does.
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        while ((n = process.getInputStream().read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
