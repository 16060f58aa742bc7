package com.zalsavia.mediaroom.util.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Mp3ToWavConvertTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File mp3(String name) throws Exception {
        File file = new File(folder.getRoot(), name);
        try (InputStream in = getClass().getResourceAsStream("/tone.mp3")) {
            Files.copy(in, file.toPath());
        }
        return file;
    }

    private static boolean isWav(File file) throws Exception {
        return file.length() > 44 && new String(Files.readAllBytes(file.toPath()), 0, 4, "US-ASCII").equals("RIFF");
    }

    /** Waits for the next message dialog, closes it and returns its message. */
    private static String nextMessage() throws Exception {
        for (int i = 0; i < 200; i++) {
            Thread.sleep(50);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                    Object message = ((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage();
                    w.dispose();
                    return String.valueOf(message);
                }
            }
        }
        return null;
    }

    @Test
    public void chosenMp3FilesBecomeWavFilesBesideThem() throws Exception {
        File song = mp3("song.Mp3");
        File notes = folder.newFile("notes.txt");
        Mp3ToWavConvert frame = new Mp3ToWavConvert();
        try {
            SwingUtilities.invokeLater(frame.btnMp3::doClick);
            for (int i = 0; i < 100 && (frame.jfc == null || !frame.jfc.isShowing()); i++) {
                Thread.sleep(50);
            }
            Thread.sleep(300);
            SwingUtilities.invokeAndWait(() -> {
                frame.jfc.setSelectedFiles(new File[]{song, notes});
                frame.jfc.approveSelection();
            });
            List<String> messages = new ArrayList<>();
            messages.add(nextMessage());
            messages.add(nextMessage());
            assertEquals("[File converted., notes.txt not a MP3 file!]", messages.toString());
            assertTrue(isWav(new File(folder.getRoot(), "song.wav")));
            for (int i = 0; i < 100 && !frame.btnMp3.isEnabled(); i++) {
                Thread.sleep(50);
            }
            assertTrue(frame.btnMp3.isEnabled());
        } finally {
            frame.dispose();
        }

        // the command line converter takes its two paths as arguments
        File wav = new File(folder.getRoot(), "other.wav");
        Mp3ToWav.main(new String[]{mp3("other.mp3").getPath(), wav.getPath()});
        assertTrue(isWav(wav));
    }
}
