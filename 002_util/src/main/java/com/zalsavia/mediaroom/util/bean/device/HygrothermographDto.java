/*
 * Keeps humidity and temperature in one "humidity,temperature" state string, so either half can be
 * set or compared alone.
 */
package com.zalsavia.mediaroom.util.bean.device;

/**
 * 温湿度传感器模型对象
 */
public class HygrothermographDto extends MasterDeviceDto{
	
	public HygrothermographDto(MasterDeviceDto deviceDto){
		super(deviceDto);
		super.setDeviceState("-,-");
	}
	
	@Override
	public boolean isSameState(String deviceState) {
		// Compares only the half given: ",25" matches any state ending in ",25".
		if(deviceState.startsWith(",")){
			return getDeviceState().endsWith(deviceState);
		}else if(deviceState.endsWith(",")){
			return getDeviceState().startsWith(deviceState);
		}
		return deviceState.equals(getDeviceState());
	}
	
	@Override
	public void setDeviceState(String deviceState) {
//		湿,温
		if(deviceState.startsWith(",")){
			// A leading comma replaces only the second half: from "-,-", ",25" gives "-,25", then
			// "60," gives "60,25".
			super.setDeviceState(getDeviceState().split(",")[0]+deviceState);
		}else if(deviceState.endsWith(",")){
			super.setDeviceState(deviceState+getDeviceState().split(",")[1]);
		}else{
			super.setDeviceState(deviceState);
		}
	}
	
	
}
