/*
 * Shared output handler in which every override has an empty body. Each server-side and
 * client-side lifecycle notice or caught error listed here is dropped instead of getting
 * DefaultSocketOutput's handling. Any event not overridden here keeps the base behaviour. The
 * lazily loaded holder creates the single instance on the first getInstance call.
 */
package com.zalsavia.mediaroom.socket.design.swing;

import com.zalsavia.mediaroom.socket.common.socket.output.DefaultSocketOutput;

public class TcpClientSocketOutput extends DefaultSocketOutput{
	private static class TcpClientSocketOutputHolder {
        private static final TcpClientSocketOutput instance = new TcpClientSocketOutput();
    }

    public static TcpClientSocketOutput getInstance() {
        return TcpClientSocketOutputHolder.instance;
    }
	/**
	 * TcpClient, a client, is what passes this output, so the server creation, accept and close
	 * hooks below do nothing.
	 */
	@Override
	public void serverBeforeCreate(int port, String terminator) {
	}
	@Override
	public void serverAfterCreate(int port, String terminator) {
	}
	@Override
	public void serverBeforeClose(int port, String terminator) {
	}
	@Override
	public void serverAfterClose(int port, String terminator) {
	}
	@Override
	public void serverAccept(int port, String key) {
	}
	@Override
	public void serverInnerMsg(int port, String type, Object msg, boolean isShowDetail) {
	}
	/**
	 * Errors caught on the server side are swallowed here, with nothing printed or logged.
	 */
	@Override
	public void serverSocketCreateCaught(int port, Throwable e) {
	}
	@Override
	public void serverAcceptCaught(int port, Throwable e) {
	}
	@Override
	public void serverHandlerCloseCaught(String key, Throwable e) {
	}
	@Override
	public void serverHandlerSendCaught(String key, byte[] bytes,
			Throwable e) {
	}
	@Override
	public void serverReceiveCaught(int port, String key, Throwable e) {
	}
	@Override
	public void serverHandlerRunCaught(int port, String key, Throwable e) {
	}
	@Override
	public void serverFileTransferCaught(int port, String key, Throwable e) {
	}
	/**
	 * Client creation failures, close notices and reconnect notices produce no output here.
	 */
	@Override
	public void clientCreateCaught(String ip, int port, Throwable e) {
	}
	@Override
	public void clientBeforeClose(String ip, int port) {
	}
	@Override
	public void clientAfterClose(String ip, int port) {
	}
	@Override
	public void clientBreakReconnect(String ip, int port) {
	}
	@Override
	public void clientServerNoExistReconnect(String ip, int port) {
	}
	@Override
	public void clientCancelReconnect(String ip, int port) {
	}
	@Override
	public void clientInnerMsg(String ip, int port, String type, Object msg, boolean isShowDetail) {
	}
	@Override
	public void clientInputCaught(String ip, int port) {
	}
	@Override
	public void clientReceiveCaught(String ip, int port, Throwable e) {
	}
	@Override
	public void clientConnectCaught(String ip, int port, Throwable e) {
	}
	@Override
	public void clientSendCaught(String ip, int port, byte[] bytes, Throwable e) {
	}
	/**
	 * Keep-alive notices and keep-alive failures are ignored as well.
	 */
	@Override
	public void clientKeepAlive(String ip, int port) {
	}
	@Override
	public void clientKeepAliveCaught(String ip, int port, Throwable e) {
	}
	/**
	 * File transfer errors on the client side are dropped too, which ends the list of silenced
	 * events.
	 */
	@Override
	public void clientFileTransferCaught(String ip, int port, Throwable e) {
	}
	
}
