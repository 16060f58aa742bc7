package com.zalsavia.mediaroom.util.bean.device;

import java.util.Date;

/**
 *	pc设备
 *
 */
public class PcDto extends StupcDto{

    // 开机启动方式
    private Integer deviceStartupMode = 1;

    // 开机启动功率
    private Float deviceStartPower = 0f;

    // 最后一次通信包时间
    private Date deviceLastAlive = new Date();

    // 详细状态
    private String detailState = "5";

    // 关机时间
    private Integer devicePowerOffTime;

    /**
     * @return the 开机启动方式
     */
    public Integer getDeviceStartupMode() {
        // The defaults are startup mode 1, start power 0 and detailState "5". devicePowerOffTime
        // has no default and may be null.
        return deviceStartupMode;
    }

    /**
     * @param 开机启动方式 the deviceStartupMode to set
     */
    public void setDeviceStartupMode(Integer deviceStartupMode) {
        this.deviceStartupMode = deviceStartupMode;
    }

    /**
     * @return the 开机启动功率
     */
    public Float getDeviceStartPower() {
        return deviceStartPower;
    }

    /**
     * @param 开机启动功率 the deviceStartPower to set
     */
    public void setDeviceStartPower(Float deviceStartPower) {
        this.deviceStartPower = deviceStartPower;
    }

    /**
     * @return the 最后一次通信包时间
     */
    public Date getDeviceLastAlive() {
        		// Unless it is set, this holds the time this object was created. The Date is
        		// returned and stored by reference, so mutating it changes this object's value.
        		return deviceLastAlive;
    }

    /**
     * @param 最后一次通信包时间 the deviceLastAlive to set
     */
    public void setDeviceLastAlive(Date deviceLastAlive) {
        		this.deviceLastAlive = deviceLastAlive;
    }

    /**
     * @return the 详细状态
     */
    public String getDetailState() {
        return detailState;
    }

    /**
     * @param 详细状态 the detailState to set
     */
    public void setDetailState(String detailState) {
        this.detailState = detailState;
    }

    /**
     * @return the 关机时间
     */
    public Integer getDevicePowerOffTime() {
        return devicePowerOffTime;
    }

    /**
     * @param 关机时间 the devicePowerOffTime to set
     */
    public void setDevicePowerOffTime(Integer devicePowerOffTime) {
        this.devicePowerOffTime = devicePowerOffTime;
    }


}
