/*
 * Parses one comma-separated NFC rights message into seven string fields and exposes them through
 * getters and setters. A message that does not yield exactly seven parts leaves every field null
 * instead of failing.
 */
package com.zalsavia.mediaroom.util.bean.nfc;

/**
 * 
 *  NFC权限实体bean
 *  消息格式：共7项，用逗号隔开，不足7项时不解析。
 */

public class NfcRightDto {

	private String nfcCode;
	private String accountId;
	private String jobNum;
	private String activeStartTime;
	private String activeEndTime;
	private String cardRight;
	private String doorRight;
	
	public NfcRightDto(String msg) {
		
		// The limit of 7 keeps any extra commas inside the last part, so "a,b,c,d,e,f,g,h" gives
		// doorRight "g,h". It also keeps empty parts, so six commas always yield seven entries. A
		// null msg throws NullPointerException.
		String[] datas = msg.split(",", 7);
        if (datas.length == 7) {
        	this.nfcCode 			= datas[0];
        	this.accountId 			= datas[1];
        	this.jobNum 			= datas[2];
        	this.activeStartTime 	= datas[3];
        	this.activeEndTime 		= datas[4];
        	this.cardRight 			= datas[5];
        	this.doorRight 			= datas[6];
        }
	}
	
	/**
	 * Same parsing, but cardRight is never assigned, so it stays null even when the sixth part is
	 * present.
	 */
	public NfcRightDto(String msg,Integer type) {
		
		String[] datas = msg.split(",", 7);
        if (datas.length == 7) {
        	this.nfcCode 			= datas[0];
        	this.accountId 			= datas[1];
        	this.jobNum 			= datas[2];
        	this.activeStartTime 	= datas[3];
        	this.activeEndTime 		= datas[4];
        	this.doorRight 			= datas[6];
        }
	}
	
	public String getNfcCode() {
		return nfcCode;
	}

	public void setNfcCode(String nfcCode) {
		this.nfcCode = nfcCode;
	}

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public String getJobNum() {
		return jobNum;
	}

	public void setJobNum(String jobNum) {
		this.jobNum = jobNum;
	}

	public String getActiveStartTime() {
		return activeStartTime;
	}

	public void setActiveStartTime(String activeStartTime) {
		this.activeStartTime = activeStartTime;
	}

	public String getActiveEndTime() {
		return activeEndTime;
	}

	public void setActiveEndTime(String activeEndTime) {
		this.activeEndTime = activeEndTime;
	}

	public String getCardRight() {
		return cardRight;
	}

	public void setCardRight(String cardRight) {
		this.cardRight = cardRight;
	}

	public String getDoorRight() {
		return doorRight;
	}

	public void setDoorRight(String doorRight) {
		this.doorRight = doorRight;
	}

	public static void main(String[] args) {
		// The empty third part prints as a lone "-", because a positive limit keeps empty entries.
		String msg = "AABBCCDDEE,1101,,2018-06-01 16:58:47,0,1";
		String[] split = msg.split(",", 6);
		for (int i = 0; i < split.length; i++) {
			System.out.println("-" + split[i]);
		}
		
		String msg2 = "AABBCCDDEE,1101,2018-06-01 16:58:47,2018-06-01 16:58:47,0,1";
		String[] split2 = msg2.split(",", 6);
		for (int i = 0; i < split2.length; i++) {
			System.out.println("~" + split2[i]);
		}
		

		
		// "1122" splits into a single part, so every field stays null and the next line prints
		// false.
		NfcRightDto nfcRightDto = new NfcRightDto("1122");
    	
    	System.out.println(nfcRightDto.getNfcCode() == "1122" );
	}
}
