package com.zalsavia.mediaroom.util.bean.device;

import com.zalsavia.mediaroom.util.bean.BaseDeviceDto;

/**
 *	音频设备类型
 *
 */
public class SoundDto extends BaseDeviceDto{
}
