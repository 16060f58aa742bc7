/*
 * Computes a file's MD5 digest as a hex string.
 */
package com.zalsavia.mediaroom.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5工具类
 */
public class MD5Util {

    /**
     * 文件的MD5，小写十六进制
     */
    public static String getFileMD5String(File file) throws IOException {
        MessageDigest md5;
        try {
            // Every Java platform must provide MD5, so the checked exception is rethrown
            // unchecked.
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        try (InputStream in = new FileInputStream(file)) {
            // The file is read 8192 bytes at a time, so it is never held whole in memory, and only
            // the bytes each read returns are digested.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                md5.update(buffer, 0, len);
            }
        }
        byte[] digest = md5.digest();
        // The 16-byte digest becomes 32 hex characters.
        return ParseUtils.bytesToHexStringNoSpace(digest, digest.length);
    }
}
