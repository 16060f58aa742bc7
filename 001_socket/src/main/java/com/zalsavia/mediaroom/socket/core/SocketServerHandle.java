/*
 * Keeps a connection tag set by messages starting with "11", and prints later messages that arrive
 * on a thread whose name begins that tag.
 */
package com.zalsavia.mediaroom.socket.core;

import com.zalsavia.mediaroom.socket.common.socket.ServerHandlerThread;
import com.zalsavia.mediaroom.util.StringUtils;

/**
 * 用于处理客户端连接上来的报文处理
 *
 */
public class SocketServerHandle {
	/**
	 * 当前连接标识（由"11"开头的报文设置）
	 */
	public static String currentConnect = "";

	/**
	 * 根据连接上来的报文进行处理
	 *
	 * @param str
	 * @param ht
	 * @return
	 */
	public static String handler(String str, ServerHandlerThread ht) {
		// "11abc" stores "abc" as the tag. A bare "11" or "11" plus spaces fails checkStr and is
		// treated like any other message. Other messages print only when the tag starts with the
		// thread's name, e.g. tag "T1-x" with thread "T1".
		if (str.startsWith("11") && StringUtils.checkStr(str.substring(2))) {
			currentConnect = str.substring(2);
		} else if (StringUtils.checkStr(currentConnect) && currentConnect.startsWith(ht.getName())) {
			System.out.println(ht.getName() + " -- " + str);
		}
		return str;
	}

	public static void main(String[] args) {
		// Only triggers creation of the server instance through the holder.
		SocketServer.getInstance();
	}
}
