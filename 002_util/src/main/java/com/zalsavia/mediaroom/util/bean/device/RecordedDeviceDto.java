package com.zalsavia.mediaroom.util.bean.device;

import com.zalsavia.mediaroom.util.bean.BaseDeviceDto;

/**
 * 录播设备
 */
public class RecordedDeviceDto extends BaseDeviceDto {
}
