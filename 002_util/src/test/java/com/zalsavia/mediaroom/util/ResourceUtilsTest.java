/*
 * Checks ResourceUtils against the test resource tone.mp3. The copy must land in a given file, and
 * also in a file placed beside the classpath folder. A null target or a missing resource must give
 * null.
 */
package com.zalsavia.mediaroom.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ResourceUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private byte[] resource() throws Exception {
        // Reads the resource straight from the test-classes folder to serve as the expected bytes.
        return Files.readAllBytes(new File(getClass().getResource("/tone.mp3").toURI()).toPath());
    }

    @Test
    public void copiesAClasspathResourceToItsFile() throws Exception {
        ResourceUtils utils = ResourceUtils.getInstance();
        File target = folder.newFile("copy.mp3");
        assertEquals(target, utils.getResourceFile("tone.mp3", target));
        assertArrayEquals(resource(), Files.readAllBytes(target.toPath()));

        // beside the classpath folder (target/test-classes gives target/tone.mp3)
        File besideClasses = new File(utils.getResourceFilePathFromParents("tone.mp3"));
        try {
            // The copy is expected in the parent of the folder that holds the resource.
            assertEquals(new File(getClass().getResource("/tone.mp3").toURI()).getParentFile().getParentFile(), besideClasses.getParentFile());
            assertArrayEquals(resource(), Files.readAllBytes(besideClasses.toPath()));
        } finally {
            // Deleted in finally because this copy lives outside the temporary folder and would
            // otherwise survive between runs.
            besideClasses.delete();
        }

        assertNull(utils.getResourceFile("tone.mp3", null));
        assertNull(utils.loadResourceFile("no-such-resource.txt"));
    }
}
