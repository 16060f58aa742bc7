/*
 * Runs a TCP client connection. The constructor checks the address and port, applies the settings
 * and makes the first connection attempt. If reconnect is on, it then starts a thread that keeps
 * retrying or probing the server. Each successful connection starts a receive thread and creates a
 * send helper. The flag field is the shared connected state that send, the reconnect loop and
 * close all rely on. filter consumes server control messages (terminator, encoding change, file
 * transfer) and returns true only for ordinary messages.
 */
package com.zalsavia.mediaroom.socket.common.socket;

import com.zalsavia.mediaroom.socket.common.CustomerException;
import com.zalsavia.mediaroom.socket.common.SocketParams;
import com.zalsavia.mediaroom.socket.common.socket.output.SocketOutputable;
import com.zalsavia.mediaroom.util.IOUtils;
import com.zalsavia.mediaroom.util.RegExpValidatorUtils;
import com.zalsavia.mediaroom.util.StringUtils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Date;

public abstract class AbstractSocketClient extends AbstractSocketClientInterface
{
	/**
	 * This holds the thread running the current ClientReceive. Each create replaces it, and close
	 * interrupts it and sets it to null.
	 */
	Thread clientThread = null;
	/** 客户端接收处理实例 **/
	private ClientReceive receiveClient;
	/** 客户端发送实例 **/
	private ClientSend sendClient;
	/** 客户端socket实例 **/
	private Socket socket;

	/**
	 * 客户端连接ServerSocket
	 * 
	 * @param port 端口
	 */
	protected AbstractSocketClient(Integer port)
	{
		// The client connects to the loopback address. Every other option is null, so the setters
		// keep their defaults.
		this("127.0.0.1", port, null, null, null, null, null, null, null, null, null, null, null);
	}

	/**
	 * 客户端连接ServerSocket
	 * 
	 * @param ip   服务器IP
	 * @param port 端口
	 */
	protected AbstractSocketClient(String ip, Integer port)
	{
		this(ip, port, null, null, null, null, null, null, null, null, null, null, null);
	}

	/**
	 * 客户端连接ServerSocket
	 * 
	 * @param ip            服务器IP
	 * @param port          端口
	 * @param reconnect     是否规定时间重连
	 * @param name          客户端名字
	 * @param sopt          输出接口
	 * @param reconnectTime 自动重连时间（毫秒）
	 * @param splitFlag     true：拆分提示（换行）消息， false：不拆分提示消息
	 */
	protected AbstractSocketClient(String ip, Integer port, Boolean reconnect, String name, SocketOutputable sopt, Integer reconnectTime,
			Boolean splitFlag)
	{
		// This signature takes reconnect before name, and the call reorders the arguments to match
		// the full constructor.
		this(ip, port, name, sopt, reconnect, reconnectTime, splitFlag, null, null, null, null, null, null);
	}

	/**
	 * 客户端连接ServerSocket
	 * 
	 * @param ip            服务器IP
	 * @param port          端口
	 * @param name          客户端名字
	 * @param sopt          输出接口
	 * @param reconnect     是否规定时间重连
	 * @param reconnectTime 自动重连时间（毫秒）
	 * @param splitFlag     true：拆分提示（换行）消息， false：不拆分提示消息
	 * @param splitString   消息分隔符
	 * @param terminator    消息结束符
	 * @param encode        编码格式
	 * @param cacheSize     保护区大小
	 * @param preInitObj    预处理对象
	 * @param bytesLength   数据大小
	 */
	protected AbstractSocketClient(String ip, int port, String name, SocketOutputable sopt, Boolean reconnect, Integer reconnectTime, Boolean splitFlag,
			String splitString, String terminator, String encode, Integer cacheSize, Object preInitObj, Integer bytesLength)
	{
		// The output sink is set first so that address and port errors are reported through the
		// caller's sink.
		setSopt(sopt);
		// 判断IP地址正确性
		if (!RegExpValidatorUtils.isIP(ip))
		{
			this.sopt
					.clientCreateCaught(ip, port, new CustomerException("SocketClient-ip[" + ip + "]有误！！！"));
			// After a failed check the client stays unconfigured: flag is false, there is no
			// socket and no reconnect thread is started.
			return;
		}
		// 判断端口正确性
		if (!RegExpValidatorUtils.isPort((port + "")))
		{
			this.sopt
					.clientCreateCaught(ip, port, new CustomerException("SocketClient-端口[" + port + "]有误！！！"));
			return;
		}
		setIp(ip);
		setPort(port);
		setName(name);
		setReconnect(reconnect);
		setReconnectTime(reconnectTime);
		setSplitFlag(splitFlag);
		setSplitString(splitString);
		setTerminator(terminator);
		setEncode(encode);
		setCacheSize(cacheSize);
		// beforeLoad runs only when checkObj accepts preInitObj, and it runs before the first
		// connection attempt.
		if (StringUtils.checkObj(preInitObj))
		{
			beforeLoad(preInitObj);
		}
		setBytesSize(bytesLength);
		// 创建客户端连接
		create();
		// The reconnect thread starts even when the first create failed, so it keeps retrying.
		if (this.reconnect)
		{
			final AbstractSocketClient client = this;
			this.reconnetThread = new Thread(ip + "-" + port + " 客户端重连线程")
			{
				@Override
				public void run()
				{
					reconnect(client);
				}
			};
			this.reconnetThread.start();
		}
	}

