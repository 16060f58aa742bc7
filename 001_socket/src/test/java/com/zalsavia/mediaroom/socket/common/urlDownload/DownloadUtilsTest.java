/*
 * Serves fixed random bytes from a local HTTP server and checks DownloadUtils both ways: split
 * into ranges when the server advertises them, and as one stream into an existing longer file
 * otherwise.
 */
package com.zalsavia.mediaroom.socket.common.urlDownload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

public class DownloadUtilsTest {

    /**
     * 100001 bytes, which does not divide by 3, so the parts are 33334, 33334 and 33333 bytes.
     */
    private static final byte[] CONTENT = new byte[100001];
    static {
        new Random(11).nextBytes(CONTENT);
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Filled from server threads and read by the test thread.
     */
    private final List<String> ranges = new CopyOnWriteArrayList<>();
    private HttpServer server;

    /** Serves CONTENT at /file; with ranges it answers "Range: bytes=a-b" with 206 and that part. */
    private String serve(boolean acceptRanges) throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/file", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            byte[] body = CONTENT;
            int status = 200;
            if (acceptRanges) {
                exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
                if (range != null) {
                    ranges.add(range);
                    String[] fromTo = range.substring("bytes=".length()).split("-");
                    // The Range end is inclusive, hence the +1: bytes=66668-100000 copies 33333
                    // bytes.
                    body = Arrays.copyOfRange(CONTENT, Integer.parseInt(fromTo[0]), Integer.parseInt(fromTo[1]) + 1);
                    status = 206;
                }
            }
            // Passing the body length sets Content-Length, which the download needs to see a
            // positive length.
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/file";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void downloadsInRangesWhenTheServerAllowsThem() throws Exception {
        DownloadUtils.download(serve(true), "a.bin", folder.getRoot().getPath() + "/sub", 3);
        assertArrayEquals(CONTENT, Files.readAllBytes(new File(folder.getRoot(), "sub/a.bin").toPath()));
        // Three threads and a length of 100001 give exactly three range requests.
        assertEquals(3, ranges.size());
        assertEquals(true, ranges.contains("bytes=66668-100000"));
    }

    @Test
    public void downloadsInOneStreamOtherwise() throws Exception {
        File file = folder.newFile("b.bin");
        // None of the 200000 zero bytes may survive past the downloaded 100001.
        Files.write(file.toPath(), new byte[200000]);
        DownloadUtils.download(serve(false), "b.bin", folder.getRoot().getPath(), 3);
        assertArrayEquals(CONTENT, Files.readAllBytes(file.toPath()));
    }
}
