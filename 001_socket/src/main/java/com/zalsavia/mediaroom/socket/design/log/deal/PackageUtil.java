/*
 * Lists the top-level class names of one package from every class-path root that the context class
 * loader returns for its path. It reads jar entries and folder listings alike and merges the names
 * from several roots into one list. Checked failures while reading become IllegalStateException.
 */
package com.zalsavia.mediaroom.socket.design.log.deal;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * 包扫描工具
 */
public class PackageUtil {

    /**
     * 类路径上该包（不含子包）的顶层类名，类在文件夹或jar中均可
     */
    public static List<String> getClassName(String packageName) {
        String path = packageName.replace('.', '/');
        List<String> classNames = new ArrayList<>();
        try {
            Enumeration<URL> urls = Thread.currentThread().getContextClassLoader().getResources(path);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        String name = entries.nextElement().getName();
                        // Jar entries are full paths, so the package prefix is stripped before
                        // filtering: for path a/b, the entry a/b/C.class becomes C.class.
                        if (name.startsWith(path + "/")) {
                            addClass(classNames, packageName, name.substring(path.length() + 1));
                        }
                    }
                } else {
                    // list() returns null for a path it cannot read as a folder, and that case
                    // counts as empty.
                    String[] files = new File(url.toURI()).list();
                    for (String name : files == null ? new String[0] : files) {
                        addClass(classNames, packageName, name);
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("无法读取包 " + packageName, e);
        }
        return classNames;
    }

    private static void addClass(List<String> classNames, String packageName, String fileName) {
        // Sub-package entries keep a slash and nested or anonymous classes keep a dollar sign, so
        // c/D.class and C$1.class are skipped, while C.class yields a.b.C.
        if (fileName.endsWith(".class") && !fileName.contains("/") && !fileName.contains("$")) {
            classNames.add(packageName + "." + fileName.substring(0, fileName.length() - ".class".length()));
        }
    }
}
