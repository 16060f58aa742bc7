package com.zalsavia.mediaroom.util.bean.sp;

import com.zalsavia.mediaroom.util.bean.autoControl.AutoRuleConfigDto;

import java.util.ArrayList;
import java.util.List;

public class AutoControlDto {
	//控制基准	number	 	1:区域 
	//2:分组设备
	//3:区域分组设备	Y	N	 	 	 
	//设备类型代码	字符串		逗号分隔	Y	N	 	 	 
	//规则	AutoRuleConfig	 	参见规则配置数据字典结构	Y	N	 	 	 
	//设备	AutoDeviceConfig[]	 	参见设备配置数据字典结构	N	N	 	 	 
	//单品	AutoSpConfig[]	 	参考单品配置数据字典结构	N	N	 	 	 
	
	private Integer ruleBase;  //1:区域2:分组设备3:区域分组设备
	private String deviceTypeCodes;  //设备类型代码
	private AutoRuleConfigDto ruleConfig;
	private List<AutoDeviceConfigDto> deviceConfigs = new ArrayList<AutoDeviceConfigDto>();
	private List<AutoSpConfigDto> spConfigs = new ArrayList<AutoSpConfigDto>();

	public Integer getRuleBase() {
		return ruleBase;
	}

	public void setRuleBase(Integer ruleBase) {
		this.ruleBase = ruleBase;
	}

	public String getDeviceTypeCodes() {
		return deviceTypeCodes;
	}

	public void setDeviceTypeCodes(String deviceTypeCodes) {
		this.deviceTypeCodes = deviceTypeCodes;
	}

	public AutoRuleConfigDto getRuleConfig() {
		return ruleConfig;
	}

	public void setRuleConfig(AutoRuleConfigDto ruleConfig) {
		this.ruleConfig = ruleConfig;
	}

	public List<AutoDeviceConfigDto> getDeviceConfigs() {
		return deviceConfigs;
	}

	public void setDeviceConfigs(List<AutoDeviceConfigDto> deviceConfigs) {
		this.deviceConfigs = deviceConfigs;
	}

	public List<AutoSpConfigDto> getSpConfigs() {
		return spConfigs;
	}

	public void setSpConfigs(List<AutoSpConfigDto> spConfigs) {
		this.spConfigs = spConfigs;
	}
}
