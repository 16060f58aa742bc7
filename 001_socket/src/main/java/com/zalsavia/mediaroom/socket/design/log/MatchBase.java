package com.zalsavia.mediaroom.socket.design.log;

import com.zalsavia.mediaroom.socket.design.log.deal.TypeError;

import java.util.Date;

/**
 * Base log rule; each overload drops one argument and calls the next, so a subclass overriding
 * only match(String) still receives every call.
 */
public class MatchBase{

    private String ruleName;
    private String ruleCode;
    private TypeError targetType;
    private String[] orParams;
    private String[] mustParams;    // 必须满足
    private String[][] multiMustParams;   // 多组必须满足

    public String match(Integer strL, String tag, String str, Date date) {
        return match(tag, str, date);
    }

    public String match(String tag, String str, Date date) {
        return match(str, date);
    }

    public String match(String str, Date date) {
        return match(str);
    }

    /**
     * The default matches nothing and returns null.
     */
    public String match(String str) {
        return null;
    }

    public String showString(String str){
        // For example, ruleName "net" and str "x" give "[net] - x"; a null ruleName prints as
        // "null".
        return "[" + ruleName + "] - " + str;
    }

    public String showStringDirect(String str){
        return str;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getRuleCode() {
        return ruleCode;
    }
    
    public void setRuleCode(String ruleCode) {
        this.ruleCode = ruleCode;
    }

    public TypeError getTargetType() {
        return targetType;
    }

    public void setTargetType(TypeError targetType) {
        this.targetType = targetType;
    }

    public String[] getOrParams() {
        return orParams;
    }

    public void setOrParams(String[] orParams) {
        this.orParams = orParams;
    }

    public String[] getMustParams() {
        return mustParams;
    }

    public void setMustParams(String[] mustParams) {
        this.mustParams = mustParams;
    }

    public String[][] getMultiMustParams() {
        return multiMustParams;
    }

    public void setMultiMustParams(String[][] multiMustParams) {
        this.multiMustParams = multiMustParams;
    }
}
