/*
 * Text field of fieldL columns whose document is replaced by a MyDocument built from docL before
 * any initial text is set.
 */
package com.zalsavia.mediaroom.socket.design.swing;

import javax.swing.JTextField;

@SuppressWarnings("serial")
public class MyJTextField extends JTextField {

	public MyJTextField(Integer fieldL, Integer docL) {
		super(fieldL);
		this.setDocument(new MyDocument(docL));
	}

	public MyJTextField(Integer fieldL, Integer docL, String text) {
		super(fieldL);
		this.setDocument(new MyDocument(docL));
		this.setText(text);
	}
}
