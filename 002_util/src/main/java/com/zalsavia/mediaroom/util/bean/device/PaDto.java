package com.zalsavia.mediaroom.util.bean.device;

/**
 * pa dto
 *
 */
public class PaDto{

    // pa代码
    private String deviceCode;

    // pa编号
    private String deviceIndex = "1";

    // pa设备
    private PaDeviceDto paDevice = new PaDeviceDto();

    /**
     * @return the pa代码
     */
    public String getDeviceCode() {
        // deviceIndex defaults to "1". paDevice starts as an empty PaDeviceDto, so getPaDevice is
        // non-null unless setPaDevice(null) is called.
        return deviceCode;
    }

    /**
     * @param pa代码 the deviceCode to set
     */
    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    /**
     * @return the pa编号
     */
    public String getDeviceIndex() {
        return deviceIndex;
    }

    /**
     * @param pa编号 the deviceIndex to set
     */
    public void setDeviceIndex(String deviceIndex) {
        this.deviceIndex = deviceIndex;
    }

    /**
     * @return the pa设备
     */
    public PaDeviceDto getPaDevice() {
        return paDevice;
    }

    /**
     * @param pa设备 the paDevice to set
     */
    public void setPaDevice(PaDeviceDto paDevice) {
        this.paDevice = paDevice;
    }

}
