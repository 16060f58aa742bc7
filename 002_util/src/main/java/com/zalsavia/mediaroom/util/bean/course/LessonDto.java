package com.zalsavia.mediaroom.util.bean.course;

/**
 * 课节
 */
public class LessonDto {
}
