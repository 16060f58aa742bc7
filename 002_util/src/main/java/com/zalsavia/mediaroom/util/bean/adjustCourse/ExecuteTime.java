package com.zalsavia.mediaroom.util.bean.adjustCourse;

/**
 * 调课执行时间
 */
public class ExecuteTime {
}
