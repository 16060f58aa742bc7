package com.zalsavia.mediaroom.util.bean.device;

import java.util.List;

/**
 *	其他设备
 *
 */
public class OtherDeviceDto{

    // 新风列表
    protected List<FreshairDto> freshairs;

    // 矩阵列表
    protected List<MatrixDeviceDto> matrixDevices;

    // 录播列表
    protected List<RecordedDeviceDto> recordedDevices;

    /**
     * @return the 新风列表
     */
    public List<FreshairDto> getFreshairs() {
        // None of the three lists is initialised, so each getter returns null until its setter is
        // called. Callers that iterate must check for null first.
        return freshairs;
    }

    /**
     * @param 新风列表 the freshairs to set
     */
    public void setFreshairs(List<FreshairDto> freshairs) {
        // The setters keep the caller's list itself, so later changes the caller makes to that
        // list show here.
        this.freshairs = freshairs;
    }

    /**
     * @return the 矩阵列表
     */
    public List<MatrixDeviceDto> getMatrixDevices() {
        return matrixDevices;
    }

    /**
     * @param 矩阵列表 the matrixDevices to set
     */
    public void setMatrixDevices(List<MatrixDeviceDto> matrixDevices) {
        this.matrixDevices = matrixDevices;
    }

    /**
     * @return the 录播列表
     */
    public List<RecordedDeviceDto> getRecordedDevices() {
        return recordedDevices;
    }

    /**
     * @param 录播列表 the recordedDevices to set
     */
    public void setRecordedDevices(List<RecordedDeviceDto> recordedDevices) {
        this.recordedDevices = recordedDevices;
    }


}
