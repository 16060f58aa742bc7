/*
 * Demo routines that each start a server and a client on port 6001 inside one process, and each
 * routine shows one transfer mode. The modes are sendDirect, sendNoPoint and sendPoint, in either
 * direction, plus a download request through getTargerFile. Every routine builds the server before
 * the client. The receiving side is set up either by a hook that fixes the exact output file or by
 * getFilePath returning a directory.
 */
package com.zalsavia.mediaroom.socket.common.socket.big.example;

import com.zalsavia.mediaroom.socket.common.socket.big.AbstractFilesSocketClient;
import com.zalsavia.mediaroom.socket.common.socket.big.AbstractFilesSocketServer;
import com.zalsavia.mediaroom.socket.common.socket.big.FilesSocketTask;

import java.io.File;
import java.io.IOException;

public class Test {
	
	/**
	 * 
	 * 说明：客户端发给服务端--->直接覆盖
	 * @throws IOException
	 * @throws InterruptedException
	 */
	public static void clientSendServerDirect() throws IOException, InterruptedException{
		
		//---文件传输--开始
		//服务端
		new AbstractFilesSocketServer(6001, true, false) {
			
			// The server is the receiver in this routine. beforeRun gives each task one fixed
			// output file, which is the setup this class pairs with sendDirect.
			@Override
			public void beforeRun(FilesSocketTask fst) {
				//设置传输后保存的文件位置
				fst.setTargerFile("D:\\receive\\127.0.0.1\\xx.zip");
			}

		};
		
		//客户端
		new AbstractFilesSocketClient("127.0.0.1", 6001) {
			
			@Override
			public void afterConnect() {
				//客户端发送到服务端
				File file = new File("F:\\temp\\Android_cr.zip");
				//直接发送
				fst.sendDirect(file);
			}
		};
		//---文件传输--结束
	}

	/**
	 * 
	 * 说明：客户端发给服务端--->不指定文件位置
	 * @throws IOException
	 * @throws InterruptedException
	 */
	public static void clientSendServerNoPoint() throws IOException, InterruptedException{
		//---文件传输--开始
		//服务端
		new AbstractFilesSocketServer(6001) {
			
			// No fixed target file here: the receiving server only supplies a directory, and this
			// pairs with sendNoPoint on the client.
			@Override
			public String getFilePath() {
				//设置传输后保存的文件目录
				return "D:\\receive\\127.0.0.1";
			}

		};
		
		//客户端
		new AbstractFilesSocketClient("127.0.0.1", 6001,false,true) {
			
			@Override
			public void afterConnect() {
				//客户端发送到服务端
				File file = new File("F:\\temp\\Android_cr.zip");
				// Passes null as the second argument, while clientSendServerPoint passes a
				// directory in the same position.
				fst.sendNoPoint(file,null);
			}
		};
		//---文件传输--结束
	}
	
	/**
	 * 
	 * 说明：客户端发给服务端--->断点发送
	 * @throws IOException
	 * @throws InterruptedException
	 */
	public static void clientSendServerPoint() throws IOException, InterruptedException{
		//---文件传输--开始
		//服务端
		new AbstractFilesSocketServer(6001) {
			
		};
		
		//客户端
		new AbstractFilesSocketClient("127.0.0.1", 6001) {
			
			@Override
			public void afterConnect() {
				//客户端发送到服务端
				File file = new File("F:\\Soft\\Soft_develop\\idea\\ideaIU-2017.1.5.exe");
				// The destination directory travels with the call here, and the server above
				// overrides no hook at all.
				fst.sendPoint(file,"D:\\receive\\127.0.0.1");
			}
		};
		//---文件传输--结束
	}
	
	
	/**
	 * 
	 * 说明：服务端发给客户端--->直接覆盖
	 * @throws IOException
	 * @throws InterruptedException
	 */
	public static void serverSendClientDirect() throws IOException, InterruptedException{
		
		//---文件传输--开始
		//服务端
		new AbstractFilesSocketServer(6001) {
			
			/**
			 * 说明：	连接之后的处理函数
			 */
			@Override
			public void afterAccept(FilesSocketTask fst) {
				// From this routine on the roles flip: the server sends once a client is accepted,
				// and the client sets the output file.
				File file = new File("F:\\temp\\Android_cr.zip");
				//直接发送
				fst.sendDirect(file);
			}
		};
		
		//客户端
		new AbstractFilesSocketClient("127.0.0.1", 6001, true, false) {
			
			/**
			 * 说明：	运行之前处理函数
			 */
			@Override
			public void beforeRun() {
				//设置传输后保存的文件位置
				fst.setTargerFile("D:\\receive\\127.0.0.1\\xx.zip");
			}

		};
		//---文件传输--结束
	}
	
	/**
	 * 
	 * 说明：服务端发给客户端--->不指定文件位置
	 * @throws IOException
	 * @throws InterruptedException
	 */
	private static void serverSendClient() throws IOException, InterruptedException{
		//---文件传输--开始
		//服务端
		new AbstractFilesSocketServer(6001) {
			
			/**
			 * 说明：	连接之后的处理函数
			 */
			@Override
			public void afterAccept(FilesSocketTask fst) {
				File file = new File("F:\\temp\\Android_cr.zip");
				// An empty string is the second argument here, and the client below supplies its
				// directory through getFilePath.
				fst.sendNoPoint(file,"");
			}
			
		};
		
		//客户端
		new AbstractFilesSocketClient("127.0.0.1", 6001) {
			/**
			 * 说明：	获取目标文件路径地址
			 */
			@Override
			public String getFilePath() {
				return "D:\\receive\\127.0.0.1";
			}
			
		};
		//---文件传输--结束
	}
	
	/**
	 * 
	 * 说明：服务端发给客户端--->断点发送
	 * @throws IOException
	 * @throws InterruptedException
	 */
	private static void serverSendClientPoint() throws IOException, InterruptedException{
		//---文件传输--开始
		//服务端
		new AbstractFilesSocketServer(6001) {
			
			/**
			 * 说明：	连接之后的处理函数
			 */
			@Override
			public void afterAccept(FilesSocketTask fst) {
				File file = new File("F:\\Soft\\Soft_develop\\idea\\ideaIU-2017.1.5.exe");
				// The server makes a resume-capable send with the directory given in the call, so
				// the client below overrides nothing.
				fst.sendPoint(file, "D:\\receive\\127.0.0.1");
			}
			
		};
		
		//客户端
		new AbstractFilesSocketClient("127.0.0.1", 6001) {
			
		};
		//---文件传输--结束
	}
	
	/**
	 * 
	 * 说明：客户端下载东西
	 * @throws IOException
	 * @throws InterruptedException
	 */
	private static void clientDownload() throws IOException, InterruptedException{
		//---文件传输--开始
		//服务端
		new AbstractFilesSocketServer(6001) {
		};
		
		//客户端
		new AbstractFilesSocketClient("127.0.0.1", 6001,true,false) {
			
			/**
			 * 说明：	运行之前处理函数
			 */
			@Override
			public void beforeRun() {
				// The download is started from beforeRun with two paths, and the server in this
				// routine overrides nothing.
				fst.getTargerFile("F:\\opt","D:\\receive\\127.0.0.1\\xx.zip");
			}
		};
		//---文件传输--结束
	}
	
}
