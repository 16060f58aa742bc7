package com.zalsavia.mediaroom.util.bean.device;

import com.zalsavia.mediaroom.util.StringUtils;
import com.zalsavia.mediaroom.util.bean.BaseDeviceDto;

/**
 *	屏幕
 *
 */
public class ScreenDto extends BaseDeviceDto{


    // 屏幕编号
    private String deviceIndex;

    // 滤光板延迟停转
    private boolean stop = false;

    /**
     * @return the 屏幕编号
     */
    public String getDeviceIndex() {
        return deviceIndex;
    }

    /**
     * @param 屏幕编号 the deviceIndex to set
     */
    public void setDeviceIndex(String deviceIndex) {
        this.deviceIndex = deviceIndex;
    }

    /**
     * @return the 滤光板延迟停转
     */
    public boolean isStop() {
        // Defaults to false.
        return stop;
    }

    /**
     * @param 滤光板延迟停转 the stop to set
     */
    public void setStop(boolean stop) {
        this.stop = stop;
    }

    /**
     * Requires deviceCode, deviceTypeCode and deviceIndex. The stop flag is not checked.
     */
    public Boolean checkObj(){
        if(StringUtils.checkStr(this.getDeviceCode())
                && StringUtils.checkStr(this.getDeviceTypeCode()) && StringUtils.checkStr(this.deviceIndex)){return true;}
        return false;
    }

}
