/*
 * Names one device in a scene and the switch status it should take; DtoRulesTest shows that a
 * scene fails its check while any of these actions lacks a status.
 */
package com.zalsavia.mediaroom.util.bean.device;

/**
 * 场景中的设备动作
 */
public class SceneDeviceDto {

    private String deviceCode;
    private String switchStatus;

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getSwitchStatus() {
        return switchStatus;
    }

    public void setSwitchStatus(String switchStatus) {
        this.switchStatus = switchStatus;
    }
}
