/*
 * Groups the whole configuration of one single product: its SuDto, the SpRuleDto rules, the
 * SpecialSceneDto event scenes, the AutoControlDto automatic control, and lists of SpAutoDto auto
 * settings and SceneControlDto timing sequences. It only holds references and calls none of the
 * parts' checkObj methods. The two lists start empty, while the four single parts stay null until
 * set.
 */
package com.zalsavia.mediaroom.util.bean.sp;

import com.zalsavia.mediaroom.util.bean.SuDto;

import java.util.ArrayList;
import java.util.List;

public class SpDto {
	//单品
	private SuDto su;
	//单品规则		
	private SpRuleDto spRule;
	//单品特殊场景		
	private SpecialSceneDto specialScene;
	//单品自动控制配置		
	private AutoControlDto autoControl;
	//单品自动配置		
	private List<SpAutoDto> spAutos = new ArrayList<SpAutoDto>();
	//场景时序控制		
	private List<SceneControlDto> sceneControls = new ArrayList<SceneControlDto>(); 
	
	public SuDto getSu() {
		return su;
	}
	public void setSu(SuDto su) {
		this.su = su;
	}
	public SpRuleDto getSpRule() {
		return spRule;
	}
	public void setSpRule(SpRuleDto spRule) {
		this.spRule = spRule;
	}
	public SpecialSceneDto getSpecialScene() {
		return specialScene;
	}
	public void setSpecialScene(SpecialSceneDto specialScene) {
		this.specialScene = specialScene;
	}
	public List<SpAutoDto> getSpAutos() {
		return spAutos;
	}
	public void setSpAutos(List<SpAutoDto> spAutos) {
		this.spAutos = spAutos;
	}
	public List<SceneControlDto> getSceneControls() {
		return sceneControls;
	}
	public void setSceneControls(List<SceneControlDto> sceneControls) {
		this.sceneControls = sceneControls;
	}
	public AutoControlDto getAutoControl() {
		return autoControl;
	}
	public void setAutoControl(AutoControlDto autoControl) {
		this.autoControl = autoControl;
	}
}
