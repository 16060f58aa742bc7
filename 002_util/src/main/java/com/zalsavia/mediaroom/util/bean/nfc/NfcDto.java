/*
 * Carries one NFC card record of nine string fields and renders it as a single line prefixed with
 * "NFC:" and separated by bars. Every getter turns a null field into an empty string, and toString
 * goes through the getters, so no field prints as "null".
 */
package com.zalsavia.mediaroom.util.bean.nfc;

/**
 * 
 * (NFC)实体bean
 */
public class NfcDto {
    private String nfcCode;
    private String classroomCode;
    private String jobNum;
    private String accountId;
    private String holder;
    private String password;
    private String sys;
    private String activeStartTime;
    private String activeEndTime;

    /**
     * Each getter maps null to "" but passes any other value, blanks included, through unchanged.
     */
    public String getNfcCode() {
        return nfcCode == null ? "" : nfcCode;
    }

    public void setNfcCode(String nfcCode) {
        this.nfcCode = nfcCode;
    }

    public String getClassroomCode() {
        return classroomCode == null ? "" : classroomCode;
    }

    public void setClassroomCode(String classroomCode) {
        this.classroomCode = classroomCode;
    }

    public String getJobNum() {
        return jobNum == null ? "" : jobNum;
    }

    public void setJobNum(String jobNum) {
        this.jobNum = jobNum;
    }
    
    public String getHolder() {
        return holder == null ? "" : holder;
    }

    public void setHolder(String holder) {
        this.holder = holder;
    }
    
    public String getPassword() {
        return this.password == null ? "" : this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
    
    public String getSys() {
        return this.sys == null ? "" : this.sys;
    }

    public void setSys(String sys) {
        this.sys = sys;
    }
    
    public String getActiveStartTime() {
        return activeStartTime == null ? "" : activeStartTime;
    }

    public void setActiveStartTime(String activeStartTime) {
        this.activeStartTime = activeStartTime;
    }

    public String getActiveEndTime() {
        return activeEndTime == null ? "" : activeEndTime;
    }

    public void setActiveEndTime(String activeEndTime) {
        this.activeEndTime = activeEndTime;
    }

    public String getAccountId() {
        return accountId == null ? "" : accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
    @Override
    public String toString() {
        // The order is nfcCode, classroomCode, jobNum, holder, password, sys, activeStartTime,
        // activeEndTime, and then accountId, which comes last although it is declared fourth. With
        // only nfcCode set to "A1", the result is "NFC:A1" followed by eight bars, one between
        // each pair of the nine fields.
        return "NFC:" + this.getNfcCode() + "|" + this.getClassroomCode() + "|" + this.getJobNum() + "|" +
                this.getHolder() +"|" + this.getPassword() + "|" + this.getSys() + "|" + this.getActiveStartTime() +
                "|" + this.getActiveEndTime() + "|" + this.getAccountId();
    }
}
