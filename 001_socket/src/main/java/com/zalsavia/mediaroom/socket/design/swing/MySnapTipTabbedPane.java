/*
 * A JTabbedPane that only passes its tab placement to the superclass.
 */
package com.zalsavia.mediaroom.socket.design.swing;

import javax.swing.JTabbedPane;

/**
 * 标签页面板
 */
@SuppressWarnings("serial")
public class MySnapTipTabbedPane extends JTabbedPane {

	public MySnapTipTabbedPane(int tabPlacement) {
		super(tabPlacement);
	}
}
