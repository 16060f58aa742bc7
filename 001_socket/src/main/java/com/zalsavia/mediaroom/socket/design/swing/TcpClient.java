/*
 * Socket client that passes connection events and received data to a JPTcpConsolePanel. It shows
 * outgoing data on that panel first, then hands it to the base class to send.
 */
package com.zalsavia.mediaroom.socket.design.swing;

import com.zalsavia.mediaroom.socket.common.socket.AbstractSocketClient;
import com.zalsavia.mediaroom.socket.design.JPTcpConsolePanel;

import java.util.Map;

public class TcpClient extends AbstractSocketClient{
	JPTcpConsolePanel tcpPanel;
	/**
	 * 班牌TCP工具
	 * @param args
	 */
	public static void main(String[] args) {
		new TcpClient("127.0.0.1", 6001, true,null);
	}

	public TcpClient(String ip,Integer port,Boolean isSplit,Object obj) {
		// The output is the shared TcpClientSocketOutput singleton, and every other base setting
		// besides ip, port, isSplit and obj is left null.
		super(ip, port, null,TcpClientSocketOutput.getInstance(), null,null,isSplit,null, null,null,null,obj,null);
	}
	@Override
	protected void beforeLoad(Object obj){
		// obj must be a Map whose "tcpPanel" entry is the panel used by every later callback.
		// tcpPanel stays null until this runs.
		@SuppressWarnings("unchecked")
		Map<String, Object> map=(Map<String, Object>) obj;
		tcpPanel=(JPTcpConsolePanel) map.get("tcpPanel");
	}
	@Override
	protected void connectFail(){
		tcpPanel.connectBreak();
	}
	@Override
	protected void afterClose(){
		tcpPanel.connectBreak();
	}
	@Override
	protected void receive(String str) {
		tcpPanel.echo(str);
	}
	@Override
	protected void receive(byte[] bytes) {
		tcpPanel.echo(bytes);
	}
	@Override
	protected void afterConnect() {
		tcpPanel.afterConnect();
	}
	@Override
	public Boolean send(String str) {
		tcpPanel.echoSend(str);
		return super.send(str);
	}
	@Override
	public Boolean send(byte[] bytes) {
		tcpPanel.echoSend(bytes);
		return super.send(bytes);
	}
}
