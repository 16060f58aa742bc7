/*
 * Shows a fixed-size Swing window with one button that lets the user pick one or more files and
 * convert each MP3 among them into a WAV file in the same folder, using the JLayer Converter. The
 * button handler disables the button and opens a multi-select chooser. If the user approves, it
 * starts a worker whose construct runs doWork and whose finished re-enables the button and resets
 * the status label. doWork reads the selection from the shared jfc field, so the chooser must be
 * shown before the worker starts.
 */
package com.zalsavia.mediaroom.util.test;

import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.filechooser.FileFilter;

import javazoom.jl.converter.Converter;

public class Mp3ToWavConvert extends JFrame {

	private static final long serialVersionUID = 1L;
	private JPanel contentPane;

	/**
	 * Replaced by the button handler on every click and read by doWork, so it holds the files from
	 * the latest dialog.
	 */
	JFileChooser jfc;
    SwingWorker worker;
    File selectedFile;
    
	JButton btnMp3 = new JButton();
	JLabel lblStatus = new JLabel("STATUS : No File To Convert.");
	
	public static void main(String[] args) {
		
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				try {
					Mp3ToWavConvert frame = new Mp3ToWavConvert();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Posts the text change with SwingUtilities.invokeLater, so a caller on any thread can update
	 * the status. The label changes only after events already queued.
	 */
	void updateJlabel(final String jlabelText) {
        final Runnable doSetProgressBarValue = new Runnable() {
            public void run() {
                lblStatus.setText(jlabelText);
            }
        };

        SwingUtilities.invokeLater(doSetProgressBarValue);
    }

	/**
	 * Directories pass the filter so the user can browse into folders. The ".mp3" match ignores
	 * case, so "SONG.MP3" is listed too.
	 */
	class TypeOfFile extends FileFilter {
        
		@Override
        public boolean accept(File f) {
            return f.getName().toLowerCase().endsWith(".mp3") || f.isDirectory();
        }

        @Override
        public String getDescription() {
            return ".mp3 files";
        }
    }

    /**
     * Converts the selected files one at a time. A rejected or failed file only shows a dialog,
     * and the loop moves on to the next one.
     */
    Object doWork() {
        File[] groupOfFiles = jfc.getSelectedFiles();
        int numberOfFiles = groupOfFiles.length;

        for (int i = 0; i < numberOfFiles; i++) {

            btnMp3.setEnabled(false);
            selectedFile = groupOfFiles[i];
            // The filter only limits what the dialog lists, so a typed-in name can still reach
            // this point. Such a file beeps and reports an error instead of being converted.
            if (!selectedFile.getName().toLowerCase().endsWith(".mp3")) {
                Toolkit.getDefaultToolkit().beep();
                JOptionPane.showMessageDialog(null,
                        selectedFile.getName() + " not a MP3 file!", "ERROR!",
                        JOptionPane.ERROR_MESSAGE);
            } else {
                try {
                	updateJlabel("Please wait : " + selectedFile.getName() + " still in converting...");
                	Converter myConverter = new Converter();
                	// Removes the last four characters, the ".mp3" just checked, and appends
                	// ".wav", so "/music/song.MP3" becomes "/music/song.wav".
                	myConverter.
                	convert(selectedFile.getPath(),selectedFile.getPath().substring(0, selectedFile.getPath().length() - 4) + ".wav");
                    JOptionPane.showMessageDialog(null, "File converted.",
                            "Free Java MP3 To Wav Converter",
                            JOptionPane.INFORMATION_MESSAGE);

                } catch (Exception error) {
                    // Catches any exception from the conversion so the remaining files are still
                    // processed.
                    Toolkit.getDefaultToolkit().beep();
                    JOptionPane.showMessageDialog(null,
                            "Converting Process Fail!", "ERROR!",
                            JOptionPane.ERROR_MESSAGE);
                }

            }
        }

        return new Object();
    }

	public Mp3ToWavConvert() {
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setSize(500, 300);
		setTitle("Free Java MP3 To Wav Converter");
		setResizable(false);
		setLocationRelativeTo(null);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// With a null layout, each component is placed only by its setBounds pixel values inside
		// the 500 by 300 frame.
		contentPane.setLayout(null);

		

		btnMp3.setFont(new Font("Tahoma", Font.BOLD, 12));
		btnMp3.setText("Mp3");
		btnMp3.setToolTipText("Mp3");
		btnMp3.setCursor(new Cursor(Cursor.HAND_CURSOR));
		btnMp3.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				if (e.getSource() == btnMp3) {
                    btnMp3.setEnabled(false);
                    jfc = new JFileChooser();
                    jfc.setMultiSelectionEnabled(true);
                    jfc.setFileFilter(new TypeOfFile());
                    jfc.setDialogTitle("Select File To Convert");
                    // A cancelled or closed dialog leads to the else branch, which re-enables the
                    // button because no worker's finished will run.
                    int result = jfc.showSaveDialog(null);
                    if (result == JFileChooser.APPROVE_OPTION) {
                        worker = new SwingWorker() {

                            @Override
                            public Object construct() {

                                return doWork();
                            }

                            @Override
                            public void finished() {
                            	btnMp3.setEnabled(true);
                                updateJlabel("STATUS : No File To Convert");
                            }

                        };
                        worker.start();

                    } else {
                    	btnMp3.setEnabled(true);
                    }
					
				}
			}
		});
		btnMp3.setBounds(201, 237, 89, 23);
		contentPane.add(btnMp3);

		JLabel lblInformation = new JLabel();
		lblInformation.setHorizontalAlignment(SwingConstants.CENTER);
		lblInformation.setFont(new Font("Arial", Font.BOLD, 12));
		lblInformation
				.setText("<html>     All converted file has name like original file with added .wav at the end and located in the same directory with original mp3 file.You can convert multiple files in a time.</html>");

		lblInformation.setBounds(73, 76, 371, 100);
		contentPane.add(lblInformation);

		lblStatus.setBounds(73, 187, 371, 14);
		lblStatus.setHorizontalAlignment(SwingConstants.CENTER);
		contentPane.add(lblStatus);

		JLabel lblTitle = new JLabel("Mp3 To Wav");
		lblTitle.setHorizontalAlignment(SwingConstants.CENTER);
		lblTitle.setFont(new Font("Arial Black", Font.BOLD, 24));
		lblTitle.setBounds(73, 11, 371, 54);
		contentPane.add(lblTitle);
	}
}
