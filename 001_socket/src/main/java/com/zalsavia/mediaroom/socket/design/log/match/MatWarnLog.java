/*
 * Shows every line that starts with "[ERROR]" or with "[WARN ]". The space is padding, and the
 * prefix must match exactly.
 */
package com.zalsavia.mediaroom.socket.design.log.match;

import com.zalsavia.mediaroom.socket.design.log.MatchBase;
import com.zalsavia.mediaroom.socket.design.log.deal.TypeError;

/**
 * 描述：警告。
 */
public class MatWarnLog extends MatchBase {
	public MatWarnLog(){
		this.setRuleName("警告");
		this.setRuleCode("WarnLog");
		this.setTargetType(TypeError.WARN);
	}
	
	@Override
	public String match(String str){
		if(str.startsWith("[ERROR]") || str.startsWith("[WARN ]")){
			return showStringDirect(str);
		}
		return null;
	}
}
