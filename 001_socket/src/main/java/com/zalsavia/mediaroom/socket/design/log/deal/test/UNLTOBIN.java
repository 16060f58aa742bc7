/*
 * Reads a .unl file line by line through UnlBigFileReaderImpl using GB18030 and splits each line
 * on the pipe character. The input path comes from the first argument when one is given, otherwise
 * from a fixed default, and the output path is the input path with ".bin" appended.
 */
package com.zalsavia.mediaroom.socket.design.log.deal.test;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.security.AccessController;

import sun.security.action.GetPropertyAction;

public class UNLTOBIN {
	/**
	 * 描述：逐行读取 unl 文件并按“|”拆分。
	 */
	public static void main(String[] args) throws IOException {
			File fileURL = new File("C:\\Users\\exampleuser\\Desktop\\card\\policy_20131017.unl");
			File outFileURL = new File("C:\\Users\\exampleuser\\Desktop\\card\\policy_20131017.unl.bin");
		if (args.length > 0) {
			fileURL = new File(args[0]);
			// getAbsoluteFile() is joined as a string, so the argument "data/a.unl" gives
			// "<working dir>/data/a.unl.bin".
			outFileURL = new File(fileURL.getAbsoluteFile() + ".bin");
		}
		// A missing input or a directory ends the run with exit status 0.
		if (!fileURL.exists() || !fileURL.isFile()) {
			System.out.println("Wrong FileURL!");
			System.exit(0);
		}

		String lineSeparator = AccessController.doPrivileged(new GetPropertyAction("line.separator"));
		UnlBigFileReaderImpl unlReader = new UnlBigFileReaderImpl(fileURL, "GB18030");
		
		// Uses a 10 MB buffer with autoflush on.
		PrintStream ps = new PrintStream(new BufferedOutputStream(new FileOutputStream(outFileURL), 10 * 1024 * 1024),
				true);
		while (unlReader.hasNext()) {
			String read = unlReader.next();
			// The pipe is escaped because split takes a regex, and a bare "|" would match the
			// empty string between every character.
			read.split("\\|");
		}
		
		ps.flush();
		ps.close();
	}
}
