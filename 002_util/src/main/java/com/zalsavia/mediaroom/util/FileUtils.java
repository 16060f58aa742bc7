/*
 * Returns the platform's file-name separator, such as "/" or "\".
 */
package com.zalsavia.mediaroom.util;

import java.io.File;

/**
 * 文件工具类
 */
public class FileUtils {

    public static String getSeparator() {
        return File.separator;
    }
}
