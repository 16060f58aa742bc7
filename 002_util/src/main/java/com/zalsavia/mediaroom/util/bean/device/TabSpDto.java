package com.zalsavia.mediaroom.util.bean.device;

import com.zalsavia.mediaroom.util.bean.BaseDeviceDto;

/**
 * 平板中控
 */
public class TabSpDto extends BaseDeviceDto {
}
