/*
 * A test server on port 6001 that logs each message with the sender's key and name. It then sends
 * the text back through send, and then sends an empty string to that sender alone.
 */
package com.zalsavia.mediaroom.socket.test.server;

import com.zalsavia.mediaroom.socket.common.socket.AbstractSocketServer;
import com.zalsavia.mediaroom.socket.common.socket.ServerHandlerThread;

/**
 * 测试基本功能-服务端
 *
 * 1.普通连接
 * 2.调用编写类，编写业务代码，例如客户登陆，注册，聊天等
 * 3.重写表现层方法，例如：获取客户端在线信息，客户端退出信息等。
 */
public class ServerBaseTest extends AbstractSocketServer{

	/**
	 * Passes 100 as the packet size and null as the file block size, the same values
	 * ClientBaseTest uses.
	 */
	public ServerBaseTest(int port) {
		super(
				port,    // TODO 注意修改服务器端口号
                null,                 // 超时时间设置
                true,                 // 是否发送自定义标识符 true =是 false = 否
                "&_:",                // 自定义标识符
                "zzz",             // 未识别的碎片字符串，例如：-1000
                "GBK",                         // 字符集，例如：GBK、UTF-8
                100,                   // 分包大小
                null                            // 文件块大小
				
		);
    }

	@Override
    protected void receive(String str, ServerHandlerThread ht) {
		// TODO 编写服务端逻辑，接收客户端传递报文
		System.out.println(ht.getKey() + "-" + ht.getName() + " 接收：" + str); // 有消息发送时，打印收到的报文
		
		// 通过send（字符串类型）发送到客户端
		send(" 接收：" + str + "\n");
		
		 // 通过send（对应socket的对象，字符串类型）发送一对一通信信息
        send(ht, "");
	}

	@Override
    protected void afterAccept(ServerHandlerThread handlerThread, String key) {
		// Only delegates to the superclass. afterAccept and afterCloseClient are the places to add
		// handling for a newly accepted or closed client.
		super.afterAccept(handlerThread, key);
    }

	@Override
	protected void afterCloseClient(String key) {
		super.afterCloseClient(key);
	}
	
	public static void main(String[] args) {
		// 启动服务端SOCKET
		new ServerBaseTest(6001); // TODO 注意修改服务端端口号
	}
}
