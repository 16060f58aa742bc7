/*
 * Tracks the platform connection state from log lines and reports only changes in it. The first
 * success, outbound or exception line sets the state. After that, a success line is shown only
 * while the state is down and an exception line only while it is up. Outbound lines containing
 * "5a4" are shown as other connections.
 */
package com.zalsavia.mediaroom.socket.design.log.match;

import com.zalsavia.mediaroom.socket.design.log.MatchBase;
import com.zalsavia.mediaroom.socket.design.log.deal.TypeError;

/**
 * 描述：核心与平台连接日志。
 */
public class MatConnectLog extends MatchBase {
	/**
	 * Stays null until the first connection line, then holds true for connected and false for
	 * failed.
	 */
	Boolean plState;
	public MatConnectLog(){
		this.setRuleName("连接");
		this.setRuleCode("ConnectLog");
		this.setTargetType(TypeError.CONNECT);
		plState = null;
	}
	
	@Override
	public String match(String str){
		if(plState == null){
			if(str.contains("[通信服务：连接成功]") || (str.contains("[核心 --> 平台]") && !str.contains("通信服务异常"))){
				return reportPl(true, str);
			}
			else if(str.contains("通信服务异常")){
				return reportPl(false, str);
			}
		}
		// The contains test comes first, so the null Boolean is never unboxed. While the state is
		// still null, any line that passes these contains tests has already returned above.
		if(str.contains("[通信服务：连接成功]") && plState == false){
			return reportPl(true, str);
		}else if(str.contains("通信服务异常") && plState){
			return reportPl(false, str);
		}else if(str.contains("[核心 --> 平台]")){
			if(str.contains("5a4")){
				return showStringDirect("[其他连接] - " + str);
			}
		}
		return null;
	}
	
	private String reportPl(Boolean state, String str){
		plState = state;
		return showStringDirect("[平台连接] - " + str);
	}
	
}
