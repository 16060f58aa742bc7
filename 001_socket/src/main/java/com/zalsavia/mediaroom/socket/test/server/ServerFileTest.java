/*
 * A test server on port 6001 that answers fixed text codes by sending test.png. Code 000 uses the
 * plain sendFile, codes 111 to 333 go only to the client named bugua when getHtByName finds it,
 * and 444 goes back to the sender. Files from clients are saved under targetPath, under a name
 * chosen by StringUtils.checkStr.
 */
package com.zalsavia.mediaroom.socket.test.server;

import com.zalsavia.mediaroom.socket.common.socket.AbstractSocketServer;
import com.zalsavia.mediaroom.socket.common.socket.ServerHandlerThread;
import com.zalsavia.mediaroom.util.StringUtils;

import java.io.File;
import java.io.IOException;

/**
 * 测试文件发送-服务端
 * 1.文件发送的方法
 */
public class ServerFileTest extends AbstractSocketServer{

	/**
	 * Assigned only after the super(...) call returns, like every instance initializer.
	 */
	String path = "F:\\Documents\\MyEclipse\\Sunm\\mediaroom-socket\\src\\main\\java\\com\\sunmnet\\mediaroom\\socket\\test\\server";
	String separator = System.getProperty("file.separator");
	String srcPath = path + separator + "from" ;
	String targetPath = path + separator + "to" ;
	File srcFile = new File(srcPath + separator +"test.png");

	public ServerFileTest(int port) {
		// The packet size 204800000 is 200 times the file block size of 1024000.
		super(
				port,    // TODO 注意修改服务器端口号
				null,                 // 超时时间设置
				true,                 // 是否发送自定义标识符 true =是 false = 否
				"&_:",                // 自定义标识符
				"zzz",             // 未识别的碎片字符串，例如：-1000
				"GBK",                         // 字符集，例如：GBK、UTF-8
				204800000,                   // 分包大小
				1024000				// 文件块大小
		);
	}

	@Override
	protected void receive(String str, ServerHandlerThread ht) {
		// 直接传输文件
		if ("000".equals(str)) {
			sendFile(srcFile, true, null, null);
		}

		// 对客户端发送一对一文件
		else if ("111".equals(str)) {
			// bugua is the name ClientFileTest registers with. If no handler by that name is
			// found, checkObj fails and nothing is sent.
			ServerHandlerThread hThread = getHtByName("bugua");
    		if (StringUtils.checkObj(hThread)) {
    			sendFile(hThread, srcFile, true, null, null);
    		}
    	}

		// 对客户端发送一对一文件，传递参数
		else if ("222".equals(str)) {
			ServerHandlerThread hThread = getHtByName("bugua");
    		if (StringUtils.checkObj(hThread)) {
    			sendFile(hThread, srcFile, true, "传参数方式发送", null);
    		}
		}

		// 预先判断客户端传递的文件是否存在，如果存在先删除在写入
		else if ("333".equals(str)) {
			File targetFile = new File(targetPath + separator +"Client_address.png");

			// This step runs before the lookup of bugua, so the old file is deleted and the 3000
			// ms wait happens even when no such client is connected.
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

			ServerHandlerThread hThread = getHtByName("bugua");
    		if (StringUtils.checkObj(hThread)) {
    			sendFile(hThread, srcFile, true, null, targetFile.getAbsolutePath());
    		}
		}
		else if ("444".equals(str)) {
        	// Passes null where the other branches pass true, and replies on ht, the handler of
        	// the client that sent 444.
        	sendFile(ht, srcFile, null, null, null);
        }
	}

	/**
	 * 接收客户端回传文件对象。
	 * @param bytes     文件内容。
	 * @param params    非必须参数。客户端传递的参数。
	 */
	@Override
	protected void receiveFile(byte[] bytes, String params, ServerHandlerThread ht) {
		System.out.println(ht.getKey() + "-" + ht.getName() + " 文件接收，参数：" + params);

		String fileName = "Server_param_true.png";
		// Params that fail StringUtils.checkStr save the file as run.log instead of
		// Server_param_true.png.
		if (!StringUtils.checkStr(params)) {
			fileName =  "run.log";
		}

		// 指定目录接收文件
		saveFile(targetPath + separator + fileName, bytes);
	}

	@SuppressWarnings("static-access")
	public static void main(String[] args) throws IOException {

		// 启动服务端SOCKET
		new ServerFileTest(6001); // TODO 注意修改服务端端口号
	}
}
