/*
 * Adds to BaseDeviceDto a protected otherDeviceType tag, which subclasses such as MatrixDeviceDto
 * preset in their constructors.
 */
package com.zalsavia.mediaroom.util.bean.device.old;

import com.zalsavia.mediaroom.util.bean.BaseDeviceDto;

/**
 * 基础其它设备类
 */
public class OtherDeviceDto extends BaseDeviceDto {
	protected String otherDeviceType;// 其他类型

	public String getOtherDeviceType() {
		return otherDeviceType;
	}

	public void setOtherDeviceType(String otherDeviceType) {
		this.otherDeviceType = otherDeviceType;
	}
}
