package com.zalsavia.mediaroom.util.bean;

/**
 * 展示升级版本类型
 *
 */
public class VerUpgradeBean {
	/**
	 * Each constant's value equals its own name, so the constant name and the string match
	 * directly.
	 */
	public static final String KERNEL		= "KERNEL";			//中控内核
	public static final String PLAT			= "PLAT";			//中控平台
	public static final String KP			= "KP";				//KP 设备
	public static final String IO			= "IO";				//IO 设备
	public static final String POS			= "POS";			//POS机
	public static final String CORE			= "CORE";			//媒体内核
	public static final String LINPHONE		= "LINPHONE";		//SIP
	public static final String DF			= "DF";				//终端模块
	public static final String TABSP		= "TABSP";			//触摸屏
	public static final String BRAND		= "BRAND";			//更替设备
	public static final String APP			= "APP";			//更新APP
	public static final String SENGW		= "SENGW";			//外部网关

}
