/*
 * Pairs an overall rule code with one fixed rule code and that rule's parameter, which is stored
 * as text with no parsing.
 */
package com.zalsavia.mediaroom.util.bean.autoControl;

/**
 * 规则配置表dto
 */
public class AutoRuleConfigDto {

    //总配置编号
    private Integer chiefRuleCode;
    //固定规则编号
    private Integer fixedRuleCode;
    //固定规则参数值
    private String fixedRuleValue;

    public Integer getChiefRuleCode() {
        return chiefRuleCode;
    }

    public void setChiefRuleCode(Integer chiefRuleCode) {
        this.chiefRuleCode = chiefRuleCode;
    }

    public Integer getFixedRuleCode() {
        return fixedRuleCode;
    }

    public void setFixedRuleCode(Integer fixedRuleCode) {
        this.fixedRuleCode = fixedRuleCode;
    }

    /**
     * The value is a raw String, so each consumer converts it to the type its fixed rule needs.
     */
    public String getFixedRuleValue() {
        return fixedRuleValue;
    }

    public void setFixedRuleValue(String fixedRuleValue) {
        this.fixedRuleValue = fixedRuleValue;
    }
}
