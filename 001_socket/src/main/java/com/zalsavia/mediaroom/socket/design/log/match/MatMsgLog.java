/*
 * Shows lines about software shutdown, and lines starting with "[START]" other than
 * terminal-setting lines.
 */
package com.zalsavia.mediaroom.socket.design.log.match;

import com.zalsavia.mediaroom.socket.design.log.MatchBase;
import com.zalsavia.mediaroom.socket.design.log.deal.TypeError;

/**
 * 描述：软件关闭与启动信息。
 */
public class MatMsgLog extends MatchBase {
	public MatMsgLog(){
		this.setRuleName("信息");
		this.setRuleCode("MsgLog");
		this.setTargetType(TypeError.MES);
	}
	
	@Override
	public String match(String str){
		if(str.contains("软件关闭前") || (str.startsWith("[START]") && !str.contains("[终端设置]"))){
			return showStringDirect(str);
		}
		return null;
	}
}
