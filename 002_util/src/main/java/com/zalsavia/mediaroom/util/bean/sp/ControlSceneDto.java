/*
 * Holds one control scene as four strings: name, index, code and control order. The constructor
 * sets all four together, and the setters change them afterwards. Instances sit in the
 * controlScenes list of SpecialSceneDto. A constructor is declared and none without arguments, so
 * every instance is built with all four values given.
 */
package com.zalsavia.mediaroom.util.bean.sp;

public class ControlSceneDto {
	private String sceneName;
	private String sceneIndex;
	private String sceneCode;
	private String controlOrder;
	
	public ControlSceneDto(String sceneName, String sceneIndex, String sceneCode, String controlOrder) {
		super();
		this.sceneName = sceneName;
		this.sceneIndex = sceneIndex;
		this.sceneCode = sceneCode;
		this.controlOrder = controlOrder;
	}
	public String getSceneName() {
		return sceneName;
	}
	public void setSceneName(String sceneName) {
		this.sceneName = sceneName;
	}
	public String getSceneIndex() {
		return sceneIndex;
	}
	public void setSceneIndex(String sceneIndex) {
		this.sceneIndex = sceneIndex;
	}
	public String getSceneCode() {
		return sceneCode;
	}
	public void setSceneCode(String sceneCode) {
		this.sceneCode = sceneCode;
	}
	public String getControlOrder() {
		return controlOrder;
	}
	public void setControlOrder(String controlOrder) {
		this.controlOrder = controlOrder;
	}
}
