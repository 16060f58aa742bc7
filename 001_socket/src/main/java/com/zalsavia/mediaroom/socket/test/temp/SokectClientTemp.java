/*
 * Connects to a fixed TCP address, sends a request string and collects the reply until the
 * three-byte end marker arrives or sixty seconds pass. It then strips a four-byte header and the
 * three-byte trailer and writes what remains to a timestamped PNG file. The static begin and end
 * fields time the run from main to the file write.
 */
package com.zalsavia.mediaroom.socket.test.temp;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

import com.zalsavia.mediaroom.util.IOUtils;

public class SokectClientTemp {
	
	public static long begin;
	
	public static long end;

	public static void main(String[] args) throws Exception {

		begin = System.currentTimeMillis();
		
		new SokectClientTemp("192.168.24.26", 9001);

	}

	protected SokectClientTemp(String ip, Integer port){
		String sType = "PCPX-1";
		Socket socket = getSocket(ip, port);
		try {
			receive_picture(socket, sType);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			IOUtils.closeSocket(socket);
		}
	}

	public Socket getSocket(String sIp, int iPort) {
		Socket socket = null;

		try {
			socket = new Socket();
			socket.setTcpNoDelay(true); // 取消 Nagle 算法
			socket.setReuseAddress(true);
			socket.setSoLinger(true, 5 * 1000);
			socket.setKeepAlive(true);

			try {
				// A failed connect is swallowed, so the socket comes back unconnected and
				// receive_picture does nothing.
				socket.connect(new InetSocketAddress(sIp, iPort), 5 * 1000);
			}catch(IOException e){
			}
		} catch (SocketException e1) {
		}
		return socket;
	}
	
	public void receive_picture(Socket socket, String sWriteStr) throws Exception {
		if(socket.isConnected()){
			// 获取输出流（向服务器端发送消息）  
			OutputStream out = socket.getOutputStream();
			
			out.write(sWriteStr.getBytes());
			
			InputStream in = socket.getInputStream() ;
			
			// 处理标志位超时，截取超时时间为60s
			long endMillis = System.currentTimeMillis() + 1000 * 60 * 1;


			ByteArrayOutputStream result = new ByteArrayOutputStream();
			String sEnd = "";
			// The deadline is checked only when no bytes are available, so a steady stream of data
			// keeps the loop reading past sixty seconds.
			while(true){ //当超过超时时间，直接结束循环
				long timeout = endMillis - System.currentTimeMillis();

				//当有返回流的情况，则直接判断标志位，获取数据。否则以超时时间为准，当没有可用返回的时候，判断超时时间情况。
				if ((in.available() != 0)) { // 有返回的情况
					int count = 0;

					// 需要解除的问题点，没有返回，返回0
					while (count == 0) {
						count = in.available();
					}
					System.out.println(count);
					byte[] b = new byte[count];
					int n = in.read(b); // 得到当前返回的流信息
					result.write(b, 0, n);

					// 获取后一个标志位：接在上次收到的末尾之后，因为标志位可能被拆在两次读取中，
					// 一次也可能不到3个字节。它留在数据里，由下面的去后缀去掉
					sEnd = sEnd + new String(b, Math.max(n - 3, 0), Math.min(n, 3));
					sEnd = sEnd.substring(Math.max(sEnd.length() - 3, 0));

					if ("&_:".equals(sEnd)) {
						break;
					}
				} else if(timeout <= 0){
					// 超时退出
					break;
				}
			}

			byte[] imgByte = result.toByteArray();
			// Seven is the four-byte prefix plus the three-byte suffix; fewer bytes would make the
			// copy arrays below negative-sized.
			if (imgByte.length < 7) {
				throw new IOException("截图数据不完整，收到 " + imgByte.length + " 字节");
			}

			// 删除前4位标志位
			byte[] deletePrefix = new byte[imgByte.length - 4];
			System.arraycopy(imgByte, 4, deletePrefix, 0, deletePrefix.length);

			// 删除后3位标志位
			byte[] deleteSuffix = new byte[deletePrefix.length - 3];
			System.arraycopy(deletePrefix, 0, deleteSuffix, 0, deleteSuffix.length);

			// 关闭输入输出流
			in.close();
			out.close();

			// 关闭连接
			socket.close();

			receiveFile(deleteSuffix);
		}

	}

 	protected void receiveFile(byte[] deleteSuffix) {
		System.out.println(deleteSuffix.length);
		String sImgName = System.currentTimeMillis() + ".png";
		FileOutputStream fos = null;
		try {
			// Write errors are only printed and not rethrown, so end is still recorded and
			// printed.
			fos = new FileOutputStream("E:\\" + sImgName);
			fos.write(deleteSuffix);
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		end = System.currentTimeMillis();
		System.out.println(end - begin);

	}

	
}
