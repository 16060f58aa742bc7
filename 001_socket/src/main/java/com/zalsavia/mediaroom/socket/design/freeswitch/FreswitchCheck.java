/*
 * Builds a fixed-size frame with a single tab holding JPFreswitchCheckPanel, which is given the
 * FreswitchRewrite passed to the constructor. The window setup and icon loading follow the same
 * steps as the main tool window. main creates that FreswitchRewrite and opens the frame.
 */
package com.zalsavia.mediaroom.socket.design.freeswitch;

import com.zalsavia.mediaroom.socket.design.JPFreswitchCheckPanel;
import com.zalsavia.mediaroom.socket.design.swing.MyTabbedPaneUI;

import java.awt.HeadlessException;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/**
 * <p>FreswitchCheck
 */
public class FreswitchCheck extends JFrame {

	/**
	 * @Field @serialVersionUID serial
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 构造函数
	 * @throws HeadlessException
	 */
	public FreswitchCheck(FreswitchRewrite fr) throws HeadlessException {
        // 最上方标签
        JTabbedPane jtb = new JTabbedPane(SwingConstants.TOP);
        // 设置标签UI
        jtb.setUI(new MyTabbedPaneUI());

        //内容
        jtb.add("广播在线监听", new JPFreswitchCheckPanel(fr));

        // 窗口
        this.getContentPane().add(jtb);
        // Size, centring, exit-on-close and the classpath icon match the main tool window.
        this.setTitle("终端工具");
        this.setSize(1214, 749);
        this.setLocationRelativeTo(null);
        this.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        this.setVisible(true);
        this.setResizable(false);
        
        try {
			BufferedImage image = ImageIO.read(this.getClass().getResource("/tcp.png"));
			this.setIconImage(image);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 启动
	 * @param args
	 */
	public static void main(String[] args) {
		// fr starts with no console panel, so its println needs setMcp to be called before any
		// lines are printed.
		FreswitchRewrite fr = new FreswitchRewrite();
		new FreswitchCheck(fr);
	}

}
