/*
 * Supplies the value that RequestUtil sends as the Cookie header on each request.
 */
package com.zalsavia.mediaroom.util.fluent;

public interface RequestCookie {
    String COOKIE = "Cookie";

    String get();
}
