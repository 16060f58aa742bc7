/*
 * Adds a student computer's IP and MAC to the common device fields, exposed only through setters.
 */
package com.zalsavia.mediaroom.util.bean.device;

import com.zalsavia.mediaroom.util.bean.BaseDeviceDto;

/**
 * 学生电脑
 */
public class StupcDto extends BaseDeviceDto {

    private String deviceIp;
    private String deviceMac;

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }
}
