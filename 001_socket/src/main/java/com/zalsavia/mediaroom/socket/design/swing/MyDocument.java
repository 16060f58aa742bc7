/*
 * Plain text document that refuses any insert that would push its length past the limit.
 */
package com.zalsavia.mediaroom.socket.design.swing;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * 限制最大长度的文本
 */
@SuppressWarnings("serial")
public class MyDocument extends PlainDocument {

	private final int maxLength;

	public MyDocument(int maxLength) {
		this.maxLength = maxLength;
	}

	@Override
	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
		// A too-long insert is dropped whole, not truncated: with a limit of 5 and 3 characters
		// present, pasting abc adds nothing.
		if (str != null && getLength() + str.length() <= maxLength) {
			super.insertString(offs, str, a);
		}
	}
}
