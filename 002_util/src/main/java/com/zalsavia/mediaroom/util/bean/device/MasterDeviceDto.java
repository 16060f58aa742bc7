package com.zalsavia.mediaroom.util.bean.device;

import com.zalsavia.mediaroom.util.StringUtils;
import com.zalsavia.mediaroom.util.bean.BaseDeviceDto;

/**
 *	设备dto
 *
 */
public class MasterDeviceDto extends BaseDeviceDto{

    // 主机代码
    private String masterCode;

    // 设备ieee地址
    private String deviceIeee;

    // 设备短地址
    private String deviceAddr;

    // 设备ep
    private String deviceEp;

    // 主机设备类型
    private String masterDeviceType;

    // 设备定位
    private String deviceLocation;

    // 遥控器
    private RemoteDto remote;

    // 设备值
    private String deviceValue;

    // 设备标签
    private String deviceLabel;

    // 型号类型
    private String remoteType;

    // 小屏遥控按键行数
    private String deviceRows;

    // 小屏遥控按键列数
    private String deviceCols;

    // 品牌
    private String deviceBrand;

    // 型号
    private String deviceModel;

    /**
     * Leaves every field of this class null, so neither check method can pass until the needed
     * setters are called.
     */
    public MasterDeviceDto(){
    }

    // 小屏遥控
    public MasterDeviceDto(String deviceTypeCode, String deviceLabel, String deviceName) {
        this.setDeviceTypeCode(deviceTypeCode);
        this.deviceLabel = deviceLabel;
        this.setDeviceName(deviceName);
    }

    // wiinho模块
    public MasterDeviceDto(String deviceTypeCode, String deviceIeee, String deviceAddr, String deviceEp, String deviceName) {
        this.setDeviceTypeCode(deviceTypeCode);
        this.deviceIeee = deviceIeee;
        this.deviceAddr = deviceAddr;
        this.deviceEp = deviceEp;
        this.setDeviceName(deviceName);
    }

    // 自定义类型添加
    public MasterDeviceDto(String deviceTypeCode, String deviceLabel, String remoteType, String deviceRows,
                              String deviceCols, String deviceName) {
        this.setDeviceTypeCode(deviceTypeCode);
        this.deviceLabel = deviceLabel;
        this.remoteType = remoteType;
        this.deviceRows = deviceRows;
        this.deviceCols = deviceCols;
        this.setDeviceName(deviceName);
    }

    // 自定义wiinho
    public MasterDeviceDto(String deviceTypeCode, String deviceAddr, String deviceEp, String remoteType, String deviceRows,
                           String deviceCols, String deviceName) {
        this.setDeviceTypeCode(deviceTypeCode);
        this.deviceAddr = deviceAddr;
        this.deviceEp = deviceEp;
        this.remoteType = remoteType;
        this.deviceRows = deviceRows;
        this.deviceCols = deviceCols;
        this.setDeviceName(deviceName);
    }

    /**
     * Copy constructor: the base fields go through the super constructor, then this class's fields
     * are copied one by one. masterCode is not copied and stays null. A null argument throws
     * NullPointerException on the first getter call.
     */
    public MasterDeviceDto(MasterDeviceDto mdd) {
        super(mdd.getDeviceCode(), mdd.getDeviceName(), mdd.getDeviceState(), mdd.getDevicePower(),
                mdd.getDeviceEletric(), mdd.getDeviceTypeCode(), mdd.getDeviceOpenTime(), mdd.getOpenOverTime(),
                mdd.getCloseOverTime());
        this.deviceIeee = mdd.deviceIeee;
        this.deviceAddr = mdd.deviceAddr;
        this.deviceEp = mdd.deviceEp;
        this.masterDeviceType = mdd.masterDeviceType;
        this.deviceLocation = mdd.deviceLocation;
        this.deviceValue = mdd.deviceValue;
        this.deviceLabel = mdd.deviceLabel;
        this.remoteType = mdd.remoteType;
        this.deviceRows = mdd.deviceRows;
        this.deviceCols = mdd.deviceCols;
        this.deviceBrand = mdd.deviceBrand;
        this.deviceModel = mdd.deviceModel;
        // The RemoteDto is shared, not cloned, so a change made through either object's remote
        // shows in both. Use remote.clone() where the copies must stay independent.
        this.remote = mdd.remote;
    }
    /**
     * @return the 主机代码
     */
    public String getMasterCode() {
        return masterCode;
    }

    /**
     * @param 主机代码 the masterCode to set
     */
    public void setMasterCode(String masterCode) {
        this.masterCode = masterCode;
    }

