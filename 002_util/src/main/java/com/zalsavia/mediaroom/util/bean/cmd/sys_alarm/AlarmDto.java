/*
 * Command payload carrying a list of device alarms beside the fields inherited from BaseCmdDto,
 * turned to and from JSON by JsonUtils; main prints sample JSON and then a parse-back round trip.
 */
package com.zalsavia.mediaroom.util.bean.cmd.sys_alarm;

import com.zalsavia.mediaroom.util.JsonUtils;
import com.zalsavia.mediaroom.util.bean.BaseCmdDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 指令异常类
 */
@Deprecated
public class AlarmDto extends BaseCmdDto {

    /**
     * Starts as an empty list, so a no-arg instance holds an empty list rather than null until a
     * setter or constructor replaces it.
     */
    private List<DeviceAlarmDto> deviceAlarms = new ArrayList<DeviceAlarmDto>();
    
    public AlarmDto() {}
    
    /**
     * <code>AlarmDto</code>
     * @param deviceAlarms
     */
    public AlarmDto(List<DeviceAlarmDto> deviceAlarms) {
        // Keeps the caller's list itself, so later changes to that list show here, and passing
        // null leaves the field null.
        this.deviceAlarms = deviceAlarms;
    }
    
    /**
     * @return the deviceAlarms
     */
    public List<DeviceAlarmDto> getDeviceAlarms() {
        return deviceAlarms;
    }
    
    /**
     * @param deviceAlarms the deviceAlarms to set
     */
    public void setDeviceAlarms(List<DeviceAlarmDto> deviceAlarms) {
        this.deviceAlarms = deviceAlarms;
    }
    
    public static void main(String[] args) {
        System.out.println(JsonUtils.objectToJson(new AlarmDto()));
        System.out.println(JsonUtils.objectToJson(new AlarmDto(Arrays.asList(new DeviceAlarmDto("PROJECTOR", "PROJECTOR_0001", "5", "1", new Date())))));
        System.out.println(JsonUtils.jsonToBean(JsonUtils.objectToJson(new AlarmDto(Arrays.asList(new DeviceAlarmDto("PROJECTOR", "PROJECTOR_0001", "5", "1", new Date())))), AlarmDto.class));
    }
}
