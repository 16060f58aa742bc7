package com.zalsavia.mediaroom.util.bean.device;

import java.io.Serializable;

/**
 *	遥控器
 *
 */
public class RemoteDto implements Cloneable,Serializable{

    // 型号类型
    private String remoteType;

    // 行数
    private String deviceRows;

    // 列数
    private String deviceCols;

    // 品牌
    private String deviceBrand;

    // 型号
    private String deviceModel;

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
     * @return the 行数
     */
    public String getDeviceRows() {
        return deviceRows;
    }

    /**
     * @param 行数 the deviceRows to set
     */
    public void setDeviceRows(String deviceRows) {
        this.deviceRows = deviceRows;
    }

    /**
     * @return the 列数
     */
    public String getDeviceCols() {
        return deviceCols;
    }

    /**
     * @param 列数 the deviceCols to set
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

    @Override
    public RemoteDto clone() throws CloneNotSupportedException {
        // Object.clone makes a field-by-field copy. Every field is an immutable String, so the
        // copy is independent of the original. Because the class implements Cloneable, the
        // declared exception is not thrown here, but callers must still handle it.
        return (RemoteDto)super.clone();
    }
}
