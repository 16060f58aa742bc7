/*
 * Zips a file or a directory tree into one archive. zip opens the output and passes it to the
 * recursive add. For a directory, add writes an entry ending in "/" and then recurses into each
 * child under the parent's path; for a file, it streams the bytes into a single entry.
 */
package com.zalsavia.mediaroom.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 压缩工具类
 */
public class ZipUtils {

    /**
     * 压缩文件或文件夹
     * @param srcPath 源文件或文件夹
     * @param destPath 压缩包路径，为null时放在源文件旁（源路径加.zip）
     * @return 压缩包
     */
    public static File zip(String srcPath, String destPath) {
        File src = new File(srcPath);
        // With a null destPath, a source at /x/logs gives /x/logs.zip next to it.
        File dest = new File(destPath != null ? destPath : src.getAbsolutePath() + ".zip");
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(dest))) {
            add(zos, src, src.getName());
        } catch (IOException e) {
            // IO failures are rethrown unchecked, so callers need not declare IOException; a
            // partly written archive stays on disk.
            throw new UncheckedIOException(e);
        }
        return dest;
    }

    private static void add(ZipOutputStream zos, File file, String name) throws IOException {
        if (file.isDirectory()) {
            zos.putNextEntry(new ZipEntry(name + "/"));
            zos.closeEntry();
            // listFiles returns null for an unreadable directory, which is then kept as an empty
            // entry.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    add(zos, child, name + "/" + child.getName());
                }
            }
            return;
        }
        // Entry names use "/" regardless of the platform's path separator.
        zos.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                zos.write(buffer, 0, len);
            }
        }
        zos.closeEntry();
    }
}
