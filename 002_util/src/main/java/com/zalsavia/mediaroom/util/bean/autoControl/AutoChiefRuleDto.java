/*
 * Describes one overall automatic-control rule. It holds the rule's name, date range and device
 * types, and whether opening and closing depend on people detection, with a head count for each.
 * It also holds the classroom codes it applies to and two detail lists, one for fixed rules and
 * one for custom rules. Those detail DTOs carry a chiefRuleCode field of the same Integer type.
 * Every field starts null and is stored as given.
 */
package com.zalsavia.mediaroom.util.bean.autoControl;

import java.util.List;

/**
 * 总体规划dto
 */
public class AutoChiefRuleDto {

    //总体规则编号
    private Integer chiefRuleCode;
    //总体规则名称
    private String chiefRuleName;
    //依据基础 0表示固定规则,1表示自定义规则
    private Integer ruleBase;
    //设备类型编号数组,以逗号‘,’分隔
    private String deviceTypeCodes;
    //总体策略开始时间
    private String startDate;
    //总体策略结束时间
    private String endDate;
    //设备开启是否需要考虑人员检测 0表示不需要,1表示需要
    private Integer isOpenNeedDetecte;
    //设备关闭是否需要考虑人员检测
    private Integer isCloseNeedDetecte;
    //设备开启所需人数
    private Integer openNeedPeopleNum;
    //设备关闭所需人数
    private Integer closeNeedPeopleNum;
    //固定规则详情
    private List<AutoRuleConfigDto> autoRuleConfigList;
    //自定义规则详情
    private List<AutoCustomRuleDto> autoCustomRuleList;
    //规则配置对应的教室组
    private List<String> classroomCodeList;

    public Integer getChiefRuleCode() {
        return chiefRuleCode;
    }

    public void setChiefRuleCode(Integer chiefRuleCode) {
        this.chiefRuleCode = chiefRuleCode;
    }

    public String getChiefRuleName() {
        return chiefRuleName;
    }

    public void setChiefRuleName(String chiefRuleName) {
        this.chiefRuleName = chiefRuleName;
    }

    /**
     * ruleBase picks which detail list applies, the fixed config list for 0 and the custom list
     * for 1; this DTO holds both lists and does not enforce that choice.
     */
    public Integer getRuleBase() {
        return ruleBase;
    }

    public void setRuleBase(Integer ruleBase) {
        this.ruleBase = ruleBase;
    }

    public String getDeviceTypeCodes() {
        return deviceTypeCodes;
    }

    public void setDeviceTypeCodes(String deviceTypeCodes) {
        this.deviceTypeCodes = deviceTypeCodes;
    }

    /**
     * Dates are plain strings, neither parsed nor compared with each other here.
     */
    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * The detection flags are Integers meant to hold 0 or 1; a null flag must be handled by
     * callers, since unboxing it throws.
     */
    public Integer getIsOpenNeedDetecte() {
        return isOpenNeedDetecte;
    }

    public void setIsOpenNeedDetecte(Integer isOpenNeedDetecte) {
        this.isOpenNeedDetecte = isOpenNeedDetecte;
    }

    public Integer getIsCloseNeedDetecte() {
        return isCloseNeedDetecte;
    }

    public void setIsCloseNeedDetecte(Integer isCloseNeedDetecte) {
        this.isCloseNeedDetecte = isCloseNeedDetecte;
    }

    /**
     * Head counts have no range check here.
     */
    public Integer getOpenNeedPeopleNum() {
        return openNeedPeopleNum;
    }

    public void setOpenNeedPeopleNum(Integer openNeedPeopleNum) {
        this.openNeedPeopleNum = openNeedPeopleNum;
    }

    public Integer getCloseNeedPeopleNum() {
        return closeNeedPeopleNum;
    }

    public void setCloseNeedPeopleNum(Integer closeNeedPeopleNum) {
        this.closeNeedPeopleNum = closeNeedPeopleNum;
    }

    /**
     * Lists are stored and returned by reference, so changes made through a getter reach this DTO.
     */
    public List<AutoRuleConfigDto> getAutoRuleConfigList() {
        return autoRuleConfigList;
    }

    public void setAutoRuleConfigList(List<AutoRuleConfigDto> autoRuleConfigList) {
        this.autoRuleConfigList = autoRuleConfigList;
    }

    public List<AutoCustomRuleDto> getAutoCustomRuleList() {
        return autoCustomRuleList;
    }

    public void setAutoCustomRuleList(List<AutoCustomRuleDto> autoCustomRuleList) {
        this.autoCustomRuleList = autoCustomRuleList;
    }

    public List<String> getClassroomCodeList() {
        return classroomCodeList;
    }

    public void setClassroomCodeList(List<String> classroomCodeList) {
        this.classroomCodeList = classroomCodeList;
    }
}
