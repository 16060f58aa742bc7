/*
 * Constraints for column 0 of a given row that fill the row's width, anchor north and keep a
 * 2-pixel margin.
 */
package com.zalsavia.mediaroom.socket.design.awt;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * 第row行第0列，横向占满
 */
@SuppressWarnings("serial")
public class MyGridBagConstraints extends GridBagConstraints {

	public MyGridBagConstraints(int row) {
		this.gridx = 0;
		this.gridy = row;
		this.weightx = 1;
		this.fill = BOTH;
		this.anchor = NORTH;
		this.insets = new Insets(2, 2, 2, 2);
	}
}
