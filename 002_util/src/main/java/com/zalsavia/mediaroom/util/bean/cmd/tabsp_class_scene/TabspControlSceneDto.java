package com.zalsavia.mediaroom.util.bean.cmd.tabsp_class_scene;

import com.zalsavia.mediaroom.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 控制场景
 */
@Deprecated
public class TabspControlSceneDto {

    /**
     * 场景名
     */
    private String sceneName;
    
    /**
     * 设备集合
     */
    private List<String> controlList = new ArrayList<String>();
    
    /**
     * <code>TabspControlSceneDto</code>
     * @param sceneName
     * @param controlList
     */
    public TabspControlSceneDto(String sceneName, List<String> controlList) {
        // The list is kept by reference. Each entry stays one string, such as "SCREEN,1", and is
        // never split here.
        this.sceneName = sceneName;
        this.controlList = controlList;
    }

    /**
     * @return the sceneName
     */
    public String getSceneName() {
        return sceneName;
    }

    /**
     * @param sceneName the sceneName to set
     */
    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }


    /**
     * @return the controlList
     */
    public List<String> getControlList() {
        return controlList;
    }

    /**
     * @param controlList the controlList to set
     */
    public void setControlList(List<String> controlList) {
        this.controlList = controlList;
    }

    @Override
    public String toString() {
        // Rendered as JSON, so printing a scene, or a list of scenes, shows its fields.
        return JsonUtils.objectToJson(this);
    }
}
