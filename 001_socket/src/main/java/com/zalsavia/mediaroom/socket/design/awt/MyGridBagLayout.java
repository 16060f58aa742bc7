/*
 * Lays out rows in which each added console panel or tabbed pane gets vertical weight 1, so they
 * share the spare height; other components keep the weights they were given.
 */
package com.zalsavia.mediaroom.socket.design.awt;

import com.zalsavia.mediaroom.socket.design.swing.MyConsolePanel;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JTabbedPane;

/**
 * 按行排列的网格包布局：每行一个组件占满宽度，控制台及结果标签页占用剩余高度
 */
@SuppressWarnings("serial")
public class MyGridBagLayout extends GridBagLayout {

	/**
	 * @param rows 面板的行数；没有控制台时剩余高度留在最后一行之下，各行靠上排列
	 */
	public MyGridBagLayout(int rows) {
		this.rowHeights = new int[rows];
		this.rowWeights = new double[rows];
		// The tiny weight on the last row takes the spare height only when no component has
		// weighty, which keeps the rows packed at the top.
		this.rowWeights[rows - 1] = 1e-6;
	}

	@Override
	public void addLayoutComponent(Component comp, Object constraints) {
		if (constraints instanceof GridBagConstraints
				&& (comp instanceof MyConsolePanel || comp instanceof JTabbedPane)) {
			GridBagConstraints gbc = (GridBagConstraints) ((GridBagConstraints) constraints).clone();
			gbc.weighty = 1;
			constraints = gbc;
		}
		super.addLayoutComponent(comp, constraints);
	}
}
