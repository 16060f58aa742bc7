/*
 * Flags internal errors: lines starting with "[ERROR]" that pass the MatchOr check for "[线程]".
 */
package com.zalsavia.mediaroom.socket.design.log.match;

import com.zalsavia.mediaroom.socket.design.log.MatchOr;
import com.zalsavia.mediaroom.socket.design.log.deal.TypeError;

/**
 * 描述：核心内部异常。
 */
public class MatErrorCore extends MatchOr {
	public MatErrorCore(){
		this.setRuleName("程序内部异常一");
		this.setRuleCode("ErrorCore");
		this.setTargetType(TypeError.ERROR);
		this.setOrParams(new String[]{"[线程]"});
	}
	
	@Override
	public String match(String str){
		if(str.startsWith("[ERROR]")){
			return super.match(str);
		}
		return null;
	}
}
