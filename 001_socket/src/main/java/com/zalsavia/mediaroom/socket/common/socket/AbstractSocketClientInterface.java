package com.zalsavia.mediaroom.socket.common.socket;

import com.zalsavia.mediaroom.socket.common.SocketParams;
import com.zalsavia.mediaroom.util.IOUtils;
import com.zalsavia.mediaroom.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;

public abstract class  AbstractSocketClientInterface  extends AbstractSocket
{
	protected Boolean flag = false;

	/**
	 * 初始化预处理操作
	 * 
	 * @param obj
	 */
	protected void beforeLoad(Object obj)
	{
	}

	protected void connectFail()
	{
	}

	/**
	 * 连接建立后的操作
	 */
	protected abstract void afterConnect();

	/**
	 * 连接异常时的操作
	 * 
	 * @param clientIP 客户端IP
	 */
	protected void connectBreak(String clientIP)
	{
		connectBreak();
	}

	/**
	 * 连接异常时的操作
	 */
	protected void connectBreak()
	{
	}

	/**
	 * 关闭后的操作
	 */
	protected void afterClose()
	{
	}

	/**
	 * 关闭后的操作
	 */
	protected void afterCloseAll()
	{
	}

	/**
	 * 接收到字符串消息时的操作(不拆分消息)
	 * 
	 * @param msg 消息
	 */
	protected void receive(String msg)
	{
	}

	/**
	 * 接收到String+字节消息时的操作
	 * 
	 * @param msg   消息
	 * @param bytes 字节消息
	 */
	protected void receive(String msg, byte[] bytes)
	{
	}

	/**
	 * 接收到字节流消息时的操作
	 * 
	 * @param bytes 字节消息
	 */
	protected void receive(byte[] bytes)
	{
	}

	/**
	 * 接收到服务器文件传输
	 * 
	 * @param bytes  字节消息
	 * @param params 参数
	 */
	protected void receiveFile(byte[] bytes, String params)
	{
	}

	/**
	 * 发送消息（返回值：true 发送成功， false：发送失败）
	 * 
	 * @param msg 消息
	 * @return
	 */
	protected Boolean send(String msg)
	{
		if (getFlag())
		{
			if (this.splitFlag)
			{
				msg = msg + this.splitString;
			}
			try
			{
				return send(msg.getBytes(this.encode));
			} catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
				return false;
			}
		}
		return false;
	}

	/**
	 * 发送消息（服务器端根据clientName选择客户）
	 * 
	 * @param clientName 目标客户端
	 * @param msg        消息
	 * @return true 发送成功， false：发送失败
	 */
	protected Boolean send(String clientName, String msg)
	{
		if (this.getFlag())
		{
			if (StringUtils.checkStr(clientName))
			{
				msg = SocketParams.SERVER_TRANSMIT + clientName + "," + msg;
			}
			return send(msg);
		}
		return false;
	}

	/**
	 * 发送消息（返回值：true 发送成功， false：发送失败）
	 * 
	 * @param bytes 消息
	 * @return
	 */
	protected abstract Boolean send(byte[] bytes);

	/**
	 * 发送文件
	 * 
	 * @param file           文件
	 * @param hasSplit       是否使用特殊分隔符
	 * @param fileParams     文件参数
	 * @param targetFileName 目标文件地址
	 * @return true: 发送成功； false：发送失败
	 */
	protected Boolean sendFile(File file, Boolean hasSplit, String fileParams, String targetFileName)
	{
		return sendFile(null, file, hasSplit, fileParams, targetFileName);
	}

	/**
	 * 发送文件
	 * 
	 * @param file           文件
	 * @param hasSplit       是否使用特殊分隔符
	 * @param fileParams     文件参数
	 * @param targetFileName 目标文件地址
	 * @return true: 发送成功； false：发送失败
	 */
	protected Boolean sendFile(String clientName, File file, Boolean hasSplit, String fileParams, String targetFileName)
	{
		if (getFlag())
		{
			if (file == null)
			{
				return false;
			}
			if (hasSplit == null)
			{
				hasSplit = false;
			}
			// 记录读取文件内容长度
			int length = 0;
			// 记录读取文件内容总长度
			double sumLength = 0;
			byte[] sendBytes = null;
			FileInputStream fis = null;
			boolean result = false;
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			try
			{
				long fileLength = file.length();
				this.sopt.clientInnerMsg(ip, port,"文件发送 "
						, file.getAbsolutePath() + " 文件大小 " + fileLength,true);
				fis = new FileInputStream(file);
				// 拼接消息头
				byte[] header = null;
				if (StringUtils.checkStr(clientName))
				{
					header = (SocketParams.SERVER_TRANSMIT + clientName + ",").getBytes(this.encode);
				}
				if (hasSplit)
				{
					if (header == null)
					{
						header = SocketParams.SERVER_FILE.getBytes();
					} else
					{
						header = StringUtils.mergeBytes(header, SocketParams.SERVER_FILE.getBytes());
					}
					// 添加参数
					if (StringUtils.checkStr(fileParams))
					{
						header = StringUtils.mergeBytes(header,
								(fileParams + SocketParams.SERVER_FILE_PARAMS).getBytes(this.encode));
					}
					// 文件保存地址
					else if (StringUtils.checkStr(targetFileName))
					{
						header = StringUtils.mergeBytes(header,
								(targetFileName + SocketParams.SERVER_FILE_PATH).getBytes(this.encode));
					}
				}
				// 拼接整个文件的字节流
				byte[] readBuffer = new byte[1024];
				while ((length = fis.read(readBuffer, 0, readBuffer.length)) > 0)
				{
					sumLength = sumLength + length;
					bos.write(readBuffer, 0, length);
				}
				if (header == null)
				{
					sendBytes = bos.toByteArray();
				} else
				{
					sendBytes = StringUtils.mergeBytes(new byte[][] { header, bos.toByteArray(), this.splitString.getBytes() });
				}
				this.sopt.clientInnerMsg(ip, port,"文件发送 "
						, file.getAbsolutePath() + " 文件（包含分隔符）大小 " + sendBytes.length,true);
				if (send(sendBytes) && sumLength == fileLength)
				{
					result = true;
				}
			} catch (Exception e)
			{
				this.sopt.clientFileTransferCaught(ip, port, e);
				result = false;
			} finally
			{
				IOUtils.close(bos);
				IOUtils.close(fis);
			}
			this.sopt.clientInnerMsg(ip, port,"文件发送 "
					, file.getAbsolutePath() + " 结果：" + (result ? "成功" : "失败"),true);
			return result;
		}
		return false;
	}

	/**
	 * 获取连接状态
	 * 
	 * @return true：连接正常，false：连接异常
	 */
	public boolean getFlag()
	{
		return flag;
	}

}
