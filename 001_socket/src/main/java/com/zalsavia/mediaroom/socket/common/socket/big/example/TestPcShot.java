/*
 * Client that connects to port 9001, sends a short identifying byte string and saves what the
 * server sends as a png file. Its constructor installs FilesSocketTaskTest. That task's receive
 * loop writes bytes at a resume offset and strips a start and an end marker. When an MD5 is known,
 * it writes to a temporary file that is renamed only if the digest matches.
 */
package com.zalsavia.mediaroom.socket.common.socket.big.example;

import com.zalsavia.mediaroom.socket.common.socket.big.AbstractFilesSocketClient;
import com.zalsavia.mediaroom.socket.common.socket.big.FilesSocketInterface;
import com.zalsavia.mediaroom.socket.common.socket.big.FilesSocketTask;
import com.zalsavia.mediaroom.util.IOUtils;
import com.zalsavia.mediaroom.util.MD5Util;
import com.zalsavia.mediaroom.util.ParseUtils;
import com.zalsavia.mediaroom.util.StringUtils;
import com.zalsavia.mediaroom.util.WebToolUtils;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UTFDataFormatException;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * 说明：PC端截屏
 */
public class TestPcShot extends AbstractFilesSocketClient {

	public static void main(String[] args) throws UnknownHostException, IOException, InterruptedException {
		//客户端
		new TestPcShot("192.168.100.215", 9001,true,false) {
			
			@Override
			public void afterConnect() {
				//客户端发送到服务端,发送TV标识
				fst.sendBytes("PCPX-1".getBytes());
			}
			
			@Override
			public void beforeRun() {
				//设置传输后保存的文件位置
				fst.setTargerFile("D:\\receive\\127.0.0.1\\xx.png");
			}
			
			@Override
			public void info(String info) {
				System.out.println("客户端 - "+info);
			}
			
			@Override
			public void error(String error) {
				System.err.println("客户端 - "+error);
			}
			
			@Override
			public void afterReceive(String ip) {
				System.out.println("=====================");
			}
		};
	
	}
	
	/**
	 * 重构构造函数
	 * @param serverName
	 * @param port
	 * @param inRead
	 * @param utf
	 * @throws UnknownHostException
	 * @throws IOException
	 * @throws InterruptedException
	 */
	public TestPcShot(String serverName, Integer port,Boolean inRead,Boolean utf) throws UnknownHostException,
			IOException, InterruptedException {
		// The parent gets null as its third argument, and this constructor then builds the task
		// itself, passing this object as both the Socket and the FilesSocketInterface.
		super(serverName, port,null);
		//连接成功
		System.out.println("Cliect[port:" + this.getLocalPort() + "] 成功连接服务端");
		//创建Task,开启线程
		fst = new FilesSocketTaskTest(this, WebToolUtils.getLocalIP(), this,inRead,utf);
		// 前置处理
		beforeRun();		
		// beforeRun sets the target file before the receive thread starts, and afterConnect sends
		// the identifier only after that thread has been started.
		new Thread(fst).start();
		// 连接之后的处理
		afterConnect();
	}


	/**
	 * 说明：自定义接收处理的文件传输任务
	 */
	class FilesSocketTaskTest extends FilesSocketTask {
		
		/**
		 * 创建一个新的实例 FilesSocketTaskTest.
		 * @param socket
		 * @param ip
		 * @param fs
		 * @param inRead
		 * @param utf
		 */
		public FilesSocketTaskTest(Socket socket, String ip, FilesSocketInterface fs,Boolean inRead,Boolean utf) {
			super(socket, ip, fs,inRead,utf);
		}

