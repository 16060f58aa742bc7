/*
 * Reports restarts of the relay system that happen more than 7 units after the latest platform
 * start line. Restarts soon after a start are treated as part of startup.
 */
package com.zalsavia.mediaroom.socket.design.log.match;

import com.zalsavia.mediaroom.socket.design.log.MatchBase;
import com.zalsavia.mediaroom.socket.design.log.deal.DateUtils;
import com.zalsavia.mediaroom.socket.design.log.deal.TypeError;

import java.util.Date;

/**
 * 描述：功放重启。
 */
public class MatErrorPaRestart extends MatchBase{
	Date lastTime;
	public MatErrorPaRestart(){
		this.setRuleName("继电器系统重启");
		this.setRuleCode("ErrorPaRestart");
		this.setTargetType(TypeError.ERROR);
		// A fixed early date, so a restart line seen before any platform start is measured against
		// a distant time.
		lastTime = DateUtils.convertDate("2017-12-01 01:01:01", DateUtils.DEFAULT_FORMATE);
	}
	
	@Override
	public String match(String str, Date time){
		if(str.contains(":平台启动")){
			lastTime = time;
		}else {
			if(str.contains("[PA系统重启 -- ]")){
				if(DateUtils.getdateDiffer(lastTime,time) > 7){
					return showString(str);
				}
			}
		}
		return null;
	}
}
