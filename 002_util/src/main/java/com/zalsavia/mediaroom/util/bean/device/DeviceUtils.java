/*
 * Turns a control type and a device type into a scene code, and keeps the table from scene codes
 * to their display labels.
 */
package com.zalsavia.mediaroom.util.bean.device;

import java.util.HashMap;
import java.util.Map;

public class DeviceUtils {
	/**
	 * Keys "1" to "8" pair up by device kind, odd keys labelling the all-on scene and even keys
	 * the all-off one; the map is public, static and mutable, so any caller can change it.
	 */
	public static Map<String,String> sceneTypeMap = new HashMap<String, String>();
	static {
		sceneTypeMap.put("1", "灯光全开");
		sceneTypeMap.put("2", "灯光全关");
		sceneTypeMap.put("3", "窗帘全开");
		sceneTypeMap.put("4", "窗帘全关");
		sceneTypeMap.put("5", "风扇全开");
		sceneTypeMap.put("6", "风扇全关");
		sceneTypeMap.put("7", "插座全开");
		sceneTypeMap.put("8", "插座全关");
	}
	
	/**
	 * Control type "1" picks the odd codes and "0" the even ones, e.g. ("0", "FAN") gives "6"; any
	 * other combination yields null. deviceType must be non-null when controlType is "1" or "0",
	 * since equals is called on it.
	 */
	public static String getSceneType(String controlType,String deviceType){
		if ("1".equals(controlType)){
			if (deviceType.equals("LIGHT")){
				return "1";
			} else {
				if (deviceType.equals("CURTAIN")){
					return "3";
				} else {
					if (deviceType.equals("FAN")){
						return "5";
					} else {
						if (deviceType.equals("INTERECEPTACLE")){
							return "7";
						}
					}
				}
			}
		}else if ("0".equals(controlType)){
			if (deviceType.equals("LIGHT")){
				return "2";
			} else {
				if (deviceType.equals("CURTAIN")){
					return "4";
				} else {
					if (deviceType.equals("FAN")){
						return "6";
					} else {
						if (deviceType.equals("INTERECEPTACLE")){
							return "8";
						}
					}
				}
			}

		}
		return null;
	}

}
