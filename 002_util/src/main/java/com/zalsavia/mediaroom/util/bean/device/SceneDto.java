package com.zalsavia.mediaroom.util.bean.device;

import com.zalsavia.mediaroom.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *	情景
 *
 */
public class SceneDto{

    // 主机代码
    private String masterCode;

    // 情景id
    private String sceneId;

    // 情景代码
    private String sceneCode;

    // 情景类型
    private String sceneType;

    // 情景名称
    private String sceneName;

    // 情景动作
    private List<SceneDeviceDto> sceneDevices = new ArrayList<SceneDeviceDto>();

    public SceneDto() {
    }

    /**
     * Copies only id, type and name. masterCode and sceneCode stay null and sceneDevices is a new
     * empty list, so checkObj fails on the copy until sceneCode and at least one action are set.
     */
    public SceneDto(SceneDto sd) {
        this.sceneId = sd.sceneId;
        this.sceneType = sd.sceneType;
        this.sceneName = sd.sceneName;
    }

    /**
     * Same starting state as the copy constructor: no sceneCode and no actions yet.
     */
    public SceneDto(String sceneId, String sceneType, String sceneName) {
        this.sceneId = sceneId;
        this.sceneType = sceneType;
        this.sceneName = sceneName;
    }

    /**
     * @return the 主机代码
     */
    public String getMasterCode() {
        return masterCode;
    }

    /**
     * @param 主机代码 the masterCode to set
     */
    public void setMasterCode(String masterCode) {
        this.masterCode = masterCode;
    }

    /**
     * @return the 情景id
     */
    public String getSceneId() {
        return sceneId;
    }

    /**
     * @param 情景id the sceneId to set
     */
    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    /**
     * @return the 情景代码
     */
    public String getSceneCode() {
        return sceneCode;
    }

    /**
     * @param 情景代码 the sceneCode to set
     */
    public void setSceneCode(String sceneCode) {
        this.sceneCode = sceneCode;
    }

    /**
     * @return the 情景类型
     */
    public String getSceneType() {
        return sceneType;
    }

    /**
     * @param 情景类型 the sceneType to set
     */
    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    /**
     * @return the 情景名称
     */
    public String getSceneName() {
        return sceneName;
    }

    /**
     * @param 情景名称 the sceneName to set
     */
    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    /**
     * @return the 情景动作
     */
    public List<SceneDeviceDto> getSceneDevices() {
        return sceneDevices;
    }

    /**
     * @param 情景动作 the sceneDevices to set
     */
    public void setSceneDevices(List<SceneDeviceDto> sceneDevices) {
        this.sceneDevices = sceneDevices;
    }

    /**
     * 校验参数
     * @return
     */
    public Boolean checkObj(){
        // All four text fields must pass and at least one action must exist. sceneDevices must be
        // non-null, because setSceneDevices(null) makes size() throw.
        if(StringUtils.checkStr(this.sceneId)
                && StringUtils.checkStr(this.sceneCode)
                && StringUtils.checkStr(this.sceneType)
                && StringUtils.checkStr(this.sceneName)
                && sceneDevices.size()>0){
            // The type must have an entry in DeviceUtils.sceneTypeMap, and the name must equal
            // that entry exactly, so a scene's name is fixed by its type.
            if(StringUtils.checkObj(DeviceUtils.sceneTypeMap.get(this.sceneType)) &&
                    DeviceUtils.sceneTypeMap.get(this.sceneType).equals(this.sceneName)){
                // Every action needs a deviceCode and a switchStatus. One incomplete entry makes
                // the whole scene invalid.
                for (SceneDeviceDto sceneDeviceDto : sceneDevices) {
                    if(!StringUtils.checkStr(sceneDeviceDto.getDeviceCode())
                            || !StringUtils.checkStr(sceneDeviceDto.getSwitchStatus()))return false;
                }
                return true;
            }
        }
        return false;
    }
}
