/*
 * Collects request parameters and upload files for one call, together with a Url that resolves the
 * full address. RequestUtil reads its contents through the getters, which return copies.
 */
package com.zalsavia.mediaroom.util.fluent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Form的请求地址由模块前缀 + url拼凑，参数可以一个一个或多个加入<p/>
 * 使用方式<p/>
 * <code>
 * Form.form("/multimedia/test/list/")
 * <br/>
 * .add("name", name)
 * <br/>
 * .add("address", address)
 * <br/>
 * .add("priority", priority)
 * </code>
 *
 */
public class Form {

    /**
     * Duplicate names are allowed; each value becomes its own pair.
     */
    private final List<NameValuePair> params = new ArrayList<>();

    private final List<File> uploadFiles = new ArrayList<>();

    private Url url;

    /**
     * With no module given, Url infers it from the path when getUrl is called.
     */
    public static Form form(String url) {
        return new Form(null, url);
    }

    public static Form form(ApplicationEnum application, String url) {
        return new Form(application, url);
    }

    Form(ApplicationEnum application, String url) {
        this.url = new Url(application, url);
    }

    public Form add(String name, String value) {
        params.add(new BasicNameValuePair(name, value));
        return this;
    }

    /**
     * Adds one pair per value under the same name. A null collection throws, and an empty one adds
     * nothing.
     */
    public Form add(String name, Collection<String> values) {
        if (values == null) {
            throw new IllegalArgumentException("values 不能为null");
        }
        for (String value : values) {
            params.add(new BasicNameValuePair(name, value));
        }
        return this;
    }

    /**
     * 上传文件不能跟form一起用
     */
    public Form add(File uploadFile) {
        this.uploadFiles.add(uploadFile);
        return this;
    }

    public Form add(List<File> uploadFiles) {
        this.uploadFiles.addAll(uploadFiles);
        return this;
    }

    /**
     * Returns a copy, so the caller's changes do not reach the form.
     */
    public List<NameValuePair> getParams() {
        return new ArrayList<>(params);
    }

    public List<File> getUploadFiles() {
        return new ArrayList<>(uploadFiles);
    }

    /**
     * Resolved on each call from the current UrlLocation, so it can fail if the module or its
     * prefix is not configured.
     */
    public String getUrl() {
        return this.url.url();
    }
}
