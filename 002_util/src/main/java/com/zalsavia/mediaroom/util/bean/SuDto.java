/*
 * Adds a central-control device's IP, classroom code and port to the shared device fields; here
 * they can only be set, not read.
 */
package com.zalsavia.mediaroom.util.bean;

/**
 * 中控（SU）设备
 */
public class SuDto extends BaseDeviceDto {

    private String deviceIp;
    private String classroomCode;
    private Integer devicePort;

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public void setClassroomCode(String classroomCode) {
        this.classroomCode = classroomCode;
    }

    public void setDevicePort(Integer devicePort) {
        this.devicePort = devicePort;
    }
}
