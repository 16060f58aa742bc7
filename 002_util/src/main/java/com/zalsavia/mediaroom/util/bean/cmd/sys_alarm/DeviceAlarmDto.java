/*
 * Carries one device alarm: the device's type and code, its state, the alarm type and when the
 * alarm occurred. The fields have no accessors here and are filled only by the full constructor.
 */
package com.zalsavia.mediaroom.util.bean.cmd.sys_alarm;

import java.util.Date;

/**
 * 设备异常
 */
public class DeviceAlarmDto {

    private String deviceTypeCode;
    private String deviceCode;
    private String deviceState;
    private String alarmType;
    private Date alarmTime;

    public DeviceAlarmDto() {
    }

    public DeviceAlarmDto(String deviceTypeCode, String deviceCode, String deviceState, String alarmType, Date alarmTime) {
        this.deviceTypeCode = deviceTypeCode;
        this.deviceCode = deviceCode;
        this.deviceState = deviceState;
        this.alarmType = alarmType;
        this.alarmTime = alarmTime;
    }
}
