/*
 * Downloads a URL into dir/fileName, creating parent folders. open() requires a 200 answer. When
 * that answer gives a positive length, Accept-Ranges is bytes and more than one thread is asked
 * for, the probe is dropped: each worker sends one Range request and writes at its own offset in a
 * file presized to that length. Otherwise the probe's body is streamed into the truncated file.
 */
package com.zalsavia.mediaroom.socket.common.urlDownload;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * URL下载：服务器给出长度且支持断点时分段多线程下载，否则单线程下载
 */
public class DownloadUtils {

	/**
	 * 连接及读取超时（毫秒）
	 */
	private static final int TIMEOUT = 10000;

	/**
	 * 下载url到dir/fileName
	 * @param threads 分段数
	 */
	public static void download(String url, String fileName, String dir, int threads) {
		try {
			File file = new File(dir, fileName);
			file.getParentFile().mkdirs();
			HttpURLConnection conn = open(url);
			long length = conn.getContentLengthLong();
			// If any one condition fails, the single stream is used, for example when the length
			// is unknown and reads as -1.
			if (length <= 0 || threads <= 1 || !"bytes".equalsIgnoreCase(conn.getHeaderField("Accept-Ranges"))) {
				try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
					raf.setLength(0);
					copy(conn, raf);
				}
				return;
			}
			conn.disconnect();
			// Setting the exact length also cuts off any longer content left from an earlier file.
			try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
				raf.setLength(length);
			}
			// Ceiling division: 100001 bytes over 3 threads gives part 33334 and ranges 0-33333,
			// 33334-66667 and 66668-100000. 5 bytes over 4 threads gives part 2 and only three
			// workers.
			long part = (length + threads - 1) / threads;
			List<Thread> workers = new ArrayList<>();
			final List<IOException> errors = new ArrayList<>();
			for (long start = 0; start < length; start += part) {
				final long from = start;
				final long to = Math.min(start + part, length) - 1;
				Thread worker = new Thread(new Runnable() {
					@Override
					public void run() {
						// Each worker opens its own file handle, so its seek does not move another
						// worker's position.
						try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
							HttpURLConnection range = connect(url);
							range.setRequestProperty("Range", "bytes=" + from + "-" + to);
							// Range must be set before getResponseCode sends the request. A plain
							// 200 would carry the whole body, so any answer other than 206 fails
							// the part.
							if (range.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
								throw new IOException("分段下载失败：" + range.getResponseCode());
							}
							raf.seek(from);
							copy(range, raf);
						} catch (IOException e) {
							synchronized (errors) {
								errors.add(e);
							}
						}
					}
				}, "DownloadUtils-" + from);
				workers.add(worker);
				worker.start();
			}
			for (Thread worker : workers) {
				worker.join();
			}
			// The first recorded failure is rethrown only after every worker has joined, and the
			// catch below wraps it as UncheckedIOException.
			if (!errors.isEmpty()) {
				throw errors.get(0);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (InterruptedException e) {
			// An interrupt while waiting restores the flag and returns without an exception.
			Thread.currentThread().interrupt();
		}
	}

	private static HttpURLConnection connect(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		return conn;
	}

	private static HttpURLConnection open(String url) throws IOException {
		HttpURLConnection conn = connect(url);
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new IOException("下载失败：" + conn.getResponseCode());
		}
		return conn;
	}

	private static void copy(HttpURLConnection conn, RandomAccessFile raf) throws IOException {
		try (InputStream in = conn.getInputStream()) {
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				raf.write(buffer, 0, len);
			}
		} finally {
			conn.disconnect();
		}
	}
}
