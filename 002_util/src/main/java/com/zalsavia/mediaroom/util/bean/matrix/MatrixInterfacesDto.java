/*
 * Marked deprecated; pairs a scene name with a map from each key to a list of strings.
 */
package com.zalsavia.mediaroom.util.bean.matrix;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class MatrixInterfacesDto {

	//场景名称
	private String sceneName;
    /**
     * LinkedHashMap keeps keys in insertion order, so iteration follows the order in which entries
     * were put.
     */
    private Map<String, List<String>> interfaces = new LinkedHashMap<String, List<String>>();
	
	public String getSceneName() {
		return sceneName;
	}
	public void setSceneName(String sceneName) {
		this.sceneName = sceneName;
	}
	public Map<String, List<String>> getInterfaces() {
		return interfaces;
	}
	public void setInterfaces(Map<String, List<String>> interfaces) {
		this.interfaces = interfaces;
	}
	
	public static void main(String[] args) {
		
	}
}
