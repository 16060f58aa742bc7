/*
 * The same file-test client as ClientFileTest, but registered under the name zyx, sending
 * test.png, and reacting only to codes 000 to 333. Received files go under targetPath, under a
 * name chosen by StringUtils.checkStr on their params.
 */
package com.zalsavia.mediaroom.socket.test.server;

import com.zalsavia.mediaroom.socket.common.socket.AbstractSocketClient;
import com.zalsavia.mediaroom.util.StringUtils;

import java.io.File;

/**
 * 测试文件发送-客户端
 * 1.文件发送的方法
 */
public class ClientFileTest2 extends AbstractSocketClient{

	/**
	 * These instance initializers run after super(...) returns, so none of them is set during the
	 * superclass constructor.
	 */
	String path = "F:\\Documents\\MyEclipse\\Sunm\\mediaroom-socket\\src\\main\\java\\com\\sunmnet\\mediaroom\\socket\\test\\server";
	String separator = System.getProperty("file.separator");
	String srcPath = path + separator + "from" ;
	String targetPath = path + separator + "to" ;
	File srcFile = new File(srcPath + separator +"test.png");
	
	protected ClientFileTest2(Integer port) {
		super(
				"127.0.0.1",  // TODO 注意修改服务器地址（单机就不用修改）
				port,    // TODO 注意修改服务器端口号
				"zyx",        // TODO 注意修改客户端名称
				null,                 // 超时时间设置
				false,                 // 是否开启心跳连接
				5000,         // 心跳间隔
				true,                // 是否发送自定义标识符 true =是 false = 否
				"&_:",               // 自定义标识符
				"zzz",             // 未识别的碎片字符串，例如：-1000
				"GBK",                         // 字符集，例如：GBK、UTF-8
				2048000,                   // 分包大小
				null,
				1024000				// 文件块大小
           );
    }
	
	@Override
    protected void receive(String str) {
		// TODO 编写客户端逻辑，接收服务端传递报文
		System.out.println("接收：" + str); // 有消息发送时，打印收到的报文

		// 传输文件到指定的目录
		if ("000".equals(str)) {
    		File targetFile = new File(targetPath + separator +"Server_transmit.png");
    		
    		// zyx is also the client name this class passes to its constructor, so the first
    		// argument matches the sender's own name.
    		sendFile("zyx", srcFile, true, null, targetFile.getAbsolutePath());
    	}

		// 直接传输文件
		else if ("111".equals(str)) {
			sendFile(srcFile, true, null, null);
    	}

		// 传输文件对象和自定义参数
		else if ("222".equals(str)) {
			sendFile(srcFile, true, "传参数方式发送", null);
        }

		// 预先判断客户端传递的文件是否存在，如果存在先删除在写入
		else if ("333".equals(str)) {
    		File targetFile = new File(targetPath + separator +"Server_address.png");
    		
    		// When the target exists, it is deleted and the thread calling receive sleeps 3000 ms
    		// before the file is sent.
    		if (targetFile.exists()) {
    			System.out.println(targetFile.getAbsolutePath() + " 文件已存在，准备删除文件，等待3秒钟重新写入文件。");
    			targetFile.delete();
    			try {
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
    		} else {
    			System.out.println(targetFile.getAbsolutePath() + " 准备写入文件。");
    		}
    		
    		sendFile(srcFile, true, null, targetFile.getAbsolutePath());
    	}
    }

	@Override
    protected void receiveFile(byte[] bytes, String params) {
		System.out.println("客户端文件接收，参数：" + params);
		
		String fileName = "Client_param_true.png";
		// Params that StringUtils.checkStr rejects save the file as Client_param_null.png instead
		// of Client_param_true.png.
		if (!StringUtils.checkStr(params)) {
			fileName =  "Client_param_null.png";
		}
		
		// 指定目录接收文件
		saveFile(targetPath + separator + fileName, bytes);
    }
	
    @Override
    protected void afterConnect() {
    }
    
    @SuppressWarnings("static-access")
    public static void main(String[] args) {
        // 启动客户端SOCKET
        new  ClientFileTest2(6001); // TODO 注意修改客户端端口号
    }
}
