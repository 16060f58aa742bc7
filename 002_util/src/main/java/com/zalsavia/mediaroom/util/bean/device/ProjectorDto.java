package com.zalsavia.mediaroom.util.bean.device;

import com.zalsavia.mediaroom.util.StringUtils;
import com.zalsavia.mediaroom.util.bean.BaseDeviceDto;

/**
 *	投影仪
 *
 */
public class ProjectorDto extends BaseDeviceDto{

    // 投影仪编号
    private String deviceIndex;

    // 开机最大次数
    private Integer startNum;

    // 关机最大次数
    private Integer stopNum;

    // 设备开机代码
    private String deviceStartCode;

    // 设备关机代码
    private String deviceStopCode;

    // 设备查询代码码
    private String deviceCheckCode;

    // 开机指令间隔
    private Integer startDelay;

    // 关机指令间隔
    private Integer stopDelay;

    // 开机时长
    private Integer startTime;

    // 关机时长
    private Integer stopTime;

    // 波特率
    private String deviceBr;

    // 数据位
    private String dataBit;

    // 校验方式
    private String oddEvenCheck;

    // 停止位
    private String stopBit;

    // 是否是红外控制 1-是 2-不是
    private String isInfrared;

    // 开机电量
    private Float startPower;

    // 关机电量
    private Float stopPower;

    // 最小通信电量
    private Float minWaitPower;

    // 最大通信电量
    private Float maxWaitPower;

    // 开启时间测量电流阈值
    private Float openThreshold;

    // pa编号
    private String paIndex;

    // 设备ip
    private String ip;

    // 设备端口
    private String port;

    // 状态
    private String state = "5";

    // 详细状态
    private String detailState = "5";

    /**
     * @return the 投影仪编号
     */
    public String getDeviceIndex() {
        return deviceIndex;
    }

    /**
     * @param 投影仪编号 the deviceIndex to set
     */
    public void setDeviceIndex(String deviceIndex) {
        this.deviceIndex = deviceIndex;
    }

    /**
     * @return the 开机最大次数
     */
    public Integer getStartNum() {
        // startNum and stopNum have no default and are not required by checkObj, so they may be
        // null.
        return startNum;
    }

    /**
     * @param 开机最大次数 the startNum to set
     */
    public void setStartNum(Integer startNum) {
        this.startNum = startNum;
    }

    /**
     * @return the 关机最大次数
     */
    public Integer getStopNum() {
        return stopNum;
    }

    /**
     * @param 关机最大次数 the stopNum to set
     */
    public void setStopNum(Integer stopNum) {
        this.stopNum = stopNum;
    }

    /**
     * @return the 设备开机代码
     */
    public String getDeviceStartCode() {
        return deviceStartCode;
    }

    /**
     * @param 设备开机代码 the deviceStartCode to set
     */
    public void setDeviceStartCode(String deviceStartCode) {
        this.deviceStartCode = deviceStartCode;
    }

    /**
     * @return the 设备关机代码
     */
    public String getDeviceStopCode() {
        return deviceStopCode;
    }

    /**
     * @param 设备关机代码 the deviceStopCode to set
     */
    public void setDeviceStopCode(String deviceStopCode) {
        this.deviceStopCode = deviceStopCode;
    }

    /**
     * @return the 设备查询代码码
     */
    public String getDeviceCheckCode() {
        return deviceCheckCode;
    }

    /**
     * @param 设备查询代码码 the deviceCheckCode to set
     */
    public void setDeviceCheckCode(String deviceCheckCode) {
        this.deviceCheckCode = deviceCheckCode;
    }

    /**
     * @return the 开机指令间隔
     */
    public Integer getStartDelay() {
        return startDelay;
    }

    /**
     * @param 开机指令间隔 the startDelay to set
     */
    public void setStartDelay(Integer startDelay) {
        this.startDelay = startDelay;
    }

    /**
     * @return the 关机指令间隔
     */
    public Integer getStopDelay() {
        return stopDelay;
    }

    /**
     * @param 关机指令间隔 the stopDelay to set
     */
    public void setStopDelay(Integer stopDelay) {
        this.stopDelay = stopDelay;
    }

    /**
     * @return the 开机时长
     */
    public Integer getStartTime() {
        return startTime;
    }

    /**
     * @param 开机时长 the startTime to set
     */
    public void setStartTime(Integer startTime) {
        this.startTime = startTime;
    }

    /**
     * @return the 关机时长
     */
    public Integer getStopTime() {
        return stopTime;
    }

    /**
     * @param 关机时长 the stopTime to set
     */
    public void setStopTime(Integer stopTime) {
        this.stopTime = stopTime;
    }

    /**
     * @return the 波特率
     */
    public String getDeviceBr() {
        return deviceBr;
    }

    /**
     * @param 波特率 the deviceBr to set
     */
    public void setDeviceBr(String deviceBr) {
        this.deviceBr = deviceBr;
    }

    /**
     * @return the 数据位
     */
    public String getDataBit() {
        return dataBit;
    }

    /**
     * @param 数据位 the dataBit to set
     */
    public void setDataBit(String dataBit) {
        this.dataBit = dataBit;
    }

