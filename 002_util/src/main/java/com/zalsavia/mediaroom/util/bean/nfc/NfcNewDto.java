/*
 * Renders an NFC card record as one comma-separated line of seven fields, the same count that
 * NfcRightDto splits its messages into. Getters default null text to "" and doorAdminFlag to "0",
 * while getState returns null as stored. toString derives the sixth field from sys and builds the
 * seventh from the admin flag and the door labels.
 */
package com.zalsavia.mediaroom.util.bean.nfc;

import com.zalsavia.mediaroom.util.StringUtils;

/**
 * 
 * (NFC)实体bean
 */
public class NfcNewDto {
    /**
     * Joins the seven output fields, which is why commas inside door labels are rewritten before
     * they are appended.
     */
    private static final String SEPARATOR = ",";
	
    private String nfcCode;
    private String accountId;
    private String jobNum;
    private String activeStartTime;
    private String activeEndTime;
    private String sys;
    private String state;
    
    private String doorLabels;
    private String doorAdminFlag;
    
    public String getNfcCode() {
        return nfcCode == null ? "" : nfcCode;
    }

    public void setNfcCode(String nfcCode) {
        this.nfcCode = nfcCode;
    }

    public String getAccountId() {
        return accountId == null ? "" : accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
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

    public String getSys() {
        return sys == null ? "" : sys;
    }

    public void setSys(String sys) {
        this.sys = sys;
    }

    public String getDoorLabels() {
        return doorLabels == null ? "" : doorLabels;
    }

    public void setDoorLabels(String doorLabels) {
        this.doorLabels = doorLabels;
    }

    /**
     * A missing flag reads as "0", the only value for which toString appends door labels.
     */
    public String getDoorAdminFlag() {
        return doorAdminFlag == null ? "0" : doorAdminFlag;
    }

    public void setDoorAdminFlag(String doorAdminFlag) {
        this.doorAdminFlag = doorAdminFlag;
    }

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getJobNum() {
		return jobNum == null ? "" : jobNum;
	}

	public void setJobNum(String jobNum) {
		this.jobNum = jobNum;
	}

	@Override
    public String toString() {
		String s = getState() != null ?  getState() : "0";
		
		// Maps sys "0" to "2" and passes every other value on; a null sys arrives here as ""
		// through getSys and stays empty.
		String sys = "0".equals(getSys()) ?  "2" : getSys();
		
		String cardAuthState = sys;
		
		String flag = getDoorAdminFlag();
		// Labels are appended only for flag "0": with no flag set and labels "x,y", the field
		// becomes "0-x|y", while any other flag is written alone.
		if("0".equals(flag)){
			
			String doorLabels = getDoorLabels();
			
			// 门标签以 "|" 分隔追加到标志之后
			if(!StringUtils.isBlank(doorLabels)){
				// Commas become "|" so the labels cannot add fields to the comma-separated line.
				flag = flag + "-"+ doorLabels.replace(",", "|");
			}
		}
		
        return this.getNfcCode() + 
        		SEPARATOR + this.getAccountId() + 
        		SEPARATOR + this.getJobNum() + 
        		SEPARATOR + this.getActiveStartTime() +
                SEPARATOR + this.getActiveEndTime() + 
                SEPARATOR + cardAuthState +
                SEPARATOR + flag;
    }
	
	public static void main(String[] args) {
		NfcNewDto rds = new NfcNewDto();
		rds.setNfcCode("12312312");
		rds.setAccountId("demo");
		rds.setActiveStartTime("2018-01-01 00:00:00");
		rds.setActiveEndTime("2018-12-01 00:00:00");
		rds.setSys("1");
		// An empty flag is not "0", so the labels set below are dropped, and the line ends with
		// the sys value "1", a comma and an empty flag field.
		rds.setDoorAdminFlag("");
		rds.setDoorLabels("aaaaaaa,bbbbbbb,fffffff");
		
		
		System.out.println(rds.toString());
	}
}
