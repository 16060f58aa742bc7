/*
 * Connects a client to a remote host on port 6001. In afterConnect it sends one local zip with
 * sendNoPoint and a null second argument, as clientSendServerNoPoint in Test does locally.
 */
package com.zalsavia.mediaroom.socket.common.socket.big.example;

import com.zalsavia.mediaroom.socket.common.socket.big.AbstractFilesSocketClient;

import java.io.File;
import java.io.IOException;
import java.net.UnknownHostException;

public class TestClient {

	public static void main(String[] args) throws UnknownHostException, IOException, InterruptedException {
		
		//客户端
		new AbstractFilesSocketClient("192.168.100.215", 6001,false,true) {
			
			@Override
			public void afterConnect() {
				//客户端发送到服务端
				File file = new File("F:\\temp\\Android_cr.zip");
				fst.sendNoPoint(file,null);
			}
			
		};
	}

}
