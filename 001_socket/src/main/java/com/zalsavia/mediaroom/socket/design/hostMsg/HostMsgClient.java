package com.zalsavia.mediaroom.socket.design.hostMsg;

import com.zalsavia.mediaroom.socket.common.socket.AbstractSocketClient;
import com.zalsavia.mediaroom.socket.design.JPHostMsgPanel;
import com.zalsavia.mediaroom.socket.design.log.deal.DateUtils;
import com.zalsavia.mediaroom.socket.design.swing.MyBlankJFrame;
import com.zalsavia.mediaroom.socket.design.swing.TcpClientSocketOutput;
import com.zalsavia.mediaroom.util.IOUtils;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.Image;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.apache.commons.collections.MapUtils;

/**
 * Socket client with two modes chosen by msgType: 1 requests a screenshot and saves it, 2 sends an
 * encrypted password change.
 */
public class HostMsgClient extends AbstractSocketClient {
	String ip;
	Integer port;
	String filePath;
	String sentMsg;

	JPHostMsgPanel hmPanel;
	Integer msgType;
	String passMsg;
	String originalPass;

	public HostMsgClient(String ip, Integer port, Object obj) {
		super(ip, port, null, TcpClientSocketOutput.getInstance(), false,
				null, true, "&_:", null, "UTF-8", 2048000, obj, 1024000);
	}

	private void info(String msg) {
		// msgType is unboxed here, so it must be set before info runs; any other value prints
		// nothing.
		if (msgType == 1) {
			hmPanel.echo1("提示：" + msg);
		} else if (msgType == 2) {
			hmPanel.echo2("提示：" + msg);
		}
	}

	public static void main(String[] args) {
		new HostMsgClient("192.168.24.26", JPHostMsgPanel.REMOTE_PORT, MapUtils.putAll(new HashMap<String, Object>(), new Object[] { "hmPanel",
				null, "picType", "1", "msgType", 1 }));
	}

	@Override
	protected void connectFail() {
		hmPanel.connectBreak(2);
		info("心跳服务连接不上");
	}

	@Override
	protected void afterClose() {
		hmPanel.connectBreak(1);
	}

	@Override
	protected void beforeLoad(Object obj) {
		// The map must hold hmPanel and msgType, plus picType for mode 1 or passMsg for mode 2.
		Map<String, Object> map = (Map<String, Object>) obj;

		hmPanel = (JPHostMsgPanel) map.get("hmPanel");
		msgType = (Integer) map.get("msgType");

		// Only modes 1 and 2 prepare a message; any other msgType leaves sentMsg and passMsg null.
		if (msgType == 1) {
			String picType = (String) map.get("picType");

			String path = "C:\\mediaroom\\shot";
			File file = new File(path);
			if (!file.exists() || !file.isDirectory()) {
				file.mkdirs();
			}

			sentMsg = "PCPX-" + picType;
			// The target name is fixed at load time, e.g. picType "1" gives
			// C:\mediaroom\shot\yyMMdd-HHmmssSSS-1.png stamped with the current time.
			filePath = new File(path, DateUtils.getCurrentTime("yyMMdd-HHmmssSSS")
					+ "-" + picType + ".png").getPath();
		} else if (msgType == 2) {
			originalPass = (String) map.get("passMsg");
			passMsg = "loginpwd-" + Cryptos.aesEncrypt(originalPass);
		}
	}

	@Override
	protected void receive(String str) {
		// Either reply ends the session; any other string is ignored.
		if (str.equals("loginpwd1")) {
			info("修改成功！密码：" + originalPass);
			closeAll();
		} else if (str.equals("loginpwd2")) {
			info("修改失败！");
			closeAll();
		}
	}

	// No initializer: the reply may arrive while the superclass constructor is still running.
	boolean hasAck;
	static long begin;

	@Override
	protected void receive(byte[] bs) {
		// Any binary data counts as the acknowledgement the screenshot thread checks after its
		// three second wait.
		if (!hasAck) {
			hasAck = true;
		}
	}

