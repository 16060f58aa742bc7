/*
 * Adds four door-related state strings to a MasterDeviceDto, with no logic beyond getters and
 * setters.
 */
package com.zalsavia.mediaroom.util.bean.device;

public class DoorDto extends MasterDeviceDto {
	/**
	 * Three states default to "5", the same default the detail state has in BakDto and
	 * InteractiveDto, and the burgle state to "00"; they hold until a setter replaces them.
	 */
	private String doorLockerState = "5";
	private String doorMagnetismState = "5";
	private String backLockState = "5";
    private String burgleState = "00";
    public String getDoorLockerState() {
        return doorLockerState;
    }
    public void setDoorLockerState(String doorLockerState) {
        this.doorLockerState = doorLockerState;
    }
    public String getDoorMagnetismState() {
        return doorMagnetismState;
    }
    public void setDoorMagnetismState(String doorMagnetismState) {
        this.doorMagnetismState = doorMagnetismState;
    }
    public String getBackLockState() {
        return backLockState;
    }
    public void setBackLockState(String backLockState) {
        this.backLockState = backLockState;
    }
    public String getBurgleState() {
        return burgleState;
    }
    public void setBurgleState(String burgleState) {
        this.burgleState = burgleState;
    }

}
