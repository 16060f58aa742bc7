/*
 * Flags failed device control. A line must end in "0" and then pass the MatchMust check against
 * the outbound marker and "6m".
 */
package com.zalsavia.mediaroom.socket.design.log.match;

import com.zalsavia.mediaroom.socket.design.log.MatchMust;
import com.zalsavia.mediaroom.socket.design.log.deal.TypeError;

/**
 * 描述：设备控制失败。
 */
public class MatErrorControlFail extends MatchMust {
	public MatErrorControlFail(){
		this.setRuleName("设备控制失败一");
		this.setRuleCode("ErrorControlFail");
		this.setTargetType(TypeError.ERROR);
		this.setMustParams(new String[]{"[核心 --> 平台]", "6m"});
	}
	
	@Override
	public String match(String str){
		// Lines ending in anything else never reach the parent check.
		if(str.endsWith("0")){
			return super.match(str);
		}
		return null;
	}
}
