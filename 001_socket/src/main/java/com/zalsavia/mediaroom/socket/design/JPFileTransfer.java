/*
 * Builds a panel with a file-server half and a download-client half, each above its own console
 * panel. Picking a file stores its path in jlSendAddress with a "文件地址：" prefix and starts an
 * AbstractFilesSocketServer on port 65535 on a new thread; that server sends the labelled file to
 * each accepted connection. The client half checks the IP, port and chosen save path, then creates
 * an AbstractFilesSocketClient that writes to the path in jlReceiveAddress. Both halves pass their
 * info and error callbacks to printlnConsole with a timestamp. The labels are the shared state;
 * the prefix is removed wherever a path is read back.
 */
package com.zalsavia.mediaroom.socket.design;

import com.zalsavia.mediaroom.socket.common.socket.big.AbstractFilesSocketClient;
import com.zalsavia.mediaroom.socket.common.socket.big.AbstractFilesSocketServer;
import com.zalsavia.mediaroom.socket.common.socket.big.FilesSocketTask;
import com.zalsavia.mediaroom.socket.design.awt.MyGridBagConstraints;
import com.zalsavia.mediaroom.socket.design.awt.MyGridBagLayout;
import com.zalsavia.mediaroom.socket.design.log.deal.DateUtils;
import com.zalsavia.mediaroom.socket.design.swing.MyBlankJFrame;
import com.zalsavia.mediaroom.socket.design.swing.MyConsolePanel;
import com.zalsavia.mediaroom.socket.design.swing.MyJButton;
import com.zalsavia.mediaroom.socket.design.swing.MyJTextField;
import com.zalsavia.mediaroom.util.RegExpValidatorUtils;
import com.zalsavia.mediaroom.util.StringUtils;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.net.UnknownHostException;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.filechooser.FileNameExtensionFilter;

public class JPFileTransfer extends JPanel {
	private static final long serialVersionUID = 1L;

	JLabel jlSendAddress;
	JLabel jlIp;
	JLabel jlPort;
	JTextField jtIp;
	JTextField jtPort;
	JButton jbDownload;
	JLabel jlReceiveAddress;

	MyConsolePanel mcpServer;
	MyConsolePanel mcpClient;

