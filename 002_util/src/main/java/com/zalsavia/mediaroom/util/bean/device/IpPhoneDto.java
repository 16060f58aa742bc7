/*
 * Adds one device IP string to the base device fields, with no logic.
 */
package com.zalsavia.mediaroom.util.bean.device;

import com.zalsavia.mediaroom.util.bean.BaseDeviceDto;

public class IpPhoneDto extends BaseDeviceDto {
	private String 	deviceIp;

	public String getDeviceIp() {
		return deviceIp;
	}

	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}
	
}
