package com.zalsavia.mediaroom.util.bean.device;

import com.zalsavia.mediaroom.util.bean.BaseDeviceDto;

/**
 * IP广播
 */
public class IpAiringDto extends BaseDeviceDto {
}
