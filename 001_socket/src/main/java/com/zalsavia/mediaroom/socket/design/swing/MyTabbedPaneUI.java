/*
 * Basic tab look whose tabs get 4 pixels of vertical and 12 of horizontal padding.
 */
package com.zalsavia.mediaroom.socket.design.swing;

import java.awt.Insets;

import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * 标签页外观
 */
public class MyTabbedPaneUI extends BasicTabbedPaneUI {

	@Override
	protected void installDefaults() {
		super.installDefaults();
		tabInsets = new Insets(4, 12, 4, 12);
	}
}
