/*
 * Checks that PackageUtil.getClassName lists the 13 classes of the matcher package, whether they
 * are read from the class folder or from a jar. Inner classes and sub-packages are left out in
 * both cases.
 */
package com.zalsavia.mediaroom.socket.design.log.deal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.Test;

public class PackageUtilTest {

    private static final String MATCH = "com.zalsavia.mediaroom.socket.design.log.match";

    @Test
    public void listsTheMatchersFromClassFolder() {
        List<String> names = PackageUtil.getClassName(MATCH);
        assertEquals(13, names.size());
        assertTrue(names.contains(MATCH + ".MatErrorAbort"));
        // design holds anonymous inner classes (JPTcpConsolePanel$1 …) and the sub-package swing
        for (String name : PackageUtil.getClassName("com.zalsavia.mediaroom.socket.design")) {
            assertFalse(name, name.contains("$") || name.contains(".swing."));
        }
    }

    @Test
    public void listsTheMatchersFromAJar() throws Exception {
        String path = MATCH.replace('.', '/');
        // The folder holding the compiled classes, found from PackageUtil's code source.
        File classes = new File(PackageUtil.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        Path jar = Files.createTempFile("match", ".jar");
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar))) {
            // A directory entry comes first, then each compiled file copied from the class folder.
            out.putNextEntry(new JarEntry(path + "/"));
            for (File f : new File(classes, path).listFiles()) {
                out.putNextEntry(new JarEntry(path + "/" + f.getName()));
                Files.copy(f.toPath(), out);
            }
            // Empty entries for an inner class and for a class in a sub-package; neither may be
            // counted, so the total stays 13.
            out.putNextEntry(new JarEntry(path + "/Inner$1.class"));
            out.putNextEntry(new JarEntry(path + "/sub/Deeper.class"));
        }
        ClassLoader before = Thread.currentThread().getContextClassLoader();
        // The null parent means the loader sees only the jar. It is the thread's context class
        // loader only for this call and is restored in finally.
        try (URLClassLoader loader = new URLClassLoader(new URL[]{jar.toUri().toURL()}, null)) {
            Thread.currentThread().setContextClassLoader(loader);
            assertEquals(PackageUtil.getClassName(MATCH).size(), 13);
        } finally {
            Thread.currentThread().setContextClassLoader(before);
            Files.delete(jar);
        }
    }
}
