/*
 * Links one classroom code to one overall rule through chiefRuleCode, with no other data or
 * checks; both fields start null.
 */
package com.zalsavia.mediaroom.util.bean.autoControl;

/**
 * 教室与规则浅绑定关系dto
 */
public class AutoClassroomRuleDto {

    //教室编号
    private String classroomCode;
    //规则编号
    private Integer chiefRuleCode;

    public String getClassroomCode() {
        return classroomCode;
    }

    public void setClassroomCode(String classroomCode) {
        this.classroomCode = classroomCode;
    }

    public Integer getChiefRuleCode() {
        return chiefRuleCode;
    }

    public void setChiefRuleCode(Integer chiefRuleCode) {
        this.chiefRuleCode = chiefRuleCode;
    }
}
