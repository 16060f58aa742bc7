package com.zalsavia.mediaroom.util.bean.device;

import com.zalsavia.mediaroom.util.bean.BaseDeviceDto;

/**
 * 新风
 */
public class FreshairDto extends BaseDeviceDto {
}
