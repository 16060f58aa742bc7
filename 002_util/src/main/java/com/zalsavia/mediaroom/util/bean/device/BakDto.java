/*
 * Holds one sub-device entry of a PA device: an index and code, a type, a detail state, start and
 * stop power and an IP. Unlike BakDeviceDto, its powers start at 0F rather than null, and the type
 * and state carry defaults, so a freshly built object already has non-null values there.
 */
package com.zalsavia.mediaroom.util.bean.device;

import com.zalsavia.mediaroom.util.bean.BaseDeviceDto;

/**
 * DeviceDto.main builds two of these, with indexes "1" and "2", and hands them to a PaDeviceDto
 * through setBaks.
 */
public class BakDto extends BaseDeviceDto{
    //PA子设备索引
    private String deviceIndex;
    //PA子设备编码
    private String bakDeviceCode;
    //PA子设备类型
    private String bakDeviceType = "BAK";
    //PA子设备状态
    private String detailState = "5";
    //开机功率
    private Float deviceStartPower = 0F;
    //关机功率
    private Float deviceStopPower = 0F;
    //设备IP
    private String deviceIp;
    
    public String getDeviceIndex() {
        return deviceIndex;
    }
    public void setDeviceIndex(String deviceIndex) {
        this.deviceIndex = deviceIndex;
    }
    public String getBakDeviceCode() {
        return bakDeviceCode;
    }
    public void setBakDeviceCode(String bakDeviceCode) {
        this.bakDeviceCode = bakDeviceCode;
    }
    public String getBakDeviceType() {
        return bakDeviceType;
    }
    /**
     * Overwrites the "BAK" default; passing null leaves the field null, and nothing restores the
     * default.
     */
    public void setBakDeviceType(String bakDeviceType) {
        this.bakDeviceType = bakDeviceType;
    }
    public String getDetailState() {
        return detailState;
    }
    public void setDetailState(String detailState) {
        this.detailState = detailState;
    }
    public Float getDeviceStartPower() {
        return deviceStartPower;
    }
    public void setDeviceStartPower(Float deviceStartPower) {
        this.deviceStartPower = deviceStartPower;
    }
    public Float getDeviceStopPower() {
        return deviceStopPower;
    }
    public void setDeviceStopPower(Float deviceStopPower) {
        this.deviceStopPower = deviceStopPower;
    }
    public String getDeviceIp() {
        return deviceIp;
    }
    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }
    
}