		@Override
		protected void filteReceive() {
			if (this.inRun) {
				RandomAccessFile rantmpfile = null;
				try {
					while (this.inRun) {
						// 接收当前连接的客户端数据
						dis = new DataInputStream(socket.getInputStream());
						// In text mode each pass reads one UTF string into receive and skips the
						// file branch.
						if(this.isReadUTF){//如果为文本
							this.receive(dis.readUTF());
							continue;
						}

						int length = 0;
						byte b[] = new byte[1024 * 100];
						File file = new File(this.getFilePath());
						File tempFile = new File(this.filePath + this.pathChar + this.md5String+"_"+this.fileName);
						
						//知道MD5码则用临时文件，否则直接写入
						File midFile = null;
						// With a known MD5, data goes first to md5_fileName inside filePath;
						// otherwise it goes straight to the target file.
						if(StringUtils.checkStr(md5String)){
							if (!isPlainName(this.md5String) || !isPlainName(this.fileName)) {
								throw new IOException("文件名无效：" + this.md5String + "_" + this.fileName);
							}
							midFile = tempFile;
						}else{
							midFile = file;
						}
						rantmpfile = new RandomAccessFile(midFile,"rw");// 断点
					
						fs.info("开始接收点：" + this.skipL);
						long lengthL = this.skipL;// 设置断点接收
						rantmpfile.seek(this.skipL);// 设置断点
						boolean flag = true;
						while (flag
								&& ((length = dis.read(b, 0, b.length)) != -1)) {
							if (this.fileLength != 0) {// fileLength不为0，计算进度
								lengthL = lengthL + length;
								// Percent of the whole file: with skipL 0 and fileLength 1000, 250
								// bytes give 25.
								this.status = lengthL * 100 / this.fileLength;
							}
							// 以开始标记开头则跳过前4个字节
							int start = 0;
							String str = ParseUtils.bytesToHexStringNoSpace(b, length);
							// Eight hex digits are four bytes, so a chunk that starts with the
							// marker drops those four bytes.
							if (str.startsWith("2e666666")) {
								start = 4;
							}
							rantmpfile.write(b, start, length - start);
							// 已写入内容以结束标记（16进制格式）结尾则去掉最后3个字节并结束接收；
							// 标记可能被拆在两次读取中，所以看文件里写到的末尾，而不是这一次读到的
							long end = rantmpfile.getFilePointer() - 3;
							byte[] last = new byte[3];
							// Only bytes written since skipL are inspected: skipL 100 with the
							// pointer at 102 gives end 99, so nothing is read. readFully leaves
							// the pointer at the file end again, so the next write appends.
							if (end >= this.skipL) {
								rantmpfile.seek(end);
								rantmpfile.readFully(last);
							}
							if ("265f3a".equals(ParseUtils.bytesToHexStringNoSpace(last, 3))) {
								rantmpfile.setLength(end);
								flag = false;
							}
						}
						IOUtils.close(rantmpfile);
						
						fs.info("文件接收："+midFile.getAbsolutePath()+"，长度："+midFile.length());
						//如果知道MD5码，判断完整性
						if(StringUtils.checkStr(md5String)){
							String midString = MD5Util.getFileMD5String(midFile);
							if(md5String.equals(midString)){//传过来的是md5码
								fs.info("文件接收完成，MD5码："+midString);
								// On a match the temp file takes the target name; on a mismatch it
								// stays under its temp name.
								midFile.renameTo(file);//将临时文件改名
							}else{
								fs.info("文件接收有误（可能传过来值有误）："+md5String+"-"+midString);
							}
						}
						close();
					}
				} catch (UTFDataFormatException e) {// 文本读取报错
					fs.error("UTF 读取数据异常，断开连接！");
				} catch (Exception e) {
					fs.error("连接断开："+e.toString());
				} finally {
					IOUtils.close(rantmpfile);
					// Every exit from the try, normal or by exception, closes the file and the
					// task and calls afterReceive.
					this.close();
					fs.afterReceive(ip);
				}
			}
		}

		private boolean isPlainName(String name) {
			// null is accepted, while any slash, backslash, NUL or the exact name .. is rejected;
			// for example a.zip passes and ../a.zip does not.
			return name == null || (name.indexOf('/') < 0 && name.indexOf('\\') < 0
					&& !"..".equals(name) && name.indexOf('\0') < 0);
		}
		

	}


}
