/*
 * Detects an abnormal stop by watching for a time gap before a separator line. Each call records
 * the line it was given. A separator line that arrives more than 10 units after the tracked time
 * causes the line before it to be reported.
 */
package com.zalsavia.mediaroom.socket.design.log.match;

import com.zalsavia.mediaroom.socket.design.log.MatchBase;
import com.zalsavia.mediaroom.socket.design.log.deal.DateUtils;
import com.zalsavia.mediaroom.socket.design.log.deal.TypeError;

import java.util.Date;

/**
 * 描述：核心异常中止。
 */
public class MatErrorAbort extends MatchBase {
	/**
	 * Holds the reference time. It moves forward only on gaps of more than 2, so a run of closely
	 * spaced lines keeps the older anchor.
	 */
	Date lastTime = new Date();
	Boolean first = true;
	String lastString;
	public MatErrorAbort(){
		this.setRuleName("核心异常中止一");
		this.setRuleCode("ErrorAbort");
		this.setTargetType(TypeError.ERROR);
	}
	
	@Override
	public String match(String str, Date time){
		if(first){
			lastTime = time;
			first = false;
		}else {
			if(str.contains("---------------------------------------")){
				if(DateUtils.getdateDiffer(lastTime,time) > 10){
					// After a report, first is reset, so the next line sets a new reference time.
					first = true;
					return showString(lastString);
				}
			}
			if(DateUtils.getdateDiffer(lastTime,time) > 2){
				lastTime = time;
			}
			if(str.contains("软件关闭前释放内存资源")){
				// A shutdown line pushes the reference 30 "S" units forward, so the quiet period
				// of an orderly shutdown is not taken as an abort.
				lastTime = DateUtils.getAddDate(lastTime, 30, "S");
			}
		}
		lastString = str;
		return null;
	}
}
