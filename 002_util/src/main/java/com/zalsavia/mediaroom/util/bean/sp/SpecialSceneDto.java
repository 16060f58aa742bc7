/*
 * Names the scenes a single product runs on its events: a card swipe powering on or off, the
 * product switching on or off, and the door opening or closing. It also holds a list of
 * ControlSceneDto control scenes. checkObj returns true only when all six event fields are
 * non-null, so empty strings pass. toString prints every field, including the list.
 */
package com.zalsavia.mediaroom.util.bean.sp;

import java.util.ArrayList;
import java.util.List;

public class SpecialSceneDto {
	private String swingCardOpen; //刷卡通电场景
	private String swingCardClose; //刷卡断电场景
	private String spOpen; //单品开启场景
	private String spClose; //单品关闭场景
	private String doorOpen; //门开启场景
	private String doorClose; //门关闭场景
	/**
	 * Starts empty; checkObj never looks at it, so an empty or even null list still validates.
	 */
	private List<ControlSceneDto> controlScenes = new ArrayList<ControlSceneDto>(); //控制场景
	
	public Boolean checkObj() {
		if (swingCardOpen != null && swingCardClose != null
				&& spOpen != null && spClose != null
				&& doorOpen != null && doorClose != null) {
			return true;
		}
		return false;
	}
	
	public String getSwingCardOpen() {
		return swingCardOpen;
	}

	public void setSwingCardOpen(String swingCardOpen) {
		this.swingCardOpen = swingCardOpen;
	}

	public String getSwingCardClose() {
		return swingCardClose;
	}

	public void setSwingCardClose(String swingCardClose) {
		this.swingCardClose = swingCardClose;
	}

	public String getSpOpen() {
		return spOpen;
	}

	public void setSpOpen(String spOpen) {
		this.spOpen = spOpen;
	}

	public String getSpClose() {
		return spClose;
	}

	public void setSpClose(String spClose) {
		this.spClose = spClose;
	}

	public String getDoorOpen() {
		return doorOpen;
	}

	public void setDoorOpen(String doorOpen) {
		this.doorOpen = doorOpen;
	}

	public String getDoorClose() {
		return doorClose;
	}

	public void setDoorClose(String doorClose) {
		this.doorClose = doorClose;
	}

	public List<ControlSceneDto> getControlScenes() {
		return controlScenes;
	}

	public void setControlScenes(List<ControlSceneDto> controlScenes) {
		this.controlScenes = controlScenes;
	}

	@Override
	public String toString() {
		return "SceneDto [swingCardOpen=" + swingCardOpen + ", swingCardClose=" + swingCardClose + ", spOpen=" + spOpen
				+ ", spClose=" + spClose + ", doorOpen=" + doorOpen + ", doorClose=" + doorClose + ", controlScenes="
				+ controlScenes + "]";
	}
}
