package com.zalsavia.mediaroom.util.bean.device;

import com.zalsavia.mediaroom.util.RegExpValidatorUtils;
import com.zalsavia.mediaroom.util.StringUtils;

/**
 *	主机信息dto
 *
 */
public class MasterDto{


    // 设备代码
    private String deviceCode;


    //sengw主机Ip地址
    private String masterIp;

    //sengw主机端口
    private Integer masterPort;

    //主机SN
    private String masterSn;

    //主机类型
    private Integer masterType = 2;

    /**
     * @return the 设备代码
     */
    public String getDeviceCode() {
        return deviceCode;
    }

    /**
     * @param 设备代码 the deviceCode to set
     */
    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    /**
     * @return the sengw主机地址
     */
    public String getMasterIp() {
        return masterIp;
    }

    /**
     * @param sengw主机地址 the masterIp to set
     */
    public void setMasterIp(String masterIp) {
        this.masterIp = masterIp;
    }

    /**
     * @return the sengw主机端口
     */
    public Integer getMasterPort() {
        return masterPort;
    }

    /**
     * @param sengw主机端口 the masterPort to set
     */
    public void setMasterPort(Integer masterPort) {
        this.masterPort = masterPort;
    }

    /**
     * @return the 主机SN
     */
    public String getMasterSn() {
        return masterSn;
    }

    /**
     * @param 主机SN the masterSn to set
     */
    public void setMasterSn(String masterSn) {
        this.masterSn = masterSn;
    }

    /**
     * @return the 主机类型
     */
    public Integer getMasterType() {
        return masterType;
    }

    /**
     * @param 主机类型 the masterType to set
     */
    public void setMasterType(Integer masterType) {
        this.masterType = masterType;
    }

    /**
     * deviceCode, IP and port must pass first. masterPort + "" turns a null port into the text
     * "null", which is what isPort then receives.
     */
    public Boolean checkObj(){
        if(StringUtils.checkStr(deviceCode)
                && RegExpValidatorUtils.isIP(masterIp)
                && RegExpValidatorUtils.isPort(masterPort+"")){
            // Type 1 needs nothing more and type 2 also needs masterSn. Any other type gives
            // false. masterType must be non-null here because it is unboxed for the comparison.
            // The field starts at 2, so an SN is required unless the type is changed.
            if(masterType==1)return true;
            if(masterType==2 && StringUtils.checkStr(masterSn)){return true;}
        }
        return false;
    }

    @Override
    public String toString() {
        return "MasterDto [deviceCode=" + deviceCode + ", masterIp=" + masterIp + ", masterPort=" + masterPort
                + ", masterSn=" + masterSn + ", masterType=" + masterType + "]";
    }


}
