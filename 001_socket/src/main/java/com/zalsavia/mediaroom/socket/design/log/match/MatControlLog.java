/*
 * Shows control signalling lines. These are core lines, other than SERIA lines, whose two
 * characters at offsets 51 to 52 are "61" or "62".
 */
package com.zalsavia.mediaroom.socket.design.log.match;

import com.zalsavia.mediaroom.socket.design.log.MatchBase;
import com.zalsavia.mediaroom.socket.design.log.deal.TypeError;

/**
 * 描述：控制信令日志。
 */
public class MatControlLog extends MatchBase {
	public MatControlLog(){
		this.setRuleName("控制");
		this.setRuleCode("ControlLog");
		this.setTargetType(TypeError.CONTROL);
	}
	
	@Override
	public String match(String str){
		try{
			if (str.contains("核心]") && !str.contains("SERIA")){
				// The two characters at offsets 51 and 52 are the message type, and a shorter line
				// throws here, which the catch treats as no match.
				String type = str.substring(51, 53);
				if(type.equals("61") || type.equals("62")){
					return showStringDirect(str);
				}
			}
		}catch(Exception e){
			// 行过短时不匹配
		}
		return null;
	}
}
