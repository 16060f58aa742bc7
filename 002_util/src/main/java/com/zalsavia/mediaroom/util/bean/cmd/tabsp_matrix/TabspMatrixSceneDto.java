package com.zalsavia.mediaroom.util.bean.cmd.tabsp_matrix;

import java.util.List;
import java.util.Map;

/**
 * 矩阵场景控制
 */
public class TabspMatrixSceneDto {

    /**
     * 接口
     * KEY:类型
     * VALUE:对应接口:输入或输出
     */
    private Map<String, List<String>> interfaces = new TabspMatrixInterfacesDto<String, List<String>>();
    
    /**
     * 场景名称
     */
    private String sceneName;
    
    /**
     * <code>TabspMatrixSceneDto</code>
     */
    public TabspMatrixSceneDto() {}
    
    /**
     * <code>TabspMatrixSceneDto</code>
     * @param interfaces
     * @param sceneName
     */
    public TabspMatrixSceneDto(Map<String, List<String>> interfaces, String sceneName) {
        // The caller's map replaces the default ordered map, so key order and toString follow the
        // map passed in.
        this.interfaces = interfaces;
        this.sceneName = sceneName;
    }
    
    /**
     * <code>TabspMatrixSceneDto</code>
     * @param objs 规则{{"IN", ["02", "03"]}, {"OUT", ["01", "04"]}}
     * @param sceneName 场景名称
     */
    public TabspMatrixSceneDto(Object[][] objs, String sceneName) {
        // A row is kept only if it has two items, a String key and a List value; other rows are
        // skipped. The list's elements are not checked, so a non-String element fails only when it
        // is read as a String. A repeated key overwrites the earlier row.
        for (Object[] obj: objs) {
            if (obj.length == 2 && obj[0] instanceof String && obj[1] instanceof List<?>) {
                this.interfaces.put((String) obj[0], (List<String>) obj[1]);
            }
        }
        this.sceneName = sceneName;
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
     * @return the interfaces
     */
    public Map<String, List<String>> getInterfaces() {
        return interfaces;
    }

    /**
     * @param interfaces the interfaces to set
     */
    public void setInterfaces(Map<String, List<String>> interfaces) {
        this.interfaces = interfaces;
    }
}
