/*
 * Static helpers for the socket tool. They provide a synchronized counter, a lookup that turns
 * device codes such as "PC_3" into display names, a one-shot TCP send that reports reachability as
 * "YES" or "NO", and a Wake-on-LAN sender. The only state they share is the static code-to-name
 * map and the counter.
 */
package com.zalsavia.mediaroom.socket.design.swing;

import com.zalsavia.mediaroom.util.StringUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JOptionPane;

public class TcpAppUtils {
	/**
	 * Maps the device-type prefix of a code to its display name. The static block fills it once,
	 * and after that it is only read.
	 */
	static Map<String, String> deviceCodeName;
	static Integer tcpCount;

	static {
		// The counter starts at 1, so the first getTcpCount call returns 2.
		tcpCount = 1;
		deviceCodeName = new HashMap<>();
		deviceCodeName.put("SCREEN", "幕布");
		deviceCodeName.put("PC", "电脑");
		deviceCodeName.put("SOUND", "功放");
		deviceCodeName.put("PROJECTOR", "投影仪");
		deviceCodeName.put("INTERACTIVE", "交互屏");
		deviceCodeName.put("BAK", "备用");
		deviceCodeName.put("ROSTRUMLOCKER", "讲台锁");
		deviceCodeName.put("STUPC", "学生机");
		deviceCodeName.put("DOORLOCKER", "门锁");
		deviceCodeName.put("LIGHT", "灯光");
		deviceCodeName.put("FAN", "风扇");
		deviceCodeName.put("INTERECEPTACLE", "插座");
		deviceCodeName.put("AIRCONDITIONER", "空调");
		deviceCodeName.put("POWERSWITCH", "电源开关");
		deviceCodeName.put("DOUBULESWITCH", "双控开关");
		deviceCodeName.put("CURTAIN", "窗帘");
		deviceCodeName.put("MOVERECEPTACLE", "移动插座");
		deviceCodeName.put("ECC", "班牌终端");
	}

	/**
	 * 递增并返回TCP计数.
	 * 
	 * @return
	 */
	public static synchronized Integer getTcpCount() {
		return ++tcpCount;
	}

	/**
	 * 获取设备名称.
	 * 
	 * @param deviceCode
	 * @return
	 */
	public static String getDeviceName(String deviceCode) {
		try {
			// For example, "PC_3" splits into "PC" and "3" and gives "电脑_3". A mapped code with no
			// underscore, such as "PC", fails on deviceCodes[1] and goes to the catch, so it comes
			// back unchanged. A null code also comes back unchanged.
			String[] deviceCodes = deviceCode.split("_");
			String deviceName = deviceCodeName.get(deviceCodes[0]);
			return StringUtils.checkStr(deviceName) ? deviceName + "_" + deviceCodes[1] : deviceCode;
		} catch (Exception e) {
			return deviceCode;
		}
	}
	/**
	 * 判断地址是否在线.
	 * @param sIp
	 * @param iPort
	 * @return
	 */
	public static String shorConnectSend(String sIp, int iPort, byte[] sWriteByte) {

		String sMsg = "YES";
		Socket socketTemp = null;

		try {
			// A failed connect, a missed 3000 ms timeout or a failed write all turn the result
			// into "NO". "YES" means only that the connect and the write went through.
			socketTemp = new Socket();

			SocketAddress socaddr = new InetSocketAddress(sIp, iPort);
			// 3000ms超时
			socketTemp.connect(socaddr, 3000);

			OutputStream out = socketTemp.getOutputStream();
			out.write(sWriteByte);
			// Closing the socket's output stream also closes the socket, so the close in the
			// finally block has no further effect.
			out.close();

		} catch (IOException e) {
			sMsg = "NO";
		} catch (Exception e) {
			sMsg = "NO";
		} finally {
			if (null != socketTemp) {
				try {
					socketTemp.close();
				} catch (IOException e) {
				}
			}
		}
		return sMsg;
	}

	/**
	 * 远程唤醒PC
	 * 
	 * @param ip
	 * @param macAddr
	 *            MAC地址
	 */
	public static void wakeUpPC(String ip, String macAddr) {
		if (StringUtils.checkStr(macAddr)) {
			// With no IP, the packet goes to the limited broadcast address, which reaches the
			// local network segment.
			ip = StringUtils.checkStr(ip) ? ip : "255.255.255.255";

			int port = 7;// 默认端口
			try {
				// A bare 12-digit MAC such as "001A2B3C4D5E" becomes "00-1A-2B-3C-4D-5E". A shorter
				// one fails here and is reported below.
				if (macAddr.indexOf("-") <= 0 && macAddr.indexOf(":") <= 0) {
					macAddr = macAddr.substring(0, 2) + "-" + macAddr.substring(2, 4) + "-" + macAddr.substring(4, 6) + "-" + macAddr.substring(6, 8) + "-"
							+ macAddr.substring(8, 10) + "-" + macAddr.substring(10, 12);
				}
				if (macAddr.indexOf(":") >= 0) {
					macAddr.replaceAll(":", "-");
				}
				byte[] macByte = new byte[6];
				// Splitting on colon or dash should give six hex parts. Fewer parts, or a part
				// that is not hex, throws and is reported in the dialog below.
				String[] ips = macAddr.split("\\:|\\-");
				// 转换成16进制数
				for (int i = 0; i < 6; i++) {
					macByte[i] = (byte) Integer.parseInt(ips[i], 16);
				}
				// This is the Wake-on-LAN magic packet: six 0xFF bytes followed by the MAC
				// repeated 16 times, 6 + 16 × 6 = 102 bytes.
				byte[] bys = new byte[6 + 16 * macByte.length];
				for (int i = 0; i < 6; i++) {
					bys[i] = (byte) 0xff;// 前6个字节为FF
				}
				// 将mac地址复制到数据包
				for (int i = 6; i < bys.length; i += macByte.length) {
					System.arraycopy(macByte, 0, bys, i, macByte.length);
				}
				InetAddress address = InetAddress.getByName(ip); // 获得广播地址对象
				DatagramPacket pack = new DatagramPacket(bys, bys.length, address, port);// 构造一个UDP包对象
				DatagramSocket socket = new DatagramSocket();// 构造socket对象
				try {
					socket.send(pack);// 发送UDP广播包
				} finally {
					socket.close();// 关闭资源
				}
			} catch (Exception e) {
				e.printStackTrace();
				JOptionPane.showMessageDialog(null, "MAC 有误或发送失败：" + e.getMessage(), "开机失败", JOptionPane.WARNING_MESSAGE);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}
}
