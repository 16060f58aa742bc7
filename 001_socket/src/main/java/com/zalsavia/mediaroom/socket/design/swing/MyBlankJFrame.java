/*
 * A single frame, created lazily by the holder on the first getInstance call, whose only setup is
 * loading /tcp.png from the classpath as its window icon.
 */
package com.zalsavia.mediaroom.socket.design.swing;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

public class MyBlankJFrame extends JFrame {
	
	private static class MyBlankJFrameHolder {
        private static final MyBlankJFrame instance = new MyBlankJFrame();
    }

    public static MyBlankJFrame getInstance() {
        return MyBlankJFrameHolder.instance;
    }
    
	private MyBlankJFrame() {
		try {
			BufferedImage image = ImageIO.read(getClass().getResource("/tcp.png"));
			setIconImage(image);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
}
