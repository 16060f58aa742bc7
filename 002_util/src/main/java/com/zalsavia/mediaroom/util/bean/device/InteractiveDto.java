/*
 * Describes a device driven by command scripts over a serial link: start, stop, volume and
 * display-switch scripts, serial settings, start and stop delays and times, power values, a PA
 * index, IP and port, and a detail state. checkObj reports whether the fields it tests are all
 * present, and the rest of the class only stores values.
 */
package com.zalsavia.mediaroom.util.bean.device;

import com.zalsavia.mediaroom.util.StringUtils;
import com.zalsavia.mediaroom.util.bean.BaseDeviceDto;

/**
 * Serial settings are kept as strings and the delays and times as Integers; none of them is parsed
 * or range-checked here.
 */
public class InteractiveDto extends BaseDeviceDto{

	//开机脚本
	private String deviceStartCode;
	//关机脚本
	private String deviceStopCode;
	//音量加脚本
	private String deviceSoundAddCode;
	//音量减脚本
	private String deviceSoundSubCode;
	//前显
	private String deviceHeadVgaCode;
	//前显
	private String deviceHeadHdmiCode;
	//后显
	private String deviceBackVgaCode;
	//后显
	private String deviceBackHdmiCode;
	//内部切换
    private String deviceInnerPcCode;
	//波特率
	private String deviceBr;
	//数据位
	private String  dataBit;
	//奇偶校验
	private String oddEvenCheck;
	//停止位
	private String stopBit;
	//开机延时
	private Integer startDelay;
	//关机延时
	private Integer stopDelay;
	//开机时间
	private Integer startTime;
	//关机时间
	private Integer stopTime;
	//开机功率
	private Float startPower;
	//关机功率
	private Float stopPower;
	//Pa的索引号
	private String paIndex;
	//设备ip
	private String ip;
	//设备端口
	private String port;
	//交互当前状态
    private String detailState = "5";
    
	
	/**
	 * Returns the start script exactly as set; this class never builds or sends it.
	 */
	public String getDeviceStartCode() {
		return deviceStartCode;
	}
	public void setDeviceStartCode(String deviceStartCode) {
		this.deviceStartCode = deviceStartCode;
	}
	public String getDeviceStopCode() {
		return deviceStopCode;
	}
	public void setDeviceStopCode(String deviceStopCode) {
		this.deviceStopCode = deviceStopCode;
	}
	public String getDeviceSoundAddCode() {
        return deviceSoundAddCode;
    }
    public void setDeviceSoundAddCode(String deviceSoundAddCode) {
        this.deviceSoundAddCode = deviceSoundAddCode;
    }
    public String getDeviceSoundSubCode() {
        return deviceSoundSubCode;
    }
    public void setDeviceSoundSubCode(String deviceSoundSubCode) {
        this.deviceSoundSubCode = deviceSoundSubCode;
    }
    public String getDeviceHeadVgaCode() {
		return deviceHeadVgaCode;
	}
	public void setDeviceHeadVgaCode(String deviceHeadVgaCode) {
		this.deviceHeadVgaCode = deviceHeadVgaCode;
	}
	public String getDeviceHeadHdmiCode() {
		return deviceHeadHdmiCode;
	}
	public void setDeviceHeadHdmiCode(String deviceHeadHdmiCode) {
		this.deviceHeadHdmiCode = deviceHeadHdmiCode;
	}
	public String getDeviceBackVgaCode() {
		return deviceBackVgaCode;
	}
	public void setDeviceBackVgaCode(String deviceBackVgaCode) {
		this.deviceBackVgaCode = deviceBackVgaCode;
	}
	public String getDeviceBackHdmiCode() {
		return deviceBackHdmiCode;
	}
	public void setDeviceBackHdmiCode(String deviceBackHdmiCode) {
		this.deviceBackHdmiCode = deviceBackHdmiCode;
	}
    public String getDeviceInnerPcCode() {
        return deviceInnerPcCode;
    }
    public void setDeviceInnerPcCode(String deviceInnerPcCode) {
        this.deviceInnerPcCode = deviceInnerPcCode;
    }
	public String getDeviceBr() {
		return deviceBr;
	}
	public void setDeviceBr(String deviceBr) {
		this.deviceBr = deviceBr;
	}
	public String getDataBit() {
		return dataBit;
	}
	public void setDataBit(String dataBit) {
		this.dataBit = dataBit;
	}
	public String getOddEvenCheck() {
		return oddEvenCheck;
	}
	public void setOddEvenCheck(String oddEvenCheck) {
		this.oddEvenCheck = oddEvenCheck;
	}
	public String getStopBit() {
		return stopBit;
	}
	public void setStopBit(String stopBit) {
		this.stopBit = stopBit;
	}
	/**
	 * Delays and times are boxed Integers that stay null until set, and checkObj tests each of
	 * them with StringUtils.checkObj.
	 */
	public Integer getStartDelay() {
        return startDelay;
    }
    public void setStartDelay(Integer startDelay) {
        this.startDelay = startDelay;
    }
    public Integer getStopDelay() {
        return stopDelay;
    }
    public void setStopDelay(Integer stopDelay) {
        this.stopDelay = stopDelay;
    }
    public Integer getStartTime() {
		return startTime;
	}
	public void setStartTime(Integer startTime) {
		this.startTime = startTime;
	}
	public Integer getStopTime() {
        return stopTime;
    }
	public void setStopTime(Integer stopTime) {
        this.stopTime = stopTime;
    }
	/**
	 * Powers are boxed Floats with no default, unlike BakDto, whose powers start at 0F.
	 */
	public Float getStartPower() {
		return startPower;
	}
	public void setStartPower(Float startPower) {
		this.startPower = startPower;
	}
	public Float getStopPower() {
		return stopPower;
	}
	public void setStopPower(Float stopPower) {
		this.stopPower = stopPower;
	}
	/**
	 * Same "5" default as the detail state in BakDto and the door states in DoorDto.
	 */
	public String getDetailState() {
		return detailState;
	}
	public void setDetailState(String detailState) {
		this.detailState = detailState;
	}
    public String getPaIndex() {
        return paIndex;
    }
    public void setPaIndex(String paIndex) {
        this.paIndex = paIndex;
    }
	