    /**
     * @return the 校验方式
     */
    public String getOddEvenCheck() {
        return oddEvenCheck;
    }

    /**
     * @param 校验方式 the oddEvenCheck to set
     */
    public void setOddEvenCheck(String oddEvenCheck) {
        this.oddEvenCheck = oddEvenCheck;
    }

    /**
     * @return the 停止位
     */
    public String getStopBit() {
        return stopBit;
    }

    /**
     * @param 停止位 the stopBit to set
     */
    public void setStopBit(String stopBit) {
        this.stopBit = stopBit;
    }

    /**
     * @return the 开机电量
     */
    public Float getStartPower() {
        return startPower;
    }

    /**
     * @param 开机电量 the startPower to set
     */
    public void setStartPower(Float startPower) {
        this.startPower = startPower;
    }

    /**
     * @return the 关机电量
     */
    public Float getStopPower() {
        return stopPower;
    }

    /**
     * @param 关机电量 the stopPower to set
     */
    public void setStopPower(Float stopPower) {
        this.stopPower = stopPower;
    }

    /**
     * @return the 最小通信电量
     */
    public Float getMinWaitPower() {
        return minWaitPower;
    }

    /**
     * @param 最小通信电量 the minWaitPower to set
     */
    public void setMinWaitPower(Float minWaitPower) {
        this.minWaitPower = minWaitPower;
    }

    /**
     * @return the 最大通信电量
     */
    public Float getMaxWaitPower() {
        return maxWaitPower;
    }

    /**
     * @param 最大通信电量 the maxWaitPower to set
     */
    public void setMaxWaitPower(Float maxWaitPower) {
        this.maxWaitPower = maxWaitPower;
    }

    /**
     * @return the 开启时间测量电流阈值
     */
    public Float getOpenThreshold() {
        return openThreshold;
    }

    /**
     * @param 开启时间测量电流阈值 the openThreshold to set
     */
    public void setOpenThreshold(Float openThreshold) {
        this.openThreshold = openThreshold;
    }

    /**
     * @return the 状态
     */
    public String getState() {
        // state and detailState both start as "5". They are fields of this class, separate from
        // the device state held in BaseDeviceDto.
        return state;
    }

    /**
     * @param 状态 the state to set
     */
    public void setState(String state) {
        this.state = state;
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
     * @return the 是否是红外控制 1-是 2-不是
     */
    public String getIsInfrared() {
        // Never returns null: an unset flag reads as the empty string. checkObj treats that like
        // any value other than "1", so the serial settings become required.
        return isInfrared==null?"":isInfrared;
    }

    /**
     * @param 是否是红外控制 1-是 2-不是 the isInfrared to set
     */
    public void setIsInfrared(String isInfrared) {
        this.isInfrared = isInfrared;
    }

    /**
     * @return the pa编号
     */
    public String getPaIndex() {
        return paIndex;
    }

    /**
     * @param pa编号 the paIndex to set
     */
    public void setPaIndex(String paIndex) {
        this.paIndex = paIndex;
    }

    /**
     * @return the 设备ip
     */
    public String getIp() {
        return ip;
    }

    /**
     * @param 设备ip the ip to set
     */
    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * @return the 设备端口
     */
    public String getPort() {
        // The port is kept as a String and is not validated anywhere in this class.
        return port;
    }

    /**
     * @param 设备端口 the port to set
     */
    public void setPort(String port) {
        this.port = port;
    }

    /**
     * 校验参数
     * @return
     */
    public Boolean checkObj(){
        // Common rules: deviceCode and deviceTypeCode must pass checkStr, and the four power
        // values and four timing values must pass checkObj. startNum, stopNum, openThreshold,
        // paIndex, ip, port, deviceCheckCode and dataBit are never checked.
        if(StringUtils.checkStr(this.getDeviceCode())
                && StringUtils.checkStr(this.getDeviceTypeCode())
                && StringUtils.checkObj(this.getStartPower())
                && StringUtils.checkObj(this.getStopPower())
                && StringUtils.checkObj(this.getMaxWaitPower())
                && StringUtils.checkObj(this.getMinWaitPower()) &&
                StringUtils.checkObj(this.getStartDelay()) &&
                StringUtils.checkObj(this.getStartTime()) &&
                StringUtils.checkObj(this.getStopTime()) &&
                StringUtils.checkObj(this.getStopDelay())){
            // Infrared control ("1") is accepted here, without baud rate, parity, stop bit or
            // start/stop codes.
            if("1".equals(this.getIsInfrared()))return true;
            // Any other isInfrared value needs baud rate, parity, stop bit and both start and stop
            // codes. dataBit is not among them.
            if(StringUtils.checkStr(this.getDeviceBr())
                    && StringUtils.checkStr(this.getOddEvenCheck()) &&
                    StringUtils.checkStr(this.getStopBit()) &&
                    StringUtils.checkStr(this.getDeviceStartCode()) &&
                    StringUtils.checkStr(this.getDeviceStopCode())){return true;}
        }
        return false;
    }

}
