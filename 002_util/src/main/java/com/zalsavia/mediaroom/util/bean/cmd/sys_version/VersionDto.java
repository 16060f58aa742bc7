/*
 * Command payload carrying a list of device version entries beside the fields inherited from
 * BaseCmdDto; main prints the JSON of an empty instance and of instances built with the one- and
 * three-argument DeviceVersionDto constructors.
 */
package com.zalsavia.mediaroom.util.bean.cmd.sys_version;

import com.zalsavia.mediaroom.util.JsonUtils;
import com.zalsavia.mediaroom.util.bean.BaseCmdDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 设备版本指令类
 */
public class VersionDto extends BaseCmdDto {

    /**
     * Empty by default, so the no-arg constructor yields an empty list rather than null.
     */
    private List<DeviceVersionDto> deviceVersions = new ArrayList<DeviceVersionDto>();
    
    public VersionDto() {}
    
    /**
     * <code>VersionDto</code>
     * @param deviceVersions
     */
    public VersionDto(List<DeviceVersionDto> deviceVersions) {
        // Stores the given reference; a list from Arrays.asList is fixed-size, so adding to it
        // later through the getter throws UnsupportedOperationException.
        this.deviceVersions = deviceVersions;
    }
    
    /**
     * @return the deviceVersions
     */
    public List<DeviceVersionDto> getDeviceVersions() {
        return deviceVersions;
    }
    
    /**
     * @param deviceVersions the deviceVersions to set
     */
    public void setDeviceVersions(List<DeviceVersionDto> deviceVersions) {
        this.deviceVersions = deviceVersions;
    }
    
    public static void main(String[] args) {
        System.out.println(JsonUtils.objectToJson(new VersionDto()));
        System.out.println(JsonUtils.objectToJson(new VersionDto(Arrays.asList(new DeviceVersionDto("SENGW")))));
        System.out.println(JsonUtils.objectToJson(new VersionDto(Arrays.asList(new DeviceVersionDto("SENGW", "MASTER_0013", "2.21")))));
    }
}
