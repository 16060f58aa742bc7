/*
 * Holds the connection settings shared by the socket types built on it: address, port, name,
 * output sink, reconnect policy, message separator and terminator, text encoding and buffer sizes.
 * Each setter ignores null, and the string and object setters also ignore values that StringUtils
 * rejects, so the defaults from SocketParams stay until a usable value is given. It also offers
 * two helpers for received data: one writes bytes to a file and one finds the separator's byte
 * position in raw data.
 */
package com.zalsavia.mediaroom.socket.common.socket;

import com.zalsavia.mediaroom.socket.common.SocketParams;
import com.zalsavia.mediaroom.socket.common.socket.output.DefaultSocketOutput;
import com.zalsavia.mediaroom.socket.common.socket.output.SocketOutputable;
import com.zalsavia.mediaroom.util.IOUtils;
import com.zalsavia.mediaroom.util.StringUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class AbstractSocket
{
	/** 服务器或客户端IP地址 **/
	protected String ip;
	/** 服务器或客户端端口号 **/
	protected Integer port;
	/** 服务器或客户端名字 **/
	protected String name = "";
	/** 日志输出类 **/
	protected SocketOutputable sopt = new DefaultSocketOutput();
	/** 客户端异常断开是否要重连 **/
	protected Boolean reconnect = false;
	/** 重连间隔时长 **/
	protected Integer reconnectTime = 5000;
	/** true:普通消息分隔符分割，特殊消息分割规则拆分 **/
	protected Boolean splitFlag = false;
	/** 消息分隔符 **/
	protected String splitString = SocketParams.DATA_SPLIT;
	/**  消息结束符 **/
	protected String terminator = null;
	/** 设置编码格式 **/
	protected String encode = SocketParams.ENCODE;
	/** 保护区大小 **/
	protected Integer cacheSize = SocketParams.CACHE_SIZE;
	/** TCP数据大小 **/
	protected Integer bytesSize = SocketParams.BYTES_SIZE;

	/**
	 * 重连线程
	 */
	protected Thread reconnetThread;

	/**
	 * 获取服务器或客户端IP地址
	 * 
	 * @return
	 */
	public String getIp()
	{
		return ip;
	}

	/**
	 * 设置服务器或客户端IP地址
	 * 
	 * @param ip
	 */
	public void setIp(String ip)
	{
		this.ip = ip;
	}

	/**
	 * 获取服务器或客户端端口号
	 * 
	 * @return
	 */
	public Integer getPort()
	{
		return port;
	}

	/**
	 * 设置服务器或客户端端口号
	 * 
	 * @param port
	 */
	public void setPort(Integer port)
	{
		this.port = port;
	}

	/**
	 * 设置名字
	 * 
	 * @param name 名字
	 */
	public void setName(String name)
	{
		// When StringUtils.checkStr rejects the argument, the previous name is kept.
		if (StringUtils.checkStr(name))
		{
			this.name = name;
		}
	}

	/**
	 * 设置服务器输出
	 * 
	 * @param sopt 服务器输出接口
	 */
	public void setSopt(SocketOutputable sopt)
	{
		if (StringUtils.checkObj(sopt))
		{
			this.sopt = sopt;
		}
	}

	/**
	 * 设置是否重连
	 * 
	 * @param reconnect true：重连， false：不重连
	 */
	public void setReconnect(Boolean reconnect)
	{
		// A null argument leaves the default of false, so reconnecting must be turned on
		// explicitly.
		if (reconnect != null)
		{
			this.reconnect = reconnect;
		}
	}

	/**
	 * 设置重连时间间隔
	 * 
	 * @param reconnectTime 时间间隔
	 */
	public void setReconnectTime(Integer reconnectTime)
	{
		// A null argument keeps the previous interval, 5000 ms by default.
		if (reconnectTime != null)
		{
			this.reconnectTime = reconnectTime;
		}
	}

	/**
	 * 设置消息是否分隔开
	 * 
	 * @param splitFlag true：分隔开， false：不分隔
	 */
	public void setSplitFlag(Boolean splitFlag)
	{
		if (splitFlag != null)
		{
			this.splitFlag = splitFlag;
		}
	}

	/**
	 * 设置分隔符
	 * 
	 * @param splitString 分隔符
	 */
	public void setSplitString(String splitString)
	{
		if (StringUtils.checkStr(splitString))
		{
			this.splitString = splitString;
		}
	}

	/**
	 * 设置结束符
	 * 
	 * @param terminator
	 */
	public void setTerminator(String terminator)
	{
		// The terminator stays null until a value passes checkStr, and while it is null no message
		// is treated as a terminator.
		if (StringUtils.checkStr(terminator))
		{
			this.terminator = terminator;
		}
	}

	/**
	 * 设置编码格式
	 * 
	 * @param encode
	 */
	public void setEncode(String encode)
	{
		if (StringUtils.checkStr(encode))
		{
			this.encode = encode;
		}
	}

	/**
	 * 获取保护区
	 * 
	 * @return
	 */
	public int getCacheSize()
	{
		// This unboxes to int, which works because the setter never stores null.
		return cacheSize;
	}

	/**
	 * 设置保护区
	 */
	public void setCacheSize(Integer cacheSize)
	{
		if (cacheSize != null)
		{
			this.cacheSize = cacheSize;
		}
	}

	/**
	 * 获取数据大小
	 * 
	 * @return
	 */
	public Integer getBytesSize()
	{
		return bytesSize;
	}

	/**
	 * 设置数据大小
	 */
	public void setBytesSize(Integer bytesSize)
	{
		if (bytesSize != null)
		{
			this.bytesSize = bytesSize;
		}
	}

	/**
	 * 保存文件
	 * 
	 * @param fileName 带路径的文件名
	 * @param bytes    文件内容
	 */
	public void saveFile(String fileName, byte[] bytes)
	{
		BufferedOutputStream bos = null;
		FileOutputStream fos = null;
		try
		{
			File file = new File(fileName);
			// An existing file is truncated and rewritten by FileOutputStream. Otherwise any
			// missing parent folders are created first.
			if (file.exists())
			{
				System.out.println(file.getAbsolutePath() + " 文件已存在，直接复写文件。");
			} else
			{
				File folder = file.getParentFile();
				// getParentFile returns null for a bare file name, which is then resolved against
				// the working directory and needs no folder.
				if (folder != null && !folder.exists())
				{
					folder.mkdirs();
				}
				System.out.println(file.getAbsolutePath() + " 准备写入文件。");
			}
			fos = new FileOutputStream(file);
			bos = new BufferedOutputStream(fos);
			bos.write(bytes);
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
			// The early return still runs the finally block, so both streams are closed on
			// failure.
			return;
		} catch (IOException e)
		{
			e.printStackTrace();
			return;
		} finally
		{
			// Closing the buffered stream first flushes its buffer into fos, so the tail of the
			// data is written before fos is closed.
			IOUtils.close(bos);
			IOUtils.close(fos);
		}
	}

	/**
	 * 分隔符在数据中的字节位置（按字节查找，二进制内容不经字符串转换），没有时为-1
	 * 
	 * @param bytes 数据
	 */
	int indexOfSplit(byte[] bytes) throws UnsupportedEncodingException
	{
		// The separator is encoded with the current encoding, so changing encode changes the bytes
		// searched for. An unknown charset propagates as UnsupportedEncodingException.
		byte[] split = splitString.getBytes(encode);
		// The bound keeps i + j inside the array. For example, with bytes {1,2,3,4} and split
		// {3,4}, offsets 0 and 1 fail and offset 2 matches, so 2 is returned.
		search: for (int i = 0; i + split.length <= bytes.length; i++)
		{
			for (int j = 0; j < split.length; j++)
			{
				if (bytes[i + j] != split[j])
				{
					// On the first mismatching byte, the search moves on to the next start offset.
					continue search;
				}
			}
			return i;
		}
		return -1;
	}
}
