/*
 * Holds one custom schedule entry under an overall rule: a weekday, a shutdown time, a start and
 * end time, and whether the action opens or closes devices. All times are kept as strings, and
 * nothing is parsed or validated.
 */
package com.zalsavia.mediaroom.util.bean.autoControl;

/**
 * 自定义规则总表dto
 */
public class AutoCustomRuleDto {

    //总开关编号
    private Integer chiefRuleCode;
    //星期
    private Integer week;
    //开关机时间
    private String shutdownTime;
    //开始时间
    private String startTime;
    //结束时间
    private String endTime;
    //操作动作 1为开启,2为关闭
    private Integer ruleType;

    public Integer getChiefRuleCode() {
        return chiefRuleCode;
    }

    public void setChiefRuleCode(Integer chiefRuleCode) {
        this.chiefRuleCode = chiefRuleCode;
    }

    /**
     * week is an unchecked Integer, and its numbering is set by whoever fills it.
     */
    public Integer getWeek() {
        return week;
    }

    public void setWeek(Integer week) {
        this.week = week;
    }

    public String getShutdownTime() {
        return shutdownTime;
    }

    public void setShutdownTime(String shutdownTime) {
        this.shutdownTime = shutdownTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Integer getRuleType() {
        return ruleType;
    }

    public void setRuleType(Integer ruleType) {
        this.ruleType = ruleType;
    }
}
