/*
 * Read-only, line-wrapping text area that owns an auto-flushing UTF-8 PrintStream. On each flush
 * the stream's buffer is emptied into the area, and the caret is then moved to the end so the view
 * scrolls.
 */
package com.zalsavia.mediaroom.socket.design.swing;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * 控制台输出区：经getPrintStream()打印的内容追加到末尾并滚动到末尾，可在任意线程调用
 */
@SuppressWarnings("serial")
public class MyOutputArea extends JTextArea {

	private final PrintStream printStream;

	/**
	 * @param hasTextField 控制台是否带输入框；输出区本身只读
	 */
	public MyOutputArea(Boolean hasTextField) {
		setEditable(false);
		setLineWrap(true);
		try {
			printStream = new PrintStream(new ByteArrayOutputStream() {
				@Override
				public synchronized void flush() {
					// Each flush decodes only the bytes written since the previous one, because
					// reset() empties the buffer right afterwards.
					final String text = new String(buf, 0, count, StandardCharsets.UTF_8);
					reset();
					if (!text.isEmpty()) {
						// 文档插入本身线程安全，在调用线程完成；滚动到末尾交给事件线程
						append(text);
						SwingUtilities.invokeLater(new Runnable() {
							@Override
							public void run() {
								setCaretPosition(getDocument().getLength());
							}
						});
					}
				}
			}, true, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public PrintStream getPrintStream() {
		return printStream;
	}
}
