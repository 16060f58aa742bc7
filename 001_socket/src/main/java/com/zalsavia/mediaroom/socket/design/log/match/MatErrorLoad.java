/*
 * Flags configuration load errors with MatchMust, which requires both the cache-load marker and
 * the failure text.
 */
package com.zalsavia.mediaroom.socket.design.log.match;

import com.zalsavia.mediaroom.socket.design.log.MatchMust;
import com.zalsavia.mediaroom.socket.design.log.deal.TypeError;

/**
 * 描述：配置加载异常。
 */
public class MatErrorLoad extends MatchMust{
	public MatErrorLoad(){
		this.setRuleName("配置加载异常一");
		this.setRuleCode("ErrorLoad");
		this.setTargetType(TypeError.ERROR);
		this.setMustParams(new String[]{"[加载缓存]", "失败"});
	}
}
