/*
 * Sends a Form as an HTTP request through the Apache fluent client and parses the response body
 * into the requested class. init must be called first so that Url can resolve prefixes. An
 * optional cookie supplier is held as shared static state. PUT, DELETE and the other verbs are
 * sent as POST with a "_method" parameter.
 */
package com.zalsavia.mediaroom.util.fluent;

import com.zalsavia.mediaroom.util.JsonUtils;

import java.io.File;
import java.io.IOException;

import org.apache.http.Consts;
import org.apache.http.client.fluent.Request;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;

public class RequestUtil {

    /**
     * Shared by every call; stays null unless the two-argument init is used.
     */
    private static RequestCookie requestCookie;

    /**
     * 不考虑文件上传，只提交form参数（GET不能带请求体，参数放在查询串中）
     */
    public static <T> T doGet(Form form, Class<T> t) throws IOException {
        // Params are sent as a UTF-8 query string because a GET here carries no body.
        String query = URLEncodedUtils.format(form.getParams(), Consts.UTF_8);
        // Passes no form to run, so no body is attached.
        return run(Request.Get(query.isEmpty() ? form.getUrl() : form.getUrl() + "?" + query), null, t);
    }

    public static <T> T doPost(Form form, Class<T> t) throws IOException {
        return run(Request.Post(form.getUrl()), form, t);
    }

    public static <T> T doPut(Form form, Class<T> t) throws IOException {
        // Mutates the caller's form, so sending the same form again adds another "_method" pair.
        // When the form holds files, this parameter is not sent, because run uploads only the
        // files.
        form.add("_method", "PUT");
        return doPost(form, t);
    }

    public static <T> T doDelete(Form form, Class<T> t) throws IOException {
        form.add("_method", "DELETE");
        return doPost(form, t);
    }

    public static <T> T doPatch(Form form, Class<T> t) throws IOException {
        form.add("_method", "PATCH");
        return doPost(form, t);
    }

    public static <T> T doTrace(Form form, Class<T> t) throws IOException {
        form.add("_method", "TRACE");
        return doPost(form, t);
    }

    public static <T> T doHead(Form form, Class<T> t) throws IOException {
        form.add("_method", "HEAD");
        return doPost(form, t);
    }

    /**
     * Sets the cookie header, attaches either a multipart file body or a URL-encoded form body,
     * then executes the request and parses the response text.
     */
    private static <T> T run(Request request, Form form, Class<T> t) throws IOException {
        // The header is skipped when there is no supplier or when it returns null or an empty
        // string.
        if (requestCookie != null) {
            String cookie = requestCookie.get();
            if (cookie != null && !cookie.isEmpty()) {
                request.setHeader(RequestCookie.COOKIE, requestCookie.get());
            }
        }
        // When files are present, the form params are not sent.
        if (form != null && !form.getUploadFiles().isEmpty()) {
            // 有文件时只以multipart上传文件（上传文件不跟form参数一起用）
            // RFC6532: 文件名按UTF-8写入，中文名不变成"?"
            MultipartEntityBuilder builder = MultipartEntityBuilder.create().setMode(HttpMultipartMode.RFC6532);
            for (File uploadFile : form.getUploadFiles()) {
                // Every file goes under the same part name "file".
                builder.addBinaryBody("file", uploadFile);
            }
            request.body(builder.build());
        } else if (form != null) {
            // With a form but no files, the params become a UTF-8 URL-encoded body.
            request.bodyForm(form.getParams(), Consts.UTF_8);
        }
        String content = request.execute().returnContent().asString();

        return JsonUtils.fromJsonObject(content, t);
    }

    /**
     * Sets only the URL source; any cookie supplier set earlier stays in place.
     */
    public static void init(UrlLocation urlLocation) {
        Url.setUrlLocation(urlLocation);
    }

    /**
     * Stores the cookie supplier, then sets the URL source.
     */
    public static void init(UrlLocation urlLocation, RequestCookie requestCookie) {
        RequestUtil.requestCookie = requestCookie;
        init(urlLocation);
    }
}
