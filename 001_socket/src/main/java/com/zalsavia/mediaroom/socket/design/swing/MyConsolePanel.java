package com.zalsavia.mediaroom.socket.design.swing;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.PrintStream;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

@SuppressWarnings("serial")
public class MyConsolePanel extends JPanel {
	MyOutputArea outputArea;
	
	// The extra row of controls at the bottom of the panel
	JTextField field;
	// The underlying output mechanism. 
	PrintStream out;
	// The GUI component that lets us reset the scroll position.
	JScrollBar scrollBar;
	/**
	 * Kept so copy() can build a new, empty panel of the same kind.
	 */
	Boolean hasTextField;
	/**
	 * 带文本框的控制台.
	 */
	public MyConsolePanel() {
		this(true);
	}
	/**
	 * Only the text-field setting carries over. The copy has the default 30 rows and none of this
	 * panel's text.
	 */
	public  MyConsolePanel copy(){
		return new MyConsolePanel(hasTextField);
	}
	/**
	 * 控制台.
	 */
	public MyConsolePanel(Boolean hasTextField) {
		this(hasTextField,30);
	}
	/**
	 * 控制台.
	 */
	public MyConsolePanel(Boolean hasTextField,Integer row) {
		
		super(new BorderLayout());
		this.hasTextField=hasTextField;
		outputArea = new MyOutputArea(hasTextField);
		
		outputArea.setRows(row);
		JScrollPane jsp = new JScrollPane(outputArea);
		scrollBar = jsp.getVerticalScrollBar();
		
		add(jsp);
		// The negative insets let the scroll pane reach one pixel past the top and left edges and
		// two past the right.
		setBorder(BorderFactory.createEmptyBorder(-1, -1, 5, -2));
		// printlnConsole and the Enter handler both write through this stream rather than setting
		// the area's text.
		out=outputArea.getPrintStream();
		// Without the text field, field stays null and no Clear button is added.
		if (hasTextField) {
			field = new JTextField(95);
			field.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					String s = field.getText();
					// Add a newline so that pressing Enter simulates
					// the Enter key on system console.
					field.setText("");
					// The field is emptied before echoing, so the next line can be typed while
					// this one prints.
					out.println(s);
				}
			});
			JPanel control = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 2));
			control.add(field);
			/**
			 * 清除按钮
			 */
			control.add(new JButton(new AbstractAction("Clear") {
				@Override
				public void actionPerformed(ActionEvent ae) {
					outputArea.setText("");
				}
			}));
			add(control, BorderLayout.SOUTH);
			// This request only succeeds once the panel is in a displayed window.
			field.requestFocusInWindow();
		}
	}
	/**
	 * 控制台打印信息行
	 * @param msg
	 */
	public void printlnConsole(String msg) {
		out.println(msg);
	}
	/**
	 * 清空内容.
	 */
	public void clearConsole(){
		outputArea.setText("");
	}
	/**
	 * Same effect as clearConsole.
	 */
	public void clear(){
		outputArea.setText("");
	}
}
