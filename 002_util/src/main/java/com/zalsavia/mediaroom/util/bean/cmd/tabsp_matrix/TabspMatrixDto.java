package com.zalsavia.mediaroom.util.bean.cmd.tabsp_matrix;

import com.zalsavia.mediaroom.util.bean.BaseCmdDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 矩阵控制
 */
public class TabspMatrixDto extends BaseCmdDto {

    /**
     * 账号ID
     */
    @Deprecated
    private String accountId;
    
    /**
     * 教室码
     */
    @Deprecated
    private String classroomCode;
    
    /**
     * 声音
     */
    private String sound;
    
    /**
     * 场景集合
     */
    private List<TabspMatrixSceneDto> scenes = new ArrayList<TabspMatrixSceneDto>();
    
    /**
     * 输入对应关系
     * <pre>
     * 例子：Map.put(TAB01, 2);即TAB01选择输入2的信号源
     * </pre>
     */
    private Map<String, String> inputMap = new HashMap<String, String>();
    
    /**
     * 输出对应关系
     * <pre>
     * 例子：Map.put(1, 01);即输出video-1选择TAB01的音频
     * </pre>
     */
    private Map<String, String> outputMap = new HashMap<String, String>();
    
    /**
     * <code>TabspMatrixDto</code>
     */
    public TabspMatrixDto() {};
    
    /**
     * <code>TabspMatrixDto</code>
     * @param sound
     * @param inputMap 例{("01", 2), ("02", 1)}
     * @param outputMap 例{("video-1", 04), ("video-2", 03)}
     */
    public TabspMatrixDto(String sound, Map<String, String> inputMap, Map<String, String> outputMap) {
        // scenes keeps its empty default here. The two maps are stored as given and replace the
        // defaults, null included.
        this.sound = sound;
        this.inputMap = inputMap;
        this.outputMap = outputMap;
    }
    
    /**
     * <code>TabspMatrixDto</code>
     * @param sound
     * @param scenes
     * @param inputMap
     * @param outputMap
     */
    public TabspMatrixDto(String sound, List<TabspMatrixSceneDto> scenes, Map<String, String> inputMap, Map<String, String> outputMap) {
        // All four values are stored as given; a null argument replaces the non-null default.
        this.sound = sound;
        this.scenes = scenes;
        this.inputMap = inputMap;
        this.outputMap = outputMap;
    }
    
    /**
     * <code>TabspMatrixDto</code>
     * @param sound
     * @param scenes
     * @param inputStrs
     * @param outputStrs
     */
    public TabspMatrixDto(String sound, List<TabspMatrixSceneDto> scenes, String[][] inputStrs, String[][] outputStrs) {
        this.scenes = scenes;
        this.sound = sound;
        // Each row is one key and value pair; rows not exactly 2 long are skipped. A repeated key
        // overwrites, so {{"01","2"},{"01","3"}} leaves 01 mapped to 3. A null array or a null row
        // throws NullPointerException.
        for (String[] str: inputStrs) {
            if (str.length == 2) {
            this.inputMap.put(str[0], str[1]);
            }
        }
        // The output rows follow the same rules. Both loops fill the default HashMaps, so row
        // order is not kept.
        for (String[] str: outputStrs) {
            if (str.length == 2) {
            this.outputMap.put(str[0], str[1]);
            }
        }
    }
    
    /**
     * @param accountId the accountId to set
     */
    @Deprecated
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * @return the accountId
     */
    @Deprecated
    public String getAccountId() {
        return accountId;
    }
    
    /**
     * @param classroomCode the classroomCode to set
     */
    @Deprecated
    public void setClassroomCode(String classroomCode) {
        this.classroomCode = classroomCode;
    }

    /**
     * @return the classroomCode
     */
    @Deprecated
    public String getClassroomCode() {
        return classroomCode;
    }

    /**
     * @return the scenes
     */
    public List<TabspMatrixSceneDto> getScenes() {
        return scenes;
    }

    /**
     * @param scenes the scenes to set
     */
    public void setScenes(List<TabspMatrixSceneDto> scenes) {
        this.scenes = scenes;
    }

    /**
     * @return the sound
     */
    public String getSound() {
        return sound;
    }

    /**
     * @param sound the sound to set
     */
    public void setSound(String sound) {
        this.sound = sound;
    }

    /**
     * @return the inputMap
     */
    public Map<String, String> getInputMap() {
        return inputMap;
    }

    /**
     * @param inputMap the inputMap to set
     */
    public void setInputMap(Map<String, String> inputMap) {
        this.inputMap = inputMap;
    }

    /**
     * @return the outputMap
     */
    public Map<String, String> getOutputMap() {
        return outputMap;
    }

    /**
     * @param outputMap the outputMap to set
     */
    public void setOutputMap(Map<String, String> outputMap) {
        this.outputMap = outputMap;
    }
}
