/*
 * Maps a module name to its URL prefix; Url rejects a null result through its config check.
 */
package com.zalsavia.mediaroom.util.fluent;

public interface UrlLocation {

    String get(String applicationName);
}
