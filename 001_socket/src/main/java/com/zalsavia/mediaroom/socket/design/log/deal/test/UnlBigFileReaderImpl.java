/*
 * Iterates a file's lines in a given charset by reading one line ahead, so hasNext only checks the
 * buffered line. next() returns that line, reads the following one and closes the reader once no
 * line is left.
 */
package com.zalsavia.mediaroom.socket.design.log.deal.test;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;

/**
 * 按行读取大文件，读完后自动关闭
 */
public class UnlBigFileReaderImpl {

	private final BufferedReader reader;
	private String nextLine;

	public UnlBigFileReaderImpl(File file, String charset) throws IOException {
		reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), charset));
		nextLine = reader.readLine();
	}

	public boolean hasNext() {
		return nextLine != null;
	}

	public String next() {
		String line = nextLine;
		try {
			nextLine = reader.readLine();
			if (nextLine == null) {
				reader.close();
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return line;
	}
}
