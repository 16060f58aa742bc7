package com.zalsavia.mediaroom.socket.common;

import com.zalsavia.mediaroom.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class CustomerException extends RuntimeException{
	private static final long serialVersionUID = 1L;
	
	private Integer retCd;
	private String msgDes;
	
	private static Map<String, String> excMap;
	
	static{
		// Default messages keyed by the decimal text of a return code. Only toString reads them.
		excMap = new HashMap<String, String>();
		
		excMap.put("101", "下载device失败，且本地没有缓存");
		excMap.put("102", "下载NFC失败，且本地没有缓存");
		
		excMap.put("103", "获取静态IP失败");
		excMap.put("104", "编程响应超时");
		excMap.put("105", "擦除响应超时");
	}
	
	public CustomerException(){
	}
	
	public CustomerException(Integer retCd){
		this.retCd = retCd;
	}
	
	public CustomerException(String msgDes){
		this.msgDes = msgDes;
	}
	
	public CustomerException(Integer retCd, String msgDes){
		this.retCd = retCd;
		this.msgDes = msgDes;
	}
	
	public Integer getRetCd() {
		return retCd;
	}

	public String getMsgDes() {
		return msgDes;
	}
	
	@Override
	public String toString() {
		// msgDes wins when checkStr accepts it. Otherwise retCd 104 looks up "104". A null or
		// unknown retCd prints null.
		return "CustomerException [异常码 = " + retCd + "，异常信息 = " + (StringUtils.checkStr(msgDes) ? msgDes : excMap.get(String.valueOf(retCd))) + " ]";
	}
	
	
}
