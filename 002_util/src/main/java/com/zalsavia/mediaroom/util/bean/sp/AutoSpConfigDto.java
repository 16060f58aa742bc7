package com.zalsavia.mediaroom.util.bean.sp;

/**
 * 自动控制中控配置
 */
public class AutoSpConfigDto {
}
