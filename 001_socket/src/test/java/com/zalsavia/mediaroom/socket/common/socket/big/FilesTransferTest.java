/*
 * Drives the files socket server and client against each other on fresh local ports, with a
 * temporary folder as the save path. The cases are a direct send over a longer file, a send to a
 * named folder, and resumable sends that start new, resume from an MD5-named temp file or restart
 * over wrong content. Others cover a complete file that needs nothing, fetching a peer's folder as
 * a zip, and connecting to no server. Results are checked by file content and by the info messages
 * both sides record.
 */
package com.zalsavia.mediaroom.socket.common.socket.big;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;
import java.util.zip.ZipFile;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.zalsavia.mediaroom.util.MD5Util;

public class FilesTransferTest {

    /** The server's close() is a no-op, so every server gets a port of its own. */
    private static int port = 16301;
    /**
     * 2500 KiB, or 2,560,000 bytes, seeded so each run sends the same data; the resume case keeps
     * only the first 1,000,000.
     */
    private static final byte[] CONTENT = new byte[2500 * 1024];
    static {
        new Random(3).nextBytes(CONTENT);
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File source;
    /**
     * Set by the new server's first info call. serve() waits for it, and tests that serve twice
     * reset it to null in between.
     */
    private final AtomicReference<AbstractFilesSocketServer> server = new AtomicReference<>();
    /**
     * Server and client threads write these lists while the test thread reads them, hence
     * copy-on-write lists.
     */
    private final List<String> serverInfo = new CopyOnWriteArrayList<>();
    private final List<String> clientInfo = new CopyOnWriteArrayList<>();

    @Before
    public void source() throws IOException {
        source = new File(folder.newFolder("src"), "data.bin");
        Files.write(source.toPath(), CONTENT);
    }

    static void waitFor(Supplier<Boolean> condition) throws InterruptedException {
        // 200 polls at 50 ms give each wait about 10 seconds.
        for (int i = 0; i < 200 && !condition.get(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.get());
    }

    /** Starts a server on its own thread (its constructor never returns) with the given hooks. */
    private void serve(boolean inRead, boolean utf8, String targetFile, String dir) throws InterruptedException {
        new Thread(() -> {
            try {
                // Each server takes the next port and client() connects to the current value, so a
                // client always targets the port served last.
                new AbstractFilesSocketServer(++port, inRead, utf8) {
                    @Override
                    public void info(String info) {
                        // Only the first info call records the server, so serve() depends on the
                        // server reporting info at least once.
                        server.compareAndSet(null, this);
                        serverInfo.add(info);
                    }

                    @Override
                    public void beforeRun(FilesSocketTask fst) {
                        // the save folder the task falls back on is the temporary one, not ./<ip>
                        fst.setFilePath(folder.getRoot().getPath());
                        fst.setTargerFile(targetFile);
                    }

                    @Override
                    public String getFilePath() {
                        return dir;
                    }
                };
            } catch (IOException e) {
                // A failure to start is kept as info text; server stays null, so serve() times
                // out.
                serverInfo.add(e.toString());
            }
        }).start();
        waitFor(() -> server.get() != null);
    }

    /** Connects a client; "then" runs in afterConnect with the client's task. */
    private void client(boolean inRead, boolean utf8, java.util.function.Consumer<FilesSocketTask> before,
            java.util.function.Consumer<FilesSocketTask> then) throws Exception {
        // Built inline; connectToNoServerFails expects its ConnectException to come out of this
        // constructor.
        new AbstractFilesSocketClient("127.0.0.1", port, inRead, utf8) {
            @Override
            public void beforeRun() {
                // The folder root is set first, so the caller's hook can replace it.
                fst.setFilePath(folder.getRoot().getPath());
                before.accept(fst);
            }

            @Override
            public void afterConnect() {
                then.accept(fst);
            }

            @Override
            public void info(String info) {
                clientInfo.add(info);
            }
        };
    }

    private static void assertSameContent(File file) throws Exception {
        // Waits for the full length, then pauses 100 ms so the writer can finish before the bytes
        // are compared.
        waitFor(() -> file.length() == CONTENT.length);
        Thread.sleep(100);
        assertArrayEquals(CONTENT, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void sendDirectIntoTheServersTarget() throws Exception {
        // a longer file at the target is written over, not left with its old tail
        File target = new File(folder.newFolder("direct"), "xx.bin");
        Files.write(target.toPath(), new byte[CONTENT.length + 1000]);
        serve(true, false, target.getPath(), null);
        client(true, true, t -> { }, t -> t.sendDirect(source));
        assertSameContent(target);
    }

    @Test
    public void sendNoPointWithNameFolderAndSize() throws Exception {
        File dir = new File(folder.getRoot(), "nopoint");
        // The server gives no target, so the file lands in the folder from getFilePath() under the
        // sender's file name.
        serve(true, true, null, dir.getPath());
        client(false, true, t -> { }, t -> t.sendNoPoint(source, null));
        assertSameContent(new File(dir, "data.bin"));
    }

    private File sendPoint(String dirName) throws Exception {
        File dir = new File(folder.getRoot(), dirName);
        serve(true, true, null, null);
        // Starts a fresh server on each call; the destination folder comes from the client.
        client(true, true, t -> { }, t -> t.sendPoint(source, dir.getPath()));
        return new File(dir, "data.bin");
    }

    @Test
    public void sendPointNewResumedAndRestarted() throws Exception {
        File target = sendPoint("point");
        assertSameContent(target);
        assertTrue(serverInfo.contains("新建下载任务！"));
        // Reset so that the next sendPoint waits for its own new server.
        server.set(null);

        // a temp file holding the first part: only the rest is sent, and the MD5 matches
        String md5 = MD5Util.getFileMD5String(source);
        File dir = new File(folder.getRoot(), "resume");
        dir.mkdirs();
        // The temp name is the source's MD5, an underscore and the file name, and the file holds
        // the first 1,000,000 bytes.
        Files.write(new File(dir, md5 + "_data.bin").toPath(), Arrays.copyOf(CONTENT, 1000000));
        assertSameContent(sendPoint("resume"));
        assertTrue(serverInfo.contains("临时文件已存在，开始续传：1000000"));
        assertTrue(clientInfo.contains("开始断点续传：1000000"));
        server.set(null);

        // a target with other content is deleted and sent again
        File other = new File(folder.getRoot(), "restart/data.bin");
        other.getParentFile().mkdirs();
        Files.write(other.toPath(), new byte[]{1, 2, 3});
        assertSameContent(sendPoint("restart"));
        assertTrue(serverInfo.contains("文件已存在，但md5码不对，删除重新下载！"));
    }

    @Test
    public void sendPointOfACompleteFileSendsNothing() throws Exception {
        File done = new File(folder.getRoot(), "done/data.bin");
        done.getParentFile().mkdirs();
        Files.write(done.toPath(), CONTENT);
        sendPoint("done");
        waitFor(() -> clientInfo.contains("不需要发送！"));
        assertTrue(serverInfo.contains("文件已存在，不需要下载！"));
        // No resume message on the client, so nothing was sent.
        assertFalse(clientInfo.stream().anyMatch(s -> s.startsWith("开始断点续传")));
    }

    @Test
    public void getTargetFileZipsThePeersFolder() throws Exception {
        File zip = new File(folder.getRoot(), "download/src.zip");
        serve(true, true, null, null);
        // The request is made before connecting: the peer's src folder, to be saved as src.zip
        // under download.
        client(true, false, t -> t.getTargerFile(source.getParent(), zip.getPath()), t -> { });
        waitFor(() -> serverInfo.stream().anyMatch(s -> s.endsWith("发送完成！")));
        waitFor(() -> clientInfo.stream().anyMatch(s -> s.startsWith("文件接收：")));
        try (ZipFile archive = new ZipFile(zip)) {
            // The entry keeps the folder name as its prefix.
            assertEquals(CONTENT.length, archive.getEntry("src/data.bin").getSize());
        }
        // the peer deletes its zip after sending
        assertFalse(new File(source.getParent() + ".zip").exists());
    }

    @Test(expected = ConnectException.class)
    public void connectToNoServerFails() throws Exception {
        // Advances the port without serving, so nothing listens there.
        port++;
        client(true, false, t -> { }, t -> { });
    }
}
