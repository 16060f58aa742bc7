/*
 * Presets otherDeviceType to "MATRIX" in its constructor; the inherited setter can still overwrite
 * it.
 */
package com.zalsavia.mediaroom.util.bean.device.old;

/**
 * 矩阵设备类
 */
public class MatrixDeviceDto extends OtherDeviceDto {
	public MatrixDeviceDto() {
		this.otherDeviceType = "MATRIX";
	}
}
