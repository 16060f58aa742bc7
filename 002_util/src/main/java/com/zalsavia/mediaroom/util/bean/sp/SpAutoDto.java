package com.zalsavia.mediaroom.util.bean.sp;

/**
 * 自动控制配置
 */
public class SpAutoDto {
}
