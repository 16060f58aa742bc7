/*
 * Describes a standalone device by IP and its start and stop power, on top of the base device code
 * and type, and checks that these are all present.
 */
package com.zalsavia.mediaroom.util.bean.device;

import com.zalsavia.mediaroom.util.StringUtils;
import com.zalsavia.mediaroom.util.bean.BaseDeviceDto;

public class BakDeviceDto extends BaseDeviceDto{
    //设备IP
    private String deviceIp;
    //开机功率
    private Float startPower;
    //关机功率
    private Float stopPower;
    public String getDeviceIp() {
        return deviceIp;
    }
    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }
    public Float getStartPower() {
        return startPower;
    }
    public void setStartPower(Float startPower) {
        this.startPower = startPower;
    }
    public Float getStopPower() {
        return stopPower;
    }
    public void setStopPower(Float stopPower) {
        this.stopPower = stopPower;
    }
    public Boolean checkObj(){
        // Stops at the first failed check, in the order device code, type code, start power, stop
        // power, IP; the power fields have no default, so they stay null until set.
        if(!StringUtils.checkStr(getDeviceCode())||!StringUtils.checkStr(getDeviceTypeCode())
                ||!StringUtils.checkObj(startPower)||!StringUtils.checkObj(stopPower)||!StringUtils.checkStr(deviceIp)){
            return false;
        }else{
            return true;
        }
        
    }
}