	/**
	 * 获取客户端socket
	 * 
	 * @return
	 */
	protected Socket getSocket()
	{
		return socket;
	}

	/**
	 * 设置客户端socket
	 * 
	 * @param socket
	 */
	public void setSocket(Socket socket)
	{
		this.socket = socket;
	}

	/**
	 * 发送消息（返回值：true 发送成功， false：发送失败）
	 * 
	 * @param bytes 消息
	 * @return
	 */
	@Override
	protected Boolean send(byte[] bytes)
	{
		// This returns false when not connected. sendClient only exists after a create that
		// reached the connect step.
		if (getFlag())
		{
			return this.sendClient.send(bytes);
		}
		return false;
	}

	/**
	 * 创建客户端连接服务器SocketServer
	 */
	private void create()
	{
		try
		{
			// A new socket is made on each attempt, with Nagle off, a 5 s linger on close and
			// keepalive. connect gives up after 5000 ms.
			this.socket = new Socket();
			this.socket.setTcpNoDelay(true);
			this.socket.setReuseAddress(true);
			this.socket.setSoLinger(true, 5000);
			this.socket.setKeepAlive(true);
			this.socket.connect(new InetSocketAddress(ip, port), 5000);
			// The flag is set before the name message and afterConnect, because send refuses to
			// work while it is false.
			this.flag = true;

			// 接收消息处理线程
			this.receiveClient = new ClientReceive(this, this.sopt, getBytesSize());
			this.clientThread = new Thread(this.receiveClient);
			this.clientThread.start();
			// 发送消息线程
			this.sendClient = new ClientSend(this, this.sopt);
			// The name registration is sent only in split mode with a name other than "no" or
			// "NO". send(String) appends the separator to it.
			if (splitFlag && StringUtils.checkStr(name) && (!"no".equals(name)) && (!"NO".equals(name)))
			{
				send(SocketParams.SERVER_SETNAME + name);
			}
			afterConnect();
		} catch (IOException e)
		{
			// The connectFail hook runs only when reconnect is off, because otherwise the
			// reconnect thread will try again.
			if (!reconnect)
			{
				connectFail();
			}
			this.sopt.clientCreateCaught(ip, port, e);
			this.flag = false;
		}
	}

	/**
	 * 重启客户端
	 */
	public void reBoot()
	{
		// A restart uses the same address. The reconnect thread is left running.
		close();
		create();
	}

	/**
	 * 关闭客户端
	 */
	public void close()
	{
		// The flag is cleared first so that sends and the reconnect loop see the client as
		// disconnected during teardown.
		this.flag = false;
		this.sopt.clientBeforeClose(ip, port);
		if (StringUtils.checkObj(this.receiveClient))
		{
			this.receiveClient.setFlag(this.flag);
			this.receiveClient.close();
		}
		if (StringUtils.checkObj(this.clientThread))
		{
			this.clientThread.interrupt();
			this.clientThread = null;
		}
		if (StringUtils.checkObj(this.sendClient))
		{
			this.sendClient.close();
		}
		IOUtils.closeSocket(this.socket);
		this.sopt.clientAfterClose(ip, port);
		afterClose();
	}

	public void closeAll()
	{
		// Clearing reconnectFlag before close stops the loop from calling create again. The
		// interrupt wakes the loop from its sleep so it can exit.
		this.reconnectFlag = false;
		close();
		if (StringUtils.checkObj(this.reconnetThread))
		{
			this.reconnetThread.interrupt();
		}
		afterCloseAll();
	}

	/** 重连标志 **/
	private Boolean reconnectFlag = true;
	/** 上次连接时间 **/
	protected Date lastConnectTime = new Date();

	/**
	 * 规定时间进行重连
	 */
	protected void reconnect(AbstractSocketClient client)
	{
		// In each round the loop reconnects if the connection is down; if it is up, it probes the
		// server and restarts the connection when the probe fails. It then sleeps reconnectTime
		// ms.
		boolean running = true;
		while (running)
		{
			if (!client.getFlag())
			{
				this.sopt.clientBreakReconnect(ip, port);
				if (this.reconnectFlag)
				{
					create();
				}
			} else
			{
				if (new Date().getTime() - lastConnectTime.getTime() >= this.reconnectTime)
				{
					if (!scanServer())
					{
						this.sopt.clientServerNoExistReconnect(ip, port);
						close();
						if (this.reconnectFlag)
						{
							create();
						}
					}
				}
			}

			if (this.reconnectFlag)
			{
				try
				{
					Thread.sleep(this.reconnectTime);
				} catch (InterruptedException e)
				{
					// This restores the interrupt status. Only reconnectFlag decides whether the
					// loop ends.
					Thread.currentThread().interrupt();
				}
			}
			// The flag is checked after the sleep, so a closeAll during the sleep ends the loop in
			// this round.
			if (!this.reconnectFlag)
			{
				this.sopt.clientCancelReconnect(ip, port);
				running = false;
			}
		}
	}

