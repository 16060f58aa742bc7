/*
 * Detects output that drops suddenly to zero, separately for three pairs of message types. Each
 * line supplies six 6-character fields at offsets 60 to 95. A line with two or more non-zero
 * fields arms the flag for its pair. An all-zero line reports if the flag is armed, and a line
 * with exactly one non-zero field disarms it silently.
 */
package com.zalsavia.mediaroom.socket.design.log.match;

import com.zalsavia.mediaroom.socket.design.log.MatchBase;
import com.zalsavia.mediaroom.socket.design.log.deal.TypeError;

import java.util.Date;

/**
 * 描述：功率突发变零。
 */
public class MatErrorPaChangeZero extends MatchBase{
	/**
	 * Flags for the 100C/100D, 1012/1013 and 1018/1019 pairs. Each is changed only by lines of its
	 * own pair.
	 */
	Boolean multPower;
	Boolean multPower2;
	Boolean multPower3;
	public MatErrorPaChangeZero(){
		this.setRuleName("功率突发变〇一");
		this.setRuleCode("ErrorPaChangeZero");
		this.setTargetType(TypeError.ERROR);
		multPower = false;
		multPower2 = false;
		multPower3 = false;
	}
	
	@Override
	public String match(String type, String str, Date time) {
		// 统计六个数据段中非零的个数
		int has = 0; 
		// Lines of these types must be at least 96 characters long. A shorter line throws
		// StringIndexOutOfBoundsException, which nothing here catches.
		if(type.equals("100C") || type.equals("100D")){
			if(!"000000".equals(str.substring(60, 66))){
				has = has + 1;
			}
			if(!"000000".equals(str.substring(66, 72))){
				has = has + 1;
			}
			if(!"000000".equals(str.substring(72, 78))){
				has = has + 1;
			}
			if(!"000000".equals(str.substring(78, 84))){
				has = has + 1;
			}
			if(!"000000".equals(str.substring(84, 90))){
				has = has + 1;
			}
			if(!"000000".equals(str.substring(90, 96))){
				has = has + 1;
			}	
			// For example, fields 000012 and 000034 with four zero fields give has = 2, which arms
			// the flag. A later 100D line with all six fields at 000000 gives has = 0, so that
			// line is reported.
			if(has > 1){
				if(!multPower){
					multPower = true;
				}
			}else if(has == 0){
				if(multPower){
					multPower = false;
					return showString(str);
				} 
			}else{
				if(multPower){
					multPower = false;
				}
			}
		}else if(type.equals("1012") || type.equals("1013")){
			if(!"000000".equals(str.substring(60, 66))){
				has = has + 1;
			}
			if(!"000000".equals(str.substring(66, 72))){
				has = has + 1;
			}
			if(!"000000".equals(str.substring(72, 78))){
				has = has + 1;
			}
			if(!"000000".equals(str.substring(78, 84))){
				has = has + 1;
			}
			if(!"000000".equals(str.substring(84, 90))){
				has = has + 1;
			}
			if(!"000000".equals(str.substring(90, 96))){
				has = has + 1;
			}	
			if(has > 1){
				if(!multPower2){
					multPower2 = true;
				}
			}else if(has == 0){
				if(multPower2){
					multPower2 = false;
					return showString(str);
				} 
			}else{
				if(multPower2){
					multPower2 = false;
				}
			}
		}else if(type.equals("1018") || type.equals("1019")){
			if(!"000000".equals(str.substring(60, 66))){
				has = has + 1;
			}
			if(!"000000".equals(str.substring(66, 72))){
				has = has + 1;
			}
			if(!"000000".equals(str.substring(72, 78))){
				has = has + 1;
			}
			if(!"000000".equals(str.substring(78, 84))){
				has = has + 1;
			}
			if(!"000000".equals(str.substring(84, 90))){
				has = has + 1;
			}
			if(!"000000".equals(str.substring(90, 96))){
				has = has + 1;
			}	
			if(has > 1){
				if(!multPower3){
					multPower3 = true;
				}
			}else if(has == 0){
				if(multPower3){
					multPower3 = false;
					return showString(str);
				} 
			}else{
				if(multPower3){
					multPower3 = false;
				}
			}
		}
		return null;
	}
}
