package com.zalsavia.mediaroom.util.bean.device;

import com.zalsavia.mediaroom.util.bean.BaseDeviceDto;

/**
 *	矩阵设备
 *
 */
public class MatrixDeviceDto extends BaseDeviceDto{


    // 输入通道配置
    private String inputIndex = "8";

    // 输出通道配置
    private String onputIndex = "8";

    /**
     * @return the 输入通道配置
     */
    public String getInputIndex() {
        // Both channel settings start as "8" and are held as strings. The setters store whatever
        // they are given, including null, without parsing.
        return inputIndex;
    }

    /**
     * @param 输入通道配置 the inputIndex to set
     */
    public void setInputIndex(String inputIndex) {
        this.inputIndex = inputIndex;
    }

    /**
     * @return the 输出通道配置
     */
    public String getOnputIndex() {
        return onputIndex;
    }

    /**
     * @param 输出通道配置 the onputIndex to set
     */
    public void setOnputIndex(String onputIndex) {
        this.onputIndex = onputIndex;
    }
}
