/*
 * Carries one course's schedule as a plain bean: the SU it belongs to, several time values kept as
 * unparsed strings, a week count and the lessons. It has no logic; each getter returns the field
 * as stored and each setter overwrites it.
 */
package com.zalsavia.mediaroom.util.bean.course;

import com.zalsavia.mediaroom.util.bean.SuDto;

import java.util.ArrayList;
import java.util.List;

public class CourseDto {
	private SuDto su;
	private String courseTime;
	private String startTime;
    private String preopendeviceTime;
    private String declosedeviceTime;
    private String onclassTime;
    private String weekCount;
    /**
     * Starts as an empty ArrayList, so getLessons returns a list callers can add to without a null
     * check, unless setLessons was given null.
     */
    private List<LessonDto> lessons = new ArrayList<>(); 
    
    public SuDto getSu() {
        return su;
    }
    public void setSu(SuDto su) {
        this.su = su;
    }
    public String getCourseTime() {
        return courseTime;
    }
    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }
    public String getStartTime() {
        return startTime;
    }
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
    public String getPreopendeviceTime() {
        return preopendeviceTime;
    }
    public void setPreopendeviceTime(String preopendeviceTime) {
        this.preopendeviceTime = preopendeviceTime;
    }
    public String getDeclosedeviceTime() {
        return declosedeviceTime;
    }
    public void setDeclosedeviceTime(String declosedeviceTime) {
        this.declosedeviceTime = declosedeviceTime;
    }
    public String getOnclassTime() {
        return onclassTime;
    }
    public void setOnclassTime(String onclassTime) {
        this.onclassTime = onclassTime;
    }
    public String getWeekCount() {
        return weekCount;
    }
    public void setWeekCount(String weekCount) {
        this.weekCount = weekCount;
    }
    public List<LessonDto> getLessons() {
        return lessons;
    }
    /**
     * Replaces the list reference and copies no items, so later changes to the caller's list show
     * here too.
     */
    public void setLessons(List<LessonDto> lessons) {
        this.lessons = lessons;
    }
}