	/**
	 * IP and port are both strings; the port is not converted to a number here.
	 */
	public String getIp() {
        return ip;
    }
    public void setIp(String ip) {
        this.ip = ip;
    }
    public String getPort() {
        return port;
    }
    public void setPort(String port) {
        this.port = port;
    }
    /**
     * Returns false on the first missing value: device code, type code, start and stop scripts and
     * the four serial settings go through checkStr, while the delays, times and stop power go
     * through checkObj.
     */
    public Boolean checkObj(){
        // The || chain stops at the first failed check, so later getters are not called. Volume
        // and display-switch scripts, PA index, IP and port are not tested, so they may be left
        // unset and still pass.
        if(!StringUtils.checkStr(this.getDeviceCode())||!StringUtils.checkStr(this.getDeviceTypeCode())
            ||!StringUtils.checkStr(this.getDeviceStartCode())
            ||!StringUtils.checkStr(this.getDeviceStopCode())
            ||!StringUtils.checkStr(this.getDeviceBr())
            ||!StringUtils.checkStr(this.getDataBit())
            ||!StringUtils.checkStr(this.getOddEvenCheck())
            ||!StringUtils.checkStr(this.getStopBit())
            ||!StringUtils.checkObj(this.getStartDelay())
            ||!StringUtils.checkObj(this.getStopTime())
            ||!StringUtils.checkObj(this.getStartTime())
            ||!StringUtils.checkObj(this.getStopDelay())
            ||!StringUtils.checkObj(this.getStopPower())
        ){
            return false;
        }else{
            return true;
        }
        
    }
	
}
