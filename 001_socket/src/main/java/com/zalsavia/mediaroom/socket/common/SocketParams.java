package com.zalsavia.mediaroom.socket.common;

/**
 * The protocol keywords are static but not final, so any code can change them at run time.
 */
public class SocketParams {
	public static final Integer MAX_CONNECT_THREAD = 20;

	/**
	 * 分割字符串
	 */
	public static final String DATA_SPLIT = "&_:";

	/**
	 * The cache holds twice the byte buffer: 20 * 1024 = 20480 versus 10 * 1024 = 10240.
	 */
	public static final int CACHE_SIZE = 20 * 1024;
	public static final int BYTES_SIZE = 10 * 1024;

	/**
	 * 字符编码格式
	 */
	public static final String ENCODE = "UTF-8";

	/*************** 传输协议的关键字 ******************/

	/**
	 * 协议：设置下发终端名称
	 */
	public static String SERVER_SETNAME = ".aaa";

	/**
	 * 协议：设置转发终端
	 */
	public static String SERVER_TRANSMIT = ".bbb";
	
	/**
	 * 协议：关闭指定客户端
	 */
	public static String SERVER_CLOSE_CLIENT = ".ccc";
	
	/**
	 * 协议：获取连接会话
	 */
	public static String SERVER_GET_CLIENT = ".ddd";
	
	/**
	 * 协议：设置编码
	 */
	public static String SERVER_SET_ENCODE = ".eee";
	
	/**
	 * 协议：文件路径的设置
	 */
	public static String SERVER_FILE = ".fff";
	
	/**
	 * 文件路径
	 */
	public static String SERVER_FILE_PATH = ".gfgfgf";
	
	public static String SERVER_FILE_PARAMS = ".hghghg";
	
	/**
	 * 协议：文件路径末端点
	 */
	public static String FILE_POINT = "#a";
	
	/**
	 * 协议：文件路径末端点
	 */
	public static String FILE_NOPOINT = "#b";
	
	/**
	 * A two-character marker starting with #, like FILE_POINT and FILE_NOPOINT.
	 */
	public static String FILE_CUR_POINT = "#c";
	
	/**
	 * 协议：文件路径压缩传输
	 */
	public static String FILE_ZIP_SEND = "#d";

}
