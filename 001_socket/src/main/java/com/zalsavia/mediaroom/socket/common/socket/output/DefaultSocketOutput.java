/*
 * Default SocketOutputable that turns socket events into console text. Normal events go to
 * System.out and failures go to System.err, and several failure handlers also print the stack
 * trace. The server create and close hooks, clientCreateCaught, clientBeforeClose and
 * clientCancelReconnect do nothing, so CustomSocketOutput or another subclass can override single
 * methods.
 */
package com.zalsavia.mediaroom.socket.common.socket.output;

/**
 * 说明：Socket默认的输出类
 */
public class DefaultSocketOutput implements SocketOutputable{
	
	// ------------------------- 服务端 --------------------------//	
	
	@Override
	public void serverBeforeCreate(int port,String message) {
		
	}

	@Override
	public void serverAfterCreate(int port,String message) {
		
	}

	@Override
	public void serverBeforeClose(int port,String message) {
		
	}
	
	@Override
	public void serverAfterClose(int port,String message) {
		
	}
	
	@Override
	public void serverAccept(int port, String key) {
		System.out.println("服务端 "+port+" 新连接 "+key+" 成功");
	}
	
	@Override
	public void serverInnerMsg(int port, String key,
			Object info, boolean isThrow) {
		// isThrow is not read, and the message is printed to standard output in every case.
		System.out.println("服务端 "+port+" "+key+"： "+info);
	}
	
	@Override
	public void serverSocketCreateCaught(int port, Throwable t) {
		// Here and in serverAcceptCaught only the throwable's toString is printed, with no stack
		// trace.
		System.err.println("服务端 "+port+" 的创建失败 "+t.toString());
	}
	
	@Override
	public void serverAcceptCaught(int port,Throwable t) {
		System.err.println("服务端 "+port+" 的客户端接入异常 ："+t.toString());
	}
	
	@Override
	public void serverHandlerCloseCaught(String key, Throwable t) {
		System.err.println("服务 "+key+" 关闭异常 ："+t.toString());
		// From this handler through serverFileTransferCaught, the error line is followed by a full
		// stack trace.
		t.printStackTrace();
	}
	
	@Override
	public void serverHandlerSendCaught(String key, byte[] bytes, Throwable t) {
		// The payload is decoded with the platform default charset, so binary data shows as
		// unreadable text.
		System.err.println("服务 "+key+" 发送 "+new String(bytes)+" 异常 ："+t.toString());
		t.printStackTrace();
	}

	@Override
	public void serverReceiveCaught(int port, String key, Throwable t) {
		System.err.println("服务端 "+port+" 的客户端  "+key+" 接收消息处理异常： "+t.toString());
		t.printStackTrace();
	}
	
	@Override
	public void serverHandlerRunCaught(int port, String key, Throwable t) {
		System.err.println("服务端 "+port+" 的客户端  "+key+" 连接突然关闭："+t.toString());
		t.printStackTrace();
	}
	
	@Override
	public void serverFileTransferCaught(int port, String key, Throwable t) {
		System.err.println("服务端 "+port+" 的客户端  "+key+" 文件传输失败："+t.toString());
		t.printStackTrace();
	}

	// ------------------------- 客户端 --------------------------//	
	
	@Override
	public void clientCreateCaught(String ip,int port, Throwable t) {
	}
	
	@Override
	public void clientBeforeClose(String ip,int port) {
		
	}
	
	@Override
	public void clientAfterClose(String ip,int port) {
		System.out.println("连接 "+ip+":"+port+" 的客户端关闭后事件！");
	}

	
	@Override
	public void clientBreakReconnect(String ip,int port) {
		System.out.println("客户端连接的服务端 "+ip+":"+port+" 连接已断开，进行重连操作");
	}

	@Override
	public void clientServerNoExistReconnect(String ip,int port) {
		System.out.println("客户端连接的服务端 "+ip+":"+port+" 过期不存在，进行重连操作");
	}
	
	@Override
	public void clientCancelReconnect(String ip,int port) {
		
	}
	
	@Override
	public void clientInnerMsg(String ip,int port, String key,
			Object info, boolean isThrow) {
		// As on the server side, isThrow does not change the output.
		System.out.println("客户端连接的服务端 "+ip+":"+port+" "+key+"： "+info);
	}

	@Override
	public void clientInputCaught(String ip,int port) {
		// This event receives no throwable, so only the endpoint is shown.
		System.err.println("客户端连接的服务端 "+ip+":"+port+" 流末尾没有可用的字节（服务端关闭）");
	}
	
	@Override
	public void clientReceiveCaught(String ip,int port, Throwable t) {
		System.err.println("客户端所连接服务端 "+ip+":"+port+" 接收消息处理异常： "+t.toString());
		t.printStackTrace();
	}
	
	@Override
	public void clientConnectCaught(String ip,int port, Throwable t) {
		// The message omits the throwable text, but the stack trace that follows includes it.
		System.err.println("客户端所连接服务端 "+ip+":"+port+" 连接突然关闭（网络异常） ");
		t.printStackTrace();
	}
	
	@Override
	public void clientSendCaught(String ip,int port, byte[] bytes, Throwable t) {
		System.err.println("客户端所连接服务端 "+ip+":"+port+" 发送 "+new String(bytes)+" 异常 ："+t.toString());
		t.printStackTrace();
	}
	
	@Override
	public void clientKeepAlive(String ip,int port) {
		// Prints one line for each successful heartbeat callback.
		System.out.println("客户端连接的服务端 "+ip+":"+port+" 心跳成功！");
	}
	
	@Override
	public void clientKeepAliveCaught(String ip,int port, Throwable t) {
		// Neither this handler nor clientFileTransferCaught prints the throwable; only the
		// endpoint appears.
		System.err.println("客户端连接的服务端 "+ip+":"+port+" 连接失败！");
	}

	@Override
	public void clientFileTransferCaught(String ip, int port, Throwable t) {
		System.err.println("客户端连接的服务端 "+ip+":"+port+" 文件传输失败！");
	}

}
