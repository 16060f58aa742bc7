/*
 * Describes one scene timing sequence: an ordered list of SceneDto scenes, an ordered list of
 * SceneTimeDto interval values, a sync/async code for each list, and a code for whether the single
 * product is controlled. All codes are plain strings and nothing here checks them. Both lists
 * start empty rather than null, but the setters accept any replacement.
 */
package com.zalsavia.mediaroom.util.bean.sp;

import com.zalsavia.mediaroom.util.bean.device.SceneDto;

import java.util.ArrayList;
import java.util.List;

public class SceneControlDto {
	private String name; //时序描述
	private String sceneRelative; //场景间关系(1:同步；2:异步)
	private List<SceneDto> scenes = new ArrayList<SceneDto>(); //场景(保持上述次序)
	private String timeRelative; //时间间隔关系(1:同步；2:异步)
	/**
	 * Meant to follow the order of scenes, but nothing here ties the two list lengths together.
	 */
	private List<SceneTimeDto> times = new ArrayList<SceneTimeDto>(); //时间间隔值 (保持上述次序)
	private String control; //是否控制单品：1：控制；0：不控制
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getSceneRelative() {
		return sceneRelative;
	}
	public void setSceneRelative(String sceneRelative) {
		this.sceneRelative = sceneRelative;
	}
	public List<SceneDto> getScenes() {
		return scenes;
	}
	public void setScenes(List<SceneDto> scenes) {
		this.scenes = scenes;
	}
	public String getTimeRelative() {
		return timeRelative;
	}
	public void setTimeRelative(String timeRelative) {
		this.timeRelative = timeRelative;
	}
	public List<SceneTimeDto> getTimes() {
		return times;
	}
	public void setTimes(List<SceneTimeDto> times) {
		this.times = times;
	}
	public String getControl() {
		return control;
	}
	public void setControl(String control) {
		this.control = control;
	}
	
}
