/*
 * Carries the rule settings of a single product, all as strings: a minimum start interval, an
 * ordering mode among products and one for the door, which rule applies, and four authorization
 * delays for the product and the door. checkObj is the only logic. It returns true only when every
 * numeric field passes StringUtils.isInteger and each of the three codes is one allowed character.
 * toString prints all eight fields in declaration order.
 */
package com.zalsavia.mediaroom.util.bean.sp;

import com.zalsavia.mediaroom.util.StringUtils;

public class SpRuleDto {
	//启动间隔间隔	number	 	N	N	 	 	 
	//单品间规则模式	字符串		0:由前致后 
	//1:由后致前 
	//2:全部同时执行	N	N	 	 	 
	//门禁模式	字符串		0:由前致后 
	//1:由后致前 
	//2:全部同时执行	N	N	 	 	 
	//规则	字符串		1:单品 
	//2:门 
	//3:单品门	N	N	 	 	 
	//前置授权延时	number			N	N	 	 	 
	//延时授权延时	number			N	N	 	 	 
	//门前置授权延时	number			N	N	 	 	 
	//门延时授权延时	number			N	N	 	 	 
	private String minInterval;
	private String model;
	private String doorModel;
	private String rule;
	private String preEmpower;
	private String delayEmpower;
	private String doorPreEmpower;
	private String doorDelayEmpower;
	
	/**
	 * model and doorModel accept "0" to "3", and rule accepts "1" to "3". The length test is
	 * needed because contains also accepts the empty string and multi-character pieces such as
	 * "01" or "123". A null code ends the chain with false and no exception. How null numeric
	 * fields behave depends on StringUtils.isInteger.
	 */
	public Boolean checkObj() {
		if (StringUtils.isInteger(minInterval) 
				&& model != null && model.length() == 1 && "0123".contains(model)
				&& doorModel != null && doorModel.length() == 1 && "0123".contains(doorModel)
				&& rule != null && rule.length() == 1 && "123".contains(rule)
				&& StringUtils.isInteger(preEmpower) 
				&& StringUtils.isInteger(delayEmpower) 
				&& StringUtils.isInteger(doorPreEmpower) 
				&& StringUtils.isInteger(doorDelayEmpower)) {
			return true;
		}
		return false;
	}
	
	public String getMinInterval() {
		return minInterval;
	}

	public void setMinInterval(String minInterval) {
		this.minInterval = minInterval;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getDoorModel() {
		return doorModel;
	}

	public void setDoorModel(String doorModel) {
		this.doorModel = doorModel;
	}

	public String getRule() {
		return rule;
	}

	public void setRule(String rule) {
		this.rule = rule;
	}

	public String getPreEmpower() {
		return preEmpower;
	}

	public void setPreEmpower(String preEmpower) {
		this.preEmpower = preEmpower;
	}

	public String getDelayEmpower() {
		return delayEmpower;
	}

	public void setDelayEmpower(String delayEmpower) {
		this.delayEmpower = delayEmpower;
	}

	public String getDoorPreEmpower() {
		return doorPreEmpower;
	}

	public void setDoorPreEmpower(String doorPreEmpower) {
		this.doorPreEmpower = doorPreEmpower;
	}

	public String getDoorDelayEmpower() {
		return doorDelayEmpower;
	}

	public void setDoorDelayEmpower(String doorDelayEmpower) {
		this.doorDelayEmpower = doorDelayEmpower;
	}

	@Override
	public String toString() {
		return "SpRuleDto [minInterval=" + minInterval + ", model=" + model + ", doorModel=" + doorModel + ", rule="
				+ rule + ", preEmpower=" + preEmpower + ", delayEmpower=" + delayEmpower + ", doorPreEmpower="
				+ doorPreEmpower + ", doorDelayEmpower=" + doorDelayEmpower + "]";
	}
	
}
