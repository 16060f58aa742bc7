/*
 * Builds the main window: a fixed-size frame holding a tabbed pane with seven tool panels, and
 * main only needs to construct it. Every panel is created in the constructor, so panels that start
 * work on creation, such as JPTerminal's background thread, begin as the window opens rather than
 * when their tab is chosen.
 */
package com.zalsavia.mediaroom.socket.design;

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
 * <p>TcpApp
 */
public class TcpApp extends JFrame {

	/**
	 * @Field @serialVersionUID serial
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 构造函数
	 * @throws HeadlessException
	 */
	public TcpApp() throws HeadlessException {
        // 最上方标签
        JTabbedPane jtb = new JTabbedPane(SwingConstants.TOP);
        // 设置标签UI
        jtb.setUI(new MyTabbedPaneUI());

        //内容
        jtb.add("TCP客户端", new JPTcpConsolePanel(jtb));
        // Only the first panel is handed the tabbed pane itself; the others are built with no
        // arguments.
        jtb.add("文件传输", new JPFileTransfer());
        jtb.add("计算机信息", new JPTerminal());
        jtb.add("日志分析", new JPLogAnalyPanel());
        jtb.add("电脑心跳服务", new JPHostMsgPanel());
        jtb.add("其他", new JPOthersPanel());
        jtb.add("使用说明", new JPReadmePanel());

        // 窗口
        this.getContentPane().add(jtb);
        this.setTitle("终端工具 - 1.0.6");
        this.setSize(1214, 749);
        // Passing null centres the window on the screen.
        this.setLocationRelativeTo(null);
        // Closing the window exits the whole JVM, which also stops the panels' background threads.
        this.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        this.setVisible(true);
        this.setResizable(false);
        
        try {
			// The icon is loaded from the classpath root after the frame is already visible.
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
		new TcpApp();
	}

}
