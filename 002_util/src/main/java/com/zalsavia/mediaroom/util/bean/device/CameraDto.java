package com.zalsavia.mediaroom.util.bean.device;

import com.zalsavia.mediaroom.util.bean.BaseDeviceDto;

/**
 * 摄像头
 */
public class CameraDto extends BaseDeviceDto {
}
