/*
 * Runs a server on port 6001 that sends one fixed local .exe file with sendDirect inside
 * afterAccept, so the transfer starts as soon as a connection is accepted.
 */
package com.zalsavia.mediaroom.socket.common.socket.big.example;

import com.zalsavia.mediaroom.socket.common.socket.big.AbstractFilesSocketServer;
import com.zalsavia.mediaroom.socket.common.socket.big.FilesSocketTask;

import java.io.File;
import java.io.IOException;

public class TestServer{

	public static void main(String[] args) throws IOException {
		//服务端
		new AbstractFilesSocketServer(6001) {
			
			/**
			 * 说明：	连接之后的处理函数
			 */
			@Override
			public void afterAccept(FilesSocketTask fst) {
				File file = new File("F:\\Soft\\Soft_develop\\MyEclipse\\myeclipse-2015-stable-2.0-offline-installer-windows.exe");
				fst.sendDirect(file);
			}

		};
		

	}

}
