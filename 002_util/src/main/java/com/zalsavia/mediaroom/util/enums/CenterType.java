/*
 * Lists the status and metric kinds of a room or device, each paired with the lowercase key that
 * getValue returns.
 */
package com.zalsavia.mediaroom.util.enums;

public enum CenterType {

    /**
     * 自动化设备状态
     */
    AUTOMATA("automata"),

    /**
     * 在线
     */
    ONLINE("online"),

    /**
     * 上课中
     */
    IN_CLASS("inclass"),

    /**
     * 预约中
     */
    IN_APPOINTMENT("inappointment"),

    /**
     * 借用中
     */
    IN_BORROW("inborrow"),

    /**
     * 使用中
     */
    IN_USING("inusing"),

    /**
     * 教室工作状态
     */
    SP("sp"),

    /**
     * VGA声音切换次数
     */
    VGA_CHANGE("vgachange"),

    /**
     * 教室开启累积时长
     */
    OPEN_TIME("opentime"),

    /**
     * 灯泡开启时长
     */
    BULB_TIME("bulbtime"),
    
    /**
     * 电源状态
     */
    POWER("power"),
    
    /**
     * 温度
     */
    TEMPERATURE("temperature"),
    
    /**
     * 湿度
     */
    HUMIDITY("humidity");

    /**
     * Set only by the constructor; no code here changes it afterwards.
     */
    private String value;

    public String getValue() {
        return value;
    }

    CenterType(String value) {
        this.value = value;
    }
}
