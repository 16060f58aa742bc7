package com.zalsavia.mediaroom.util.bean.sp;

/**
 * 场景时间间隔
 */
public class SceneTimeDto {
}
