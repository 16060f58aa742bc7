/*
 * Shows a console panel that, on a background thread, prints a report about the local machine. The
 * constructor builds the layout and then starts the thread. property() prints the user and host
 * names from environment variables and the local host address. It then looks up the weather for a
 * city through a SOAP client, calls netMsg() for per-interface IPv4 addresses plus public IP,
 * location and operator, and ends with JVM memory, processor count and a fixed list of system
 * properties. Weather and network failures are printed as a line and the report carries on. An
 * exception escaping property() ends the report with one error line.
 */
package com.zalsavia.mediaroom.socket.design;

import com.zalsavia.mediaroom.socket.design.awt.MyGridBagConstraints;
import com.zalsavia.mediaroom.socket.design.awt.MyGridBagLayout;
import com.zalsavia.mediaroom.socket.design.swing.MyConsolePanel;
import com.zalsavia.mediaroom.util.JsonUtils;
import com.zalsavia.mediaroom.util.WebToolUtils;
import com.zalsavia.mediaroom.util.bean.cmd.weather.WeatherWebXmlDto;
import com.zalsavia.mediaroom.util.weather.ArrayOfString;
import com.zalsavia.mediaroom.util.weather.WeatherWebService;
import com.zalsavia.mediaroom.util.weather.WeatherWebServiceSoap;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;

import javax.swing.JPanel;

/**
 * <p>JPTerminal
 * <p>本地执行终端
 */
public class JPTerminal extends JPanel {

	/** 控制台 */
	MyConsolePanel mcp;

	/** 构造函数 */
	JPTerminal() {
		// 网格包布局
		setLayout(new MyGridBagLayout(1));
		// 控制台面板
		mcp = new MyConsolePanel(false);
		// 添加到网格包布局
		add(mcp, new MyGridBagConstraints(0));
		// 子线程防止阻塞
		new Thread(new Runnable() {
				// Runs on its own thread, so the constructor returns before data gathering
				// finishes. The layout is built above, on the constructing thread.
				public void run() {
					// If property() throws, for example when the local host cannot be resolved,
					// the error is printed after the last line already printed.
					try {
						// 获取相关信息
						property();
					} catch (Exception e) {
						// e.toString() gives the exception class plus its message.
						// InetAddress.getLocalHost() runs before anything is printed, so if it
						// fails this is the only line shown.
						mcp.printlnConsole("获取计算机信息失败:    " + e.toString());
					}
				}
		}, "JPTerminal").start();
	}

	/**
	 * 网络信息
	 */
	private void netMsg() {
		// The separators bracket the network section, and the closing one is printed even after
		// the catch runs.
		mcp.printlnConsole("-------------------------------------------");
		// getNetworkInterfaces throws SocketException, an IOException, so it shares the catch with
		// the public-IP calls and any failure skips the rest of the section. Unchecked exceptions
		// go on up to the thread's catch.
		try {
			// 显示本地IP
			Enumeration<NetworkInterface> netInterfaces = NetworkInterface.getNetworkInterfaces();
			while (netInterfaces.hasMoreElements()) {
				NetworkInterface ni = netInterfaces.nextElement();
				Enumeration<InetAddress> addresses = ni.getInetAddresses();
				while (addresses.hasMoreElements()) {
					InetAddress ip = addresses.nextElement();
					// 回环地址和IPV6不获取
					if (!ip.isLoopbackAddress() && ip.getHostAddress().indexOf(':')==-1) {
						mcp.printlnConsole("IP:    " + ip.getHostAddress() + " - 网卡名称：" + ni.getDisplayName());
					}
				}
			}
			// 公网IP
			mcp.printlnConsole("公网IP:    " + WebToolUtils.getOutNetIP());
			// 地址信息
			mcp.printlnConsole("所在省市:    " + WebToolUtils.getProvinceCity());
			// 网络运营商
			mcp.printlnConsole("网络运营商:    " + WebToolUtils.getNetOperator());
		} catch (IOException e) {
			// The text says public IP, but an interface enumeration failure lands here too.
			mcp.printlnConsole("获取公网IP失败:    " + e.toString());
		}
		mcp.printlnConsole("-------------------------------------------");
	}

