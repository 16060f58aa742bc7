/*
 * Carries one device's identity, state code, power and current readings, last open time and open
 * and close timeouts, and can be serialized. Fields start with defaults: an empty name, state "5",
 * zero power and current, and 3000 ms timeouts. The no-argument constructor keeps these defaults,
 * while the full constructor overwrites them with whatever it receives, nulls included.
 * isSameState compares a given state code with the stored one.
 */
package com.zalsavia.mediaroom.util.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 设备父级dto
 */
public class BaseDeviceDto implements Serializable {

    //设备唯一标识码
    private String deviceSign;
    //设备编号
    private String deviceCode;
    //设备名称
    private String deviceName = "";
    //设备状态 1为开启,2为正在开启,3为正在关闭,4为关闭失败,5为关闭成功
    private String deviceState = "5";
    //设备当前功率
    private Float devicePower = 0.0f;
    //设备电流
    private Float deviceEletric = 0.0f;
    //设备类型编号,与设备主表相关联
    private String deviceTypeCode;
    //最后一次设备操作开启的时间,没开启就空
    private Date deviceOpenTime;
    //设备开启超时时长,默认3秒,单位ms,1s=1000ms
    private Integer openOverTime = 3000;
    //设备关闭超时时长,默认3秒,单位ms,1s=1000ms
    private Integer closeOverTime = 3000;

    /**
     * Keeps every default; deviceSign, deviceCode, deviceTypeCode and deviceOpenTime stay null
     * until set.
     */
    public BaseDeviceDto() {
    }

    /**
     * deviceSign is not a parameter, so it stays null here; passing null for name, state, power or
     * a timeout replaces the default with null.
     */
    public BaseDeviceDto(String deviceCode, String deviceName, String deviceState, Float devicePower, Float deviceEletric, String deviceTypeCode, Date deviceOpenTime, Integer openOverTime, Integer closeOverTime) {
        this.deviceCode = deviceCode;
        this.deviceName = deviceName;
        this.deviceState = deviceState;
        this.devicePower = devicePower;
        this.deviceEletric = deviceEletric;
        this.deviceTypeCode = deviceTypeCode;
        this.deviceOpenTime = deviceOpenTime;
        this.openOverTime = openOverTime;
        this.closeOverTime = closeOverTime;
    }

    public String getDeviceSign() {
        return deviceSign;
    }

    public void setDeviceSign(String deviceSign) {
        this.deviceSign = deviceSign;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(String deviceState) {
        this.deviceState = deviceState;
    }

    /**
     * Power and current are boxed Floats, so the setters or constructor can make them null, and
     * unboxing them then throws.
     */
    public Float getDevicePower() {
        return devicePower;
    }

    public void setDevicePower(Float devicePower) {
        this.devicePower = devicePower;
    }

    public Float getDeviceEletric() {
        return deviceEletric;
    }

    public void setDeviceEletric(Float deviceEletric) {
        this.deviceEletric = deviceEletric;
    }

    public String getDeviceTypeCode() {
        return deviceTypeCode;
    }

    public void setDeviceTypeCode(String deviceTypeCode) {
        this.deviceTypeCode = deviceTypeCode;
    }

    public Date getDeviceOpenTime() {
        return deviceOpenTime;
    }

    public void setDeviceOpenTime(Date deviceOpenTime) {
        this.deviceOpenTime = deviceOpenTime;
    }

    public Integer getOpenOverTime() {
        return openOverTime;
    }

    public void setOpenOverTime(Integer openOverTime) {
        this.openOverTime = openOverTime;
    }

    public Integer getCloseOverTime() {
        return closeOverTime;
    }

    public void setCloseOverTime(Integer closeOverTime) {
        this.closeOverTime = closeOverTime;
    }

    /**
     * 判断当前设备状态与之相同
     */
    public boolean isSameState(String deviceState) {
        // equals is called on the argument, so a null argument throws NullPointerException, while
        // a null stored state just gives false; the match is exact, so "05" does not equal "5".
        return deviceState.equals(this.getDeviceState());
    }
}
