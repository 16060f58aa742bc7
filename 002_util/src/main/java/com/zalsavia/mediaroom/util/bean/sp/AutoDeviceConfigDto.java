package com.zalsavia.mediaroom.util.bean.sp;

/**
 * 自动控制设备配置
 */
public class AutoDeviceConfigDto {
}