	/**
	 * 计算机信息
	 * @throws IOException 
	 */
	private void property() throws IOException {
		// The memory figures below are in bytes and are read only after the weather and network
		// calls, so they reflect that later moment.
		Runtime r = Runtime.getRuntime();
		Properties props = System.getProperties();
		// 本地主机
		InetAddress addr = InetAddress.getLocalHost();
		// 获取Ip
		String ip = addr.getHostAddress();
		// 获取所有环境变量
		Map<String, String> map = System.getenv();
		// 获取用户名
		String userName = map.get("USERNAME");
		// 获取计算机名
		String computerName = map.get("COMPUTERNAME");
		// 获取计算机域名
		String userDomain = map.get("USERDOMAIN");
		// 获取相关属性
		mcp.printlnConsole("用户名:    " + userName);
		// Unset variables come back from the map as null and print as the text "null". These three
		// names are set on Windows.
		mcp.printlnConsole("计算机名:    " + computerName);
		mcp.printlnConsole("计算机域名:    " + userDomain);
		// Unlike netMsg, this address is not filtered and may be a loopback address.
		mcp.printlnConsole("本地ip地址:    " + ip);
		mcp.printlnConsole("本地主机名:    " + addr.getHostName());
		// The weather lookup has its own catch, so a SOAP or JSON failure costs one line and the
		// rest of the report still prints.
		try {
			WeatherWebService weatherWebService = new WeatherWebService();
			WeatherWebServiceSoap soap = weatherWebService.getWeatherWebServiceSoap();
			String city = null;
			// Any failure finding the city falls back to the fixed default city below, so the
			// lookup is still attempted.
			try {
				city = WebToolUtils.getCityShort();
			} catch (Exception e) {
				city = "广州";
			}
			// The returned string array is wrapped in WeatherWebXmlDto and serialized to JSON,
			// then printed as a single line.
			ArrayOfString weatherInfo = soap.getWeatherbyCityName(city);
			String json = JsonUtils.objectToJson(new WeatherWebXmlDto(weatherInfo));
			mcp.printlnConsole("当前天气:    " + json);
		} catch (Exception e) {
			mcp.printlnConsole("获取天气失败:    " + e.toString());
		}
		// 网络信息
		netMsg();
		// JVM的总内存
		mcp.printlnConsole("JVM可以使用的总内存:    " + r.totalMemory());
		// JVM的剩余内存
		mcp.printlnConsole("JVM可以使用的剩余内存:    " + r.freeMemory());
		// 返回JVM可以使用的处理器的数目
		mcp.printlnConsole("JVM可以使用的处理器个数:    " + r.availableProcessors());
		// Java的运行环境版本
		mcp.printlnConsole("Java的运行环境版本：    " + props.getProperty("java.version"));
		// Java的运行环境供应商
		mcp.printlnConsole("Java的运行环境供应商：    " + props.getProperty("java.vendor"));
		// Java供应商的URL
		mcp.printlnConsole("Java供应商的URL：    " + props.getProperty("java.vendor.url"));
		// Java的安装路径
		mcp.printlnConsole("Java的安装路径：    " + props.getProperty("java.home"));
		// Java的虚拟机规范版本
		mcp.printlnConsole("Java的虚拟机规范版本：    " + props.getProperty("java.vm.specification.version"));
		// Java的虚拟机规范供应商
		mcp.printlnConsole("Java的虚拟机规范供应商：    " + props.getProperty("java.vm.specification.vendor"));
		// Java的虚拟机规范名称
		mcp.printlnConsole("Java的虚拟机规范名称：    " + props.getProperty("java.vm.specification.name"));
		// Java的虚拟机实现版本
		mcp.printlnConsole("Java的虚拟机实现版本：    " + props.getProperty("java.vm.version"));
		// Java的虚拟机实现供应商
		mcp.printlnConsole("Java的虚拟机实现供应商：    " + props.getProperty("java.vm.vendor"));
		// Java的虚拟机实现名称
		mcp.printlnConsole("Java的虚拟机实现名称：    " + props.getProperty("java.vm.name"));
		// Java运行时环境规范版本
		mcp.printlnConsole("Java运行时环境规范版本：    " + props.getProperty("java.specification.version"));
		// Java运行时环境规范供应商
		mcp.printlnConsole("Java运行时环境规范供应商：    " + props.getProperty("java.specification.vendor"));
		// Java运行时环境规范名称 
		mcp.printlnConsole("Java运行时环境规范名称：    " + props.getProperty("java.specification.name"));
		// Java的类格式版本号
		mcp.printlnConsole("Java的类格式版本号：    " + props.getProperty("java.class.version"));
		// Java的类路径
		mcp.printlnConsole("Java的类路径：    " + props.getProperty("java.class.path"));
		// 加载库时搜索的路径列表
		mcp.printlnConsole("加载库时搜索的路径列表：    " + props.getProperty("java.library.path"));
		// 默认的临时文件路径
		mcp.printlnConsole("默认的临时文件路径：    " + props.getProperty("java.io.tmpdir"));
		// 一个或多个扩展目录的路径
		mcp.printlnConsole("一个或多个扩展目录的路径：    " + props.getProperty("java.ext.dirs"));
		// 操作系统的名称
		mcp.printlnConsole("操作系统的名称：    " + props.getProperty("os.name"));
		// 操作系统的构架
		mcp.printlnConsole("操作系统的构架：    " + props.getProperty("os.arch"));
		// 操作系统的版本
		mcp.printlnConsole("操作系统的版本：    " + props.getProperty("os.version"));
		// 文件分隔符
		mcp.printlnConsole("文件分隔符：    " + props.getProperty("file.separator"));
		// 路径分隔符
		mcp.printlnConsole("路径分隔符：    " + props.getProperty("path.separator"));
		// 行分隔符
		mcp.printlnConsole("行分隔符：    " + props.getProperty("line.separator"));
		// 用户的账户名称
		mcp.printlnConsole("用户的账户名称：    " + props.getProperty("user.name"));
		// 用户的主目录
		mcp.printlnConsole("用户的主目录：    " + props.getProperty("user.home"));
		// 用户的当前工作目录
		mcp.printlnConsole("用户的当前工作目录：    " + props.getProperty("user.dir"));
	}

}
