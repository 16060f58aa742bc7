/*
 * Holds a device's version, keyed by device type and code. The one-argument constructor sets only
 * the type and leaves code and version null.
 */
package com.zalsavia.mediaroom.util.bean.cmd.sys_version;

/**
 * 设备版本
 */
public class DeviceVersionDto {

    private String deviceTypeCode;
    private String deviceCode;
    private String version;

    public DeviceVersionDto() {
    }

    public DeviceVersionDto(String deviceTypeCode) {
        this.deviceTypeCode = deviceTypeCode;
    }

    public DeviceVersionDto(String deviceTypeCode, String deviceCode, String version) {
        this.deviceTypeCode = deviceTypeCode;
        this.deviceCode = deviceCode;
        this.version = version;
    }
}