    /**
     * @return the 设备ieee地址
     */
    public String getDeviceIeee() {
        return deviceIeee;
    }

    /**
     * @param 设备ieee地址 the deviceIeee to set
     */
    public void setDeviceIeee(String deviceIeee) {

        this.deviceIeee = deviceIeee;
    }

    /**
     * @return the 设备短地址
     */
    public String getDeviceAddr() {
        return deviceAddr;
    }

    /**
     * @param 设备短地址 the deviceAddr to set
     */
    public void setDeviceAddr(String deviceAddr) {
        this.deviceAddr = deviceAddr;
    }

    /**
     * @return the 设备ep
     */
    public String getDeviceEp() {
        return deviceEp;
    }

    /**
     * @param 设备ep the deviceEp to set
     */
    public void setDeviceEp(String deviceEp) {
        this.deviceEp = deviceEp;
    }

    /**
     * @return the 主机设备类型
     */
    public String getMasterDeviceType() {
        return masterDeviceType;
    }

    /**
     * @param 主机设备类型 the masterDeviceType to set
     */
    public void setMasterDeviceType(String masterDeviceType) {
        this.masterDeviceType = masterDeviceType;
    }

    /**
     * @return the 设备定位
     */
    public String getDeviceLocation() {
        return deviceLocation;
    }

    /**
     * @param 设备定位 the deviceLocation to set
     */
    public void setDeviceLocation(String deviceLocation) {
        this.deviceLocation = deviceLocation;
    }

    /**
     * @return the 遥控器
     */
    public RemoteDto getRemote() {
        return remote;
    }

    /**
     * @param 遥控器 the remote to set
     */
    public void setRemote(RemoteDto remote) {
        this.remote = remote;
    }

    /**
     * @return the 设备值
     */
    public String getDeviceValue() {
        return deviceValue;
    }

    /**
     * @param 设备值 the deviceValue to set
     */
    public void setDeviceValue(String deviceValue) {
        this.deviceValue = deviceValue;
    }

    /**
     * @return the 设备标签
     */
    public String getDeviceLabel() {
        return deviceLabel;
    }

    /**
     * @param 设备标签 the deviceLabel to set
     */
    public void setDeviceLabel(String deviceLabel) {
        this.deviceLabel = deviceLabel;
    }

    /**
     * @return the 型号类型
     */
    public String getRemoteType() {
        return remoteType;
    }

    /**
     * @param 型号类型 the remoteType to set
     */
    public void setRemoteType(String remoteType) {
        this.remoteType = remoteType;
    }

    /**
     * @return the 小屏遥控按键行数
     */
    public String getDeviceRows() {
        return deviceRows;
    }

    /**
     * @param 小屏遥控按键行数 the deviceRows to set
     */
    public void setDeviceRows(String deviceRows) {
        this.deviceRows = deviceRows;
    }

    /**
     * @return the 小屏遥控按键列数
     */
    public String getDeviceCols() {
        return deviceCols;
    }

    /**
     * @param 小屏遥控按键列数 the deviceCols to set
     */
    public void setDeviceCols(String deviceCols) {
        this.deviceCols = deviceCols;
    }

    /**
     * @return the 品牌
     */
    public String getDeviceBrand() {
        return deviceBrand;
    }

    /**
     * @param 品牌 the deviceBrand to set
     */
    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    /**
     * @return the 型号
     */
    public String getDeviceModel() {
        return deviceModel;
    }

    /**
     * @param 型号 the deviceModel to set
     */
    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    /**
     * 校验必须参数
     * @return
     */
    public Boolean checkObjSengw() {
        // True only when deviceCode, deviceTypeCode and deviceLabel all pass StringUtils.checkStr.
        // The address fields are not looked at. Always returns a non-null Boolean.
        if (StringUtils.checkStr(this.getDeviceCode())
                && StringUtils.checkStr(this.getDeviceTypeCode())
                && StringUtils.checkStr(this.deviceLabel)) {
            return true;
        }
        return false;
    }

    /**
     * 校验必须参数wiinho
     * @return
     */
    public Boolean checkObjWiinho() {
        // Wiinho needs the code, type code and all three address fields (ieee, ep, short address).
        // deviceLabel is not checked here.
        if (StringUtils.checkStr(this.getDeviceCode())
                && StringUtils.checkStr(this.getDeviceTypeCode())
                && StringUtils.checkStr(this.deviceIeee)
                && StringUtils.checkStr(this.deviceEp)
                && StringUtils.checkStr(this.deviceAddr)) {
            return true;
        }
        return false;
    }

}
