/*
 * Classroom scene-control command: a classroom code plus a list of scenes, each a scene name with
 * a list of control strings, on top of BaseCmdDto. Only the two-argument constructor is declared,
 * so every instance is built with both values supplied.
 */
package com.zalsavia.mediaroom.util.bean.cmd.tabsp_class_scene;

import com.zalsavia.mediaroom.util.JsonUtils;
import com.zalsavia.mediaroom.util.bean.BaseCmdDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 教室场景控制
 */
public class TabspClassSceneDto extends BaseCmdDto {

    /**
     * 教室码
     */
    private String classroomCode;
    
    /**
     * 场景集合
     */
    private List<TabspControlSceneDto> scenes = new ArrayList<TabspControlSceneDto>();
    
    /**
     * <code>TabspClassSceneDto</code>
     * @param classroomCode
     * @param scenes
     */
    public TabspClassSceneDto(String classroomCode, List<TabspControlSceneDto> scenes) {
        this.classroomCode = classroomCode;
        // Replaces the default empty list with the caller's reference; passing null leaves scenes
        // null.
        this.scenes = scenes;
    }
    
    /**
     * @return the classroomCode
     */
    public String getClassroomCode() {
        return classroomCode;
    }
    
    /**
     * @param classroomCode the classroomCode to set
     */
    public void setClassroomCode(String classroomCode) {
        this.classroomCode = classroomCode;
    }
    
    /**
     * @return the scenes
     */
    public List<TabspControlSceneDto> getScenes() {
        return scenes;
    }
    
    /**
     * @param scenes the scenes to set
     */
    public void setScenes(List<TabspControlSceneDto> scenes) {
        this.scenes = scenes;
    }
    
    /**
     * Manual check: builds two scenes whose control entries are comma-joined strings such as
     * "SCREEN,1", then prints the whole command as JSON.
     */
    public static void main(String[] args) {
        TabspControlSceneDto d1 = new TabspControlSceneDto("场景-1", Arrays.asList("SCREEN,1", "PC,0"));
        TabspControlSceneDto d2 = new TabspControlSceneDto("场景-2", Arrays.asList("SCREEN,0", "PC,1"));
        List<TabspControlSceneDto> scenes = Arrays.asList(d1, d2);
        System.out.println(JsonUtils.objectToJson(new TabspClassSceneDto("101", scenes)));
        // Serializes only the scene list, the nested part of the payload.
        System.out.println(JsonUtils.objectToJson(new TabspClassSceneDto("101", scenes).getScenes()));//转变后获取
        System.out.println(new TabspClassSceneDto("101", scenes));
    }
}
