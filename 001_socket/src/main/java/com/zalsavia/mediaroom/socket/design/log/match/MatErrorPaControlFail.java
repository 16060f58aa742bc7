/*
 * Pairs each 1008 acknowledgement with the most recent 1007 write and reports the pair when relay
 * bits disagree. The write is kept after the comparison, so every later acknowledgement is checked
 * against the same write until a new 1007 line arrives.
 */
package com.zalsavia.mediaroom.socket.design.log.match;

import com.zalsavia.mediaroom.socket.design.log.MatchBase;
import com.zalsavia.mediaroom.socket.design.log.deal.TypeError;

import java.util.Date;

/**
 * 描述：功放控制失败。
 */
public class MatErrorPaControlFail extends MatchBase{
	String lastWrite;
	public MatErrorPaControlFail(){
		this.setRuleName("继电器控制异常");
		this.setRuleCode("ErrorPaControlFail");
		this.setTargetType(TypeError.ERROR);
		this.lastWrite = "";
	}
	
	@Override
	public String match(String type, String str, Date time){
		if("1007".equals(type)){
			lastWrite = str;
		}else if("1008".equals(type)){
			try{
				// An acknowledgement with no preceding write, or one whose bits differ, is
				// reported as the write and the acknowledgement joined by a dashed separator.
				if(lastWrite != "" && equals(lastWrite, str)){
					return null;
				}else{
					return showString(lastWrite + " ------ " + str);
				}
			}catch(Exception e){
				return showString(lastWrite + " ------ " + str);
			}
		}
		return null;
	}
	
	/**
	 * Compares 18 two-character slots at offsets 60 to 95. Only a "01" against a "00" counts as a
	 * mismatch, so "FF" against "01" is treated as equal.
	 */
	private Boolean equals(String write, String ack){
		String writeBit;
		String ackBit;
		for(int i=60;i<96;i=i+2){
			writeBit = write.substring(i, i+2);
			ackBit =ack.substring(i, i+2);
			if(("01".equals(writeBit) && "00".equals(ackBit))){
				return false;
			}else if(("00".equals(writeBit) && "01".equals(ackBit))){
				return false;
			}
		}
		return true;
	}
}
