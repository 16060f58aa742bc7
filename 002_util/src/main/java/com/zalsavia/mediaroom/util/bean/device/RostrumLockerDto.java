package com.zalsavia.mediaroom.util.bean.device;

import com.zalsavia.mediaroom.util.bean.BaseDeviceDto;

/**
 * 讲台集控器
 *
 */
public class RostrumLockerDto extends BaseDeviceDto{



}
