/*
 * Opens a small AWT window whose ScrollPane wraps a 50-row, 50-column TextArea with its own
 * scrollbars turned off, so any scrolling comes from the pane. Closing the window disposes it,
 * prints 111 and ends the JVM.
 */
package com.zalsavia.mediaroom.socket.design.test;

import java.awt.Frame;
import java.awt.ScrollPane;
import java.awt.TextArea;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class Testscoll {
 
    public  Testscoll(){
        Frame f = new Frame();
        ScrollPane scr = new ScrollPane();
        TextArea text = new TextArea("qqqq", 50, 50, TextArea.SCROLLBARS_NONE);
        scr.add(text);
        f.add(scr);
        f.setSize(60,60);
        f.setVisible(true);
        f.addWindowListener(new WindowAdapter(){
             @Override
             public void windowClosing(WindowEvent e) {
                    ((Window) e.getComponent()).dispose();
                    System.out.print(111);
             System.exit(0);
             }});
    }
 
    public static void main(String[] args) {
        new Testscoll();
    }
 
}