	/**
	 * 扫描服务器是否存在
	 */
	protected boolean scanServer()
	{
		// A separate short connection with a 5 s timeout tests reachability without touching the
		// live socket. The temporary socket is closed in both outcomes.
		boolean serverFlag = true;
		Socket socketTemp = null;
		try
		{
			socketTemp = new Socket();
			socketTemp.connect(new InetSocketAddress(ip, port), 5000);
			this.sopt.clientKeepAlive(ip, port);
		} catch (IOException e)
		{
			serverFlag = false;
			this.sopt.clientKeepAliveCaught(ip, port, e);
		}
		IOUtils.closeSocket(socketTemp);
		socketTemp = null;
		return serverFlag;
	}

	/**
	 * 过虑特定字符串消息（比如系统通知信息）
	 * 
	 * @param msg   字符串消息
	 * @param bytes 字节数据
	 */
	public boolean filter(String msg, byte[] bytes)
	{
		boolean ret = false;
		// A message equal to the terminator closes this connection but leaves the reconnect thread
		// running.
		if (StringUtils.checkStr(terminator) && (msg.equals(terminator)))
		{
			close();
		} else if (msg.startsWith(SocketParams.SERVER_SET_ENCODE))
		{
			String encodeType = msg.substring(SocketParams.SERVER_SET_ENCODE.length());
			// "1", "UTF-8" or "utf-8" map to UTF-8, and "2", "GBK" or "gbk" map to GBK. Any other
			// value falls back to UTF-8, which later sends and separator searches then use.
			if (("1".equals(encodeType)) || ("UTF-8".equals(encodeType)) || ("utf-8".equals(encodeType)))
			{
				encodeType = "UTF-8";
			} else if (("2".equals(encodeType)) || ("GBK".equals(encodeType)) || ("gbk".equals(encodeType)))
			{
				encodeType = "GBK";
			} else
			{
				encodeType = "UTF-8";
			}
			this.encode = encodeType;
			this.sopt.clientInnerMsg(ip, port, "设置编码",encodeType, true);
		} else if (msg.startsWith(SocketParams.SERVER_FILE))
		{
			// 收到服务器文件传输
			if (this.splitFlag)
			{
				// The layout is the SERVER_FILE marker, then either name plus SERVER_FILE_PATH or
				// params plus SERVER_FILE_PARAMS, then the content, then the separator. For
				// example, with 100 bytes, a 5-byte marker, a 10-byte name, a 3-byte path marker
				// and a 2-byte separator, the content is bytes 18 to 97.
				int bytesL = bytes.length;
				int startL = SocketParams.SERVER_FILE.getBytes().length;
				int endL = this.splitString.getBytes().length;
				// 找找文件名称
				int nameIndex = msg.indexOf(SocketParams.SERVER_FILE_PATH);
				if (nameIndex > startL)
				{
					try
					{
						String fileName = msg.substring(startL, nameIndex);
						// The offset grows by the name's byte length in the current encoding, so
						// it stays a position in the raw byte array.
						startL = startL + fileName.getBytes(this.encode).length + SocketParams.SERVER_FILE_PATH.getBytes().length;
						// 文件内容
						byte[] bytesTemp = new byte[bytesL - startL - endL];
						// If the computed length is negative, creating the array throws, and the
						// catch reports the error through the output sink.
						System.arraycopy(bytes, startL, bytesTemp, 0, (bytesL - startL - endL));
						this.sopt.clientInnerMsg(ip, port,"接收文件地址：" + fileName + "，长度：" + bytesTemp.length, "", true);
						saveFile(fileName, bytesTemp);
					} catch (Exception e)
					{
						this.sopt.clientFileTransferCaught(ip, port, e);
					}
				}
				// 找找文件参数
				else
				{
					try
					{
						// Without a params marker, params stays null and the content starts right
						// after the SERVER_FILE marker.
						String params = null;
						int paramsIndex = msg.indexOf(SocketParams.SERVER_FILE_PARAMS);
						if (paramsIndex > startL)
						{
							params = msg.substring(startL, paramsIndex);
							startL = startL + params.getBytes(this.encode).length + SocketParams.SERVER_FILE_PARAMS.getBytes().length;
						}
						// 文件内容
						byte[] bytesTemp = new byte[bytesL - startL - endL];
						System.arraycopy(bytes, startL, bytesTemp, 0, (bytesL - startL - endL));
						this.sopt.clientInnerMsg(ip, port,"接收文件大小", bytesTemp.length, true);
						receiveFile(bytesTemp, params);
					} catch (Exception e)
					{
						this.sopt.clientFileTransferCaught(ip, port, e);
					}
				}
			}
		} else
		{
			// Only messages that match none of the control prefixes are passed on as ordinary
			// data.
			ret = true;
		}
		return ret;
	}

	/**
	 * Subclasses can use this to see whether closeAll has stopped reconnecting.
	 */
	protected boolean isReconnectFlag()
	{
		return reconnectFlag;
	}
}
