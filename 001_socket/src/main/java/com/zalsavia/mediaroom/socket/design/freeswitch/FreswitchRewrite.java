/*
 * Forwards text lines to a console panel supplied through setMcp. loadConfig copies each line of a
 * reader to that console in order.
 */
package com.zalsavia.mediaroom.socket.design.freeswitch;

import com.zalsavia.mediaroom.socket.design.swing.MyConsolePanel;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * <p>FreswitchRewrite
 */
public class FreswitchRewrite {

	/**
	 * Stays null until setMcp is called, so println and loadConfig need it set first.
	 */
	MyConsolePanel mcp;
	
	/**
	 * 加载配置文件
	 */
	public void loadConfig(BufferedReader br) throws IOException {
		String str = null;
		// Reads to the end of the stream without closing the reader, so the caller keeps
		// ownership. Empty lines are passed on as empty messages.
		while((str = br.readLine()) != null) {
			// 打印日志
			println(str);
		}
	}
	
	/**
	 * 打印日志
	 */
	public void println(String msg) {
		mcp.printlnConsole(msg);
	}

	public MyConsolePanel getMcp() {
		return mcp;
	}

	public void setMcp(MyConsolePanel mcp) {
		this.mcp = mcp;
	}
	
}
