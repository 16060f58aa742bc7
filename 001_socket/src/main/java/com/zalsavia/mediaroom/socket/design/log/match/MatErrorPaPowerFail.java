/*
 * Detects power loss from 1006/1008 status lines. The state is armed when the slots at 62 to 63
 * and at 68 to 69 both read "01". It is cleared silently on the listed partial states and reported
 * on any other pattern while armed.
 */
package com.zalsavia.mediaroom.socket.design.log.match;

import com.zalsavia.mediaroom.socket.design.log.MatchBase;
import com.zalsavia.mediaroom.socket.design.log.deal.TypeError;

import java.util.Date;

/**
 * 描述：功放异常掉电。
 */
public class MatErrorPaPowerFail extends MatchBase{
	Boolean multPower;
	public MatErrorPaPowerFail(){
		this.setRuleName("继电器异常掉电");
		this.setRuleCode("ErrorPaPowerFail");
		this.setTargetType(TypeError.ERROR);
		multPower = false;
	}
	
	@Override
	public String match(String type, String str, Date time) {
		if((type.equals("1006") || type.equals("1008"))){
			// For example, once the line is armed, a line with "00" at 62 to 63 and "00" at 66 to
			// 67 falls through to the final branch and is reported.
			if("01".equals(str.substring(62, 64)) && "01".equals(str.substring(68, 70))){
				if(!multPower){
					multPower = true;
				}
			}else if("01".equals(str.substring(62, 64)) || "01".equals(str.substring(66, 68)) || "FF".equals(str.substring(62, 64))){
				if(multPower){
					multPower = false;
				}
			}else{
				if(multPower){
					multPower = false;
					return showString(str);
				}
			}
		}
		return null;
	}
	
}
