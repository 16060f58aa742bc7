/*
 * Holds one course-adjustment record: its code, name, state, the classroom and device-type codes
 * it covers, a local execute time, and a list of ExecuteTime entries. Nothing is checked or
 * converted here; every value is stored as given.
 */
package com.zalsavia.mediaroom.util.bean.adjustCourse;

import java.util.ArrayList;
import java.util.List;

//调课dto
public class AdjustCourseDto {

    //调课主表编号
    private Integer adjustCourseCode;
    //调课名称
    private String adjustCourseName;
    //状态 1为可执行,2为不可执行
    private Integer state;
    //调课的教室数组
    private String classroomCodes;
    //调课的设备类型数组
    private String deviceTypeCodes;
    //本地执行时间
    private String executeTime;
    //关联执行的时间dto
    private List<ExecuteTime> executeTimeList = new ArrayList<>();

    public Integer getAdjustCourseCode() {
        return adjustCourseCode;
    }

    public void setAdjustCourseCode(Integer adjustCourseCode) {
        this.adjustCourseCode = adjustCourseCode;
    }

    public String getAdjustCourseName() {
        return adjustCourseName;
    }

    public void setAdjustCourseName(String adjustCourseName) {
        this.adjustCourseName = adjustCourseName;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    /**
     * The codes are held as one String each, and how items are separated is left to whoever fills
     * them.
     */
    public String getClassroomCodes() {
        return classroomCodes;
    }

    public void setClassroomCodes(String classroomCodes) {
        this.classroomCodes = classroomCodes;
    }

    public String getDeviceTypeCodes() {
        return deviceTypeCodes;
    }

    public void setDeviceTypeCodes(String deviceTypeCodes) {
        this.deviceTypeCodes = deviceTypeCodes;
    }

    public String getExecuteTime() {
        return executeTime;
    }

    public void setExecuteTime(String executeTime) {
        this.executeTime = executeTime;
    }

    /**
     * The list starts empty rather than null, so a new DTO can be iterated at once; the setter
     * replaces it by reference and may set it to null.
     */
    public List<ExecuteTime> getExecuteTimeList() {
        return executeTimeList;
    }

    public void setExecuteTimeList(List<ExecuteTime> executeTimeList) {
        this.executeTimeList = executeTimeList;
    }
}
