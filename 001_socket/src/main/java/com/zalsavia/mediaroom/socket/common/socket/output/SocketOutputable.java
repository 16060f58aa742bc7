package com.zalsavia.mediaroom.socket.common.socket.output;

/**
 * 说明：Socket输出接口
 */
public interface SocketOutputable {
	
	// ------------------------- 服务端 --------------------------//
	
	/**
	 * 描述：新连接 [key] 成功
	 * @param port
	 * @param key
	 */
	void serverAccept(int port, String key);
	
	/**
	 * 描述：服务端的客户端接入异常
	 * @param port
	 * @param t
	 */
	void serverAcceptCaught(int port, Throwable t);
	
	/**
	 * 描述：服务创建前处理
	 * @param port
	 * @param message
	 */
	void serverBeforeCreate(int port,String message);
	
	/**
	 * 描述：服务创建后处理
	 * @param port
	 * @param message
	 */
	void serverAfterCreate(int port,String message);
	
	/**
	 * 描述：服务关闭前处理
	 * @param port
	 * @param message
	 */
	void serverBeforeClose(int port,String message);
	
	
	/**
	 * 描述：服务关闭后处理
	 * @param port
	 * @param message
	 */
	void serverAfterClose(int port,String message);
	
	/**
	 * 描述：内部错误或者重要信息
	 * @param port
	 * @param key
	 * @param info 错误信息
	 * @param isThrow 是否抛出
	 */
	void serverInnerMsg(int port, String key,Object info,boolean isThrow);
	
	/**
	 * 描述：服务创建失败
	 * @param port
	 * @param t
	 */
	void serverSocketCreateCaught(int port, Throwable t);
	
	/**
	 * 描述：服务关闭异常
	 * @param key
	 * @param t
	 */
	void serverHandlerCloseCaught(String key, Throwable t);
	
	/**
	 * 描述：服务发送异常
	 * @param key
	 * @param bytes
	 * @param t
	 */
	void serverHandlerSendCaught(String key, byte[] bytes, Throwable t);
	
	/**
	 * 描述：服务接收消息处理异常
	 * @param port
	 * @param key
	 * @param t
	 */
	void serverReceiveCaught(int port, String key, Throwable t);
	
	/**
	 * 描述：服务连接突然关闭
	 * @param port
	 * @param key
	 * @param t
	 */
	void serverHandlerRunCaught(int port, String key, Throwable t);
	
	/**
	 * 描述：文件传输失败：
	 * @param port
	 * @param key
	 * @param t
	 */
	void serverFileTransferCaught(int port, String key, Throwable t);
	
	
	// ------------------------- 客户端 --------------------------//
	
	 /**
	 * 描述：	创建异常
	 * @param ip
	 * @param port
	 * @param t
	 */
	 void clientCreateCaught(String ip, int port,Throwable t);
	
	
	/**
	 * 描述：关闭前处理
	 * @param ip
	 * @param port
	 */
	 void clientBeforeClose(String ip, int port);
	
	/**
	 * 描述：关闭后处理
	 * @param ip
	 * @param port
	 */
	 void clientAfterClose(String ip, int port);
	
	/**
	 * 描述：	连接重连
	 * @param ip
	 * @param port
	 */
	 void clientBreakReconnect(String ip, int port);
	
	/**
	 * 描述：	服务不存在，重连
	 * @param ip
	 * @param port
	 */
	 void clientServerNoExistReconnect(String ip, int port);
	
	/**
	 * 描述：	取消重连
	 * @param ip
	 * @param port
	 */
	 void clientCancelReconnect(String ip, int port);
	
	/**
	 * 描述：	行内重要错误或信息
	 * @param ip
	 * @param port
	 * @param key
	 * @param info
	 * @param isThrow
	 */
	 void clientInnerMsg(String ip, int port, String key,Object info,boolean isThrow);
	
	/**
	 * 描述：	流末尾没有可用的字节
	 * @param ip
	 * @param port
	 */
	 void clientInputCaught(String ip, int port);
	
	/**
	 * 描述：	接收消息处理异常
	 * @param ip
	 * @param port
	 * @param t
	 */
	 void clientReceiveCaught(String ip, int port, Throwable t);
	
	/**
	 * 描述：	连接突然关闭（网络异常）
	 * @param ip
	 * @param port
	 * @param t
	 */
	 void clientConnectCaught(String ip, int port, Throwable t);
	
	/**
	 * 描述：	发送异常
	 * @param ip
	 * @param port
	 * @param bytes
	 * @param t
	 */
	 void clientSendCaught(String ip, int port,byte[] bytes, Throwable t);

	/**
	 * 描述：	心跳
	 * @param ip
	 * @param port
	 */
	 void clientKeepAlive(String ip,int port);
	
	/**
	 * 描述：	心跳异常
	 * @param ip
	 * @param port
	 * @param t
	 */
	 void clientKeepAliveCaught(String ip,int port,Throwable t);

	/**
	 * 描述：	文件传输异常
	 * @param ip
	 * @param port
	 * @param t
	 */
	 void clientFileTransferCaught(String ip,int port,Throwable t);
}
