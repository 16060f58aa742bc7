package com.zalsavia.mediaroom.util.bean.device;

import com.zalsavia.mediaroom.util.bean.BaseDeviceDto;

/**
 * 刷卡器
 */
public class CardDto extends BaseDeviceDto {
}