	@Override
	protected void receiveFile(byte[] fileBytes, String params) {
		BufferedOutputStream bos = null;
		FileOutputStream fos = null;

		try {
			File file = new File(filePath);

			if (!file.exists()) {
				File folder = new File(file.getParent());
				if (!folder.exists()) {
					folder.mkdirs();
				}

				// 老化
				File[] files = folder.listFiles();
				// When the folder already holds 40 or more entries, every file in it is deleted
				// before the new image is written.
				if (files.length >= 40) {
					for (File f : files) {
						f.delete();
					}
				}
			}

			fos = new FileOutputStream(file);
			bos = new BufferedOutputStream(fos);
			bos.write(fileBytes);

			info("截图成功！图片大小 " + fileBytes.length + "，耗时 "
					+ (new Date().getTime() - begin) + " ，位置 "
					+ file.getAbsolutePath());
		} catch (IOException e) {
			e.printStackTrace();
			info("截图保存失败（：" + e.toString() + "）");
			closeAll();
			return;
		} finally {
			IOUtils.close(bos);
			IOUtils.close(fos);
		}

		// Runs only when the write succeeded.
		afterShot();

		closeAll();
	}

	protected void afterShot() {
		new ShotDialog();
	}

	@Override
	protected void afterConnect() {
		if (msgType == 1) {
			begin = new Date().getTime();

			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						send(sentMsg.getBytes("UTF-8"));

						// Without an acknowledgement after three seconds the session closes at
						// once.
						Thread.sleep(3000);

						// 没反馈，表示客户端没装
						if (hasAck) {
							// Polls once a second; if flag is still set on the seventeenth pass,
							// about 20 seconds after sending, the session times out.
							for (int i = 0; i < 17; i++) {
								Thread.sleep(1000);
								if (flag && i == 16) {
									info("截图超时退出！");
									closeAll();
								} else if (!flag) {
									break;
								}
							}
						} else {
							closeAll();
							return;
						}
					} catch (UnsupportedEncodingException e) {
						info("截图失败（：" + e.toString() + "）");
					} catch (InterruptedException e) {
						info("截图失败（：" + e.toString() + "）");
					}
				}
			}, "截图客户端后事件").start();
		} else if (msgType == 2) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						send(passMsg.getBytes("UTF-8"));

						// After one second the session is closed if flag is still set, whether or
						// not a reply arrived.
						Thread.sleep(1000);

						if (flag) {
							closeAll();
						}
					} catch (UnsupportedEncodingException e) {
						info("修改失败（：" + e.toString() + "）");
					} catch (InterruptedException e) {
						info("修改失败（：" + e.toString() + "）");
					}
				}
			}, "修改后事件").start();
		}
	}

	class ShotDialog extends JDialog {
		public ShotDialog() {
			super(MyBlankJFrame.getInstance(), "电脑远程截屏");
			setVisible(true);
			
			File _file = new File(filePath);
			Image img = null;
			// Fallback size used when the saved image cannot be read.
			int width = 1366, height = 768;
			try {
				img = ImageIO.read(_file);
				// null when the bytes are not an image: the fallback size is kept
				if (img != null) {
					width = img.getWidth(null);
					height = img.getHeight(null);
				}
				img = null;
			} catch (IOException e) {
				e.printStackTrace();
			}

			JPanel panel = new JPanel() {
				@Override
				protected void paintComponent(Graphics g) {
					// The image is reloaded from disk on every repaint and stretched to the panel
					// size.
					ImageIcon icon = new ImageIcon(filePath);
					g.drawImage(icon.getImage(), 0, 0, getWidth(), getHeight(),
							icon.getImageObserver());
				}
			};
			Container conn = getContentPane();
			conn.add(new JScrollPane(panel));
			// Adds 50 pixels to the image height; the position is replaced by the centring on the
			// next line.
			setBounds(-1, -1, width, height + 50);
			setLocationRelativeTo(null);
			
			System.gc();
		}
	}
}