	public JPFileTransfer() {
		setLayout(new MyGridBagLayout(31));

		// 服务端
		JPanel jpServer = new JPanel();
		jpServer.setLayout(new FlowLayout(FlowLayout.LEFT));
		jpServer.setBorder(new EmptyBorder(5, 30, 0, 0));
		jpServer.setSize(200, 50);
		jpServer.setBackground(new Color(255, 255, 240));
		jpServer.add(new JLabel("文件传输服务器（端口-65535） 请选择待发送文件"));
		JToolBar jtbUpload = new JToolBar();
		JButton jbUpload = new JButton("传输文件：");
		jbUpload.setHorizontalAlignment(SwingConstants.CENTER);
		jbUpload.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// If the chooser is cancelled, the label keeps its earlier text, so a file chosen
				// before can still start the server.
				eventOnImport(new JButton(), jlSendAddress);
				if (new File(jlSendAddress.getText().replace("文件地址：", "")).exists()) {
					// startServer runs on its own named thread, so this mouse handler returns
					// without waiting for it.
					new Thread(new Runnable() {
						@Override
						public void run() {
							startServer();
						}
					}, "文件服务器线程").start();
				} else {
					JOptionPane.showMessageDialog(null, "待发送文件不存在!");
					jlSendAddress.setText("");
				}
			}
		});
		jtbUpload.add(jbUpload);
		jpServer.add(jtbUpload);
		jlSendAddress = new JLabel();
		jlSendAddress.setHorizontalAlignment(SwingConstants.LEFT);
		jpServer.add(jlSendAddress);
		add(jpServer, new MyGridBagConstraints(0));

		mcpServer = new MyConsolePanel(false, 14);
		add(mcpServer, new MyGridBagConstraints(1));

		// 客户端
		JPanel jpClient = new JPanel();
		jpClient.setLayout(new FlowLayout(FlowLayout.LEFT));
		jpClient.setBorder(new EmptyBorder(5, 30, 0, 0));
		jpClient.setSize(200, 50);
		jpClient.setBackground(new Color(245, 255, 250));
		jpClient.add(new JLabel("文件下载客户端  IP："));
		jtIp = new MyJTextField(14, 15, "127.0.0.1");
		jpClient.add(jtIp);
		jpClient.add(new JLabel("端口："));
		jtPort = new MyJTextField(5, 5, "65535");
		jpClient.add(jtPort);
		jbDownload = new MyJButton("下载", false, new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				String ip = jtIp.getText();
				String port = jtPort.getText();
				// Both checks come from RegExpValidatorUtils; a bad IP or port stops here before
				// the save path is checked.
				if (!RegExpValidatorUtils.isIP(ip) || !RegExpValidatorUtils.isPort(port)) {
					JOptionPane.showMessageDialog(null, "IP或端口有误！");
				} else if (null == jlReceiveAddress || !StringUtils.checkStr(jlReceiveAddress.getText())) {
					JOptionPane.showMessageDialog(null, "请选择保存文件!");
				} else {
					// startClient runs directly on the thread that delivered this action event.
					startClient();
				}
			}
		});
		jpClient.add(jbDownload);
		JToolBar jtbSave = new JToolBar();
		JButton jbSave = new JButton("保存文件：");
		jbSave.setHorizontalAlignment(SwingConstants.CENTER);
		jbSave.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				eventOnImport(new JButton(), jlReceiveAddress);
				// Only warns; the chosen path is kept, and a later download overwrites that file.
				if (new File(jlReceiveAddress.getText().replace("文件地址：", "")).exists()) {
					JOptionPane.showMessageDialog(null, "保存文件已存在，点击下载将复写该文件!");
				}
			}
		});
		jtbSave.add(jbSave);
		jpClient.add(jtbSave);
		// Created after the listeners above, which read it only when clicked, after the
		// constructor has finished.
		jlReceiveAddress = new JLabel();
		jlReceiveAddress.setHorizontalAlignment(SwingConstants.LEFT);
		jpClient.add(jlReceiveAddress);
		add(jpClient, new MyGridBagConstraints(2));

		mcpClient = new MyConsolePanel(false, 14);
		add(mcpClient, new MyGridBagConstraints(3));
	}

	/**
	 * 界面选择path
	 * 
	 * @param jf
	 * @param jl
	 */
	private void eventOnImport(javax.swing.JButton jf, JLabel jl) {
		JFileChooser chooser = new JFileChooser();
		chooser.setMultiSelectionEnabled(false);
		// 创建一个过滤器
		FileNameExtensionFilter filter = new FileNameExtensionFilter("zip", "zip", "log", "war", "xml", "txt", "doc", "docx");
		// 使用过滤器
		chooser.setFileFilter(filter);
		// The dialog is parented to MyBlankJFrame's instance and blocks until the user approves or
		// cancels.
		int returnVal = chooser.showOpenDialog(MyBlankJFrame.getInstance()); // 打开文件
		if (returnVal == JFileChooser.APPROVE_OPTION) { // 有选择文件
			File selectedFile = chooser.getSelectedFile(); // 获取文件
			jl.setText("文件地址：" + selectedFile.getAbsolutePath());
		}
	}

	/**
	 * Static, so it is shared by every panel. It is set true before the server is built, so later
	 * clicks do nothing; it goes back to false only when construction throws an IOException.
	 */
	private static Boolean serverState = false;

	/**
	 * 开启文件服务
	 */
	private void startServer() {
		if (!serverState) {
			try {
				serverState = true;
				// The port is fixed at 65535 and does not come from any field. afterAccept reads
				// the label again on each connection, so it sends whichever file the label names
				// at that moment.
				new AbstractFilesSocketServer(65535) {
					@Override
					public void afterAccept(FilesSocketTask fst) {
						File file = new File(jlSendAddress.getText().replace("文件地址：", ""));
						fst.sendDirect(file);
					}

					@Override
					public void info(String info) {
						printlnConsole(mcpServer, "服务端- " + info);
					}

					@Override
					public void error(String error) {
						printlnConsole(mcpServer, "服务端 - " + error);
					}

					@Override
					public void error(String msg, Throwable error) {
						printlnConsole(mcpServer, "服务端 - " + msg + " - " + error.getMessage());
					}
				};
			} catch (IOException e) {
				// Writes straight to the console, so this line has no timestamp, unlike the
				// callback messages.
				mcpServer.printlnConsole("服务端- " + e.getMessage());
				serverState = false;
			}
		}
	}

	/**
	 * 开启客户端连接
	 */
	private void startClient() {
		try {
			// The IP and port are read again from the fields. parseInt cannot fail here, because
			// isPort has already checked the text.
			new AbstractFilesSocketClient(jtIp.getText(), Integer.parseInt(jtPort.getText()), true, false) {
				@Override
				public void beforeRun() {
					// beforeRun sets the inherited fst's target to the chosen save path with the
					// prefix removed.
					fst.setTargerFile(jlReceiveAddress.getText().replace("文件地址：", ""));
				}

				@Override
				public void info(String info) {
					printlnConsole(mcpClient, "客户端 - " + info);
				}

				@Override
				public void error(String error) {
					printlnConsole(mcpClient, "客户端 - " + error);
				}

				@Override
				public void error(String msg, Throwable error) {
					printlnConsole(mcpClient, "客户端 - " + msg + " - " + error.getMessage());
				}
			};
		} catch (InterruptedException e) {
			// Connection failures are only logged to the client console; no dialog is shown.
			mcpClient.printlnConsole("客户端 - " + e.getMessage());
		} catch (UnknownHostException e) {
			mcpClient.printlnConsole("客户端 - " + e.getMessage());
		} catch (IOException e) {
			mcpClient.printlnConsole("客户端 - " + e.getMessage());
		}
	}

	/**
	 * 在控制台打印内容
	 * 
	 * @param mcp
	 * @param msg
	 */
	private void printlnConsole(MyConsolePanel mcp, String msg) {
		// Each line starts with the current time in yyyy-MM-dd HH:mm:ss.SSS format inside
		// brackets, followed by " : " and the message.
		mcp.printlnConsole("[" + DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss.SSS") + "] : " + msg);
	}
}
