/*
 * Shows outbound state lines whose two characters at offsets 52 to 53 are "63" or "64". This
 * offset is one more than the one MatControlLog uses.
 */
package com.zalsavia.mediaroom.socket.design.log.match;

import com.zalsavia.mediaroom.socket.design.log.MatchBase;
import com.zalsavia.mediaroom.socket.design.log.deal.TypeError;

import java.util.Date;

/**
 * 描述：核心和平台交互状态信息。
 */
public class MatStateLog extends MatchBase {
	public MatStateLog(){
		this.setRuleName("状态");
		this.setRuleCode("StateLog");
		this.setTargetType(TypeError.STATE);
	}
	
	@Override
	public String match(Integer strLength, String type, String str, Date time){
		// Requiring strLength above 53 keeps substring(52, 54) within bounds, provided strLength
		// is the length of str.
		if (str.contains("[核心 --> 平台]") && strLength > 53) {
			String type2 = str.substring(52, 54);	
			if(type2.equals("63") || type2.equals("64")){
				return showStringDirect(str);
			}
		}
		return null;
	}
}
