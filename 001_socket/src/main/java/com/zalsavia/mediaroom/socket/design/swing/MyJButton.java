/*
 * JButton built from a label and one action listener, with an option to set whether its border is
 * painted.
 */
package com.zalsavia.mediaroom.socket.design.swing;

import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * JButton.
 *
 */
@SuppressWarnings("serial")
public class MyJButton extends JButton{
	public MyJButton(String name,ActionListener al) {
		super(name);
		this.addActionListener(al);
	}
	public MyJButton(String name,Boolean isBorderPainted,ActionListener al) {
		super(name);
		this.addActionListener(al);
		this.setBorderPainted(isBorderPainted);
	}
	
}
