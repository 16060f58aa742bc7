/*
 * Builds a transparent panel with one radio button per label, all in one ButtonGroup so only one
 * stays selected, and passes each newly selected label to the abstract seleted method that a
 * subclass supplies. setEnableds switches every button in the group on or off at once.
 */
package com.zalsavia.mediaroom.socket.design.swing;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

@SuppressWarnings("serial")
public abstract class MyAbstractJRadioButton extends JPanel{
	ButtonGroup bg;

	/**
	 * sel is 1-based. Zero or a value past the label count falls back to the first button, so with
	 * three labels sel=5 selects the first one.
	 */
	public MyAbstractJRadioButton(Integer sel,String...jrbs) {
		if (sel>jrbs.length||sel==0) {
			sel=1;
		}
		sel--;
		bg=new ButtonGroup();
		for (int i = 0; i < jrbs.length; i++) {
			final JRadioButton jrb = new JRadioButton(jrbs[i]);
			bg.add(jrb);
			this.add(jrb);
			jrb.setOpaque(false);
			jrb.addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(ItemEvent e) {
					// ButtonGroup also fires an event for the button losing selection, and this
					// check keeps it from reaching seleted.
					if (jrb.isSelected()) {
						seleted(jrb.getText());
					}
				}
			});
			// This setSelected fires the listener, so seleted already runs during construction.
			if (i==sel) {
				jrb.setSelected(true);
			}
		}
		this.setOpaque(false);
	}
	public  abstract void seleted(String str);

	public void setEnableds(Boolean b){
		Enumeration<AbstractButton> radioBtns = bg.getElements();
		while(radioBtns.hasMoreElements())  
		{  
			AbstractButton btn = radioBtns.nextElement();  
			btn.setEnabled(b);
		}
	}
	
}
