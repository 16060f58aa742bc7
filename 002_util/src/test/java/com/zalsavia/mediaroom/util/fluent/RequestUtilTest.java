package com.zalsavia.mediaroom.util.fluent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.HttpResponseException;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

public class RequestUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** What the server saw, as the JSON answer the client gets back. */
    public static class Seen {
        String method;
        String uri;
        String cookie;
        String contentType;
        String body;
    }

    private HttpServer server;
    private String cookie = "SID=1";
    private final Map<String, String> prefixes = new HashMap<>();

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Seen seen = new Seen();
            seen.method = exchange.getRequestMethod();
            seen.uri = exchange.getRequestURI().toString();
            seen.cookie = exchange.getRequestHeaders().getFirst("Cookie");
            seen.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            seen.body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            byte[] answer = com.zalsavia.mediaroom.util.JsonUtils.objectToJson(seen).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(seen.uri.contains("/missing/") ? 404 : 200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        prefixes.put("multimedia", base + "/mm");
        prefixes.put("appmgr", base + "/app");
        RequestUtil.init(prefixes::get, () -> cookie);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    @Test
    public void eachVerbReachesItsModuleWithTheCookie() throws Exception {
        // the module comes from "/multimedia/" in the path; GET carries the form in its query
        Seen get = RequestUtil.doGet(Form.form("/multimedia/test/list/").add("name", "教室 1"), Seen.class);
        assertEquals("GET /mm/multimedia/test/list/?name=%E6%95%99%E5%AE%A4+1 SID=1", get.method + " " + get.uri + " " + get.cookie);

        Seen post = RequestUtil.doPost(Form.form(ApplicationEnum.APPMGR, "/test/save").add("name", "教室").add("id", "1"), Seen.class);
        assertEquals("POST /app/test/save name=%E6%95%99%E5%AE%A4&id=1", post.method + " " + post.uri + " " + post.body);

        // the other verbs are posted with the _method asked for
        Seen put = RequestUtil.doPut(Form.form("/multimedia/a/"), Seen.class);
        assertEquals("POST _method=PUT", put.method + " " + put.body);

        // an empty cookie sends no Cookie header
        cookie = "";
        assertEquals(null, RequestUtil.doGet(Form.form("/multimedia/a/"), Seen.class).cookie);
    }

    @Test
    public void addedFilesAreUploadedAsMultipart() throws Exception {
        File file = folder.newFile("课表.txt");
        Files.write(file.toPath(), "报表内容".getBytes(StandardCharsets.UTF_8));
        Seen upload = RequestUtil.doPost(Form.form("/multimedia/upload/").add(file), Seen.class);
        assertTrue(upload.contentType, upload.contentType.startsWith("multipart/form-data; boundary="));
        assertTrue(upload.body, upload.body.contains("name=\"file\"; filename=\"课表.txt\""));
        assertTrue(upload.body, upload.body.contains("报表内容"));
    }

    @Test
    public void missingConfigurationAndUnknownPathsAreRefused() throws Exception {
        expect(IllegalArgumentException.class, "不能识别此url[/nobody/a]所属模块!", Form.form("/nobody/a"));
        expect(NoSuchConfigException.class, "未配置此模块[systemmgr]的url前缀!", Form.form("/systemmgr/a/"));
        expect(IllegalArgumentException.class, "url 不能为空", Form.form(ApplicationEnum.APPMGR, null));
        try {
            RequestUtil.doGet(Form.form("/multimedia/missing/"), Seen.class);
            fail();
        } catch (HttpResponseException e) {
            assertEquals(404, e.getStatusCode());
        }
        RequestUtil.init(null);
        expect(NoSuchConfigException.class, "未配置[UrlLocation]的实现类，请用[RequestUtil.init]配置相关信息!", Form.form("/multimedia/a/"));
    }

    private static void expect(Class<? extends RuntimeException> type, String message, Form form) throws Exception {
        try {
            RequestUtil.doPost(form, Seen.class);
            fail(message);
        } catch (RuntimeException e) {
            assertEquals(type, e.getClass());
            assertEquals(message, e.getMessage());
        }
    }
}
