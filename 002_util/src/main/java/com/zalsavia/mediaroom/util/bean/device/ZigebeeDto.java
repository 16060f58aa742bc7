/*
 * Holds one master with its attached master devices and scenes, and checkObj judges the group by
 * its master alone; both lists start empty, so callers can add to them without a setter.
 */
package com.zalsavia.mediaroom.util.bean.device;

import com.zalsavia.mediaroom.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ZigebeeDto {

	private MasterDto master;
	private List<MasterDeviceDto> masterDevices = new ArrayList<MasterDeviceDto>();
	private List<SceneDto> scenes = new ArrayList<SceneDto>();

	public List<SceneDto> getScenes() {
		return scenes;
	}

	public void setScenes(List<SceneDto> scenes) {
		this.scenes = scenes;
	}

	public MasterDto getMaster() {
		return master;
	}

	public void setMaster(MasterDto master) {
		this.master = master;
	}

	public List<MasterDeviceDto> getMasterDevices() {
		return masterDevices;
	}

	public void setMasterDevices(List<MasterDeviceDto> masterDevices) {
		this.masterDevices = masterDevices;
	}

	/**
	 * Short-circuit order matters: master.checkObj() runs only after StringUtils.checkObj(master)
	 * passes, and masterDevices and scenes are never examined.
	 */
	public Boolean checkObj() {
		if (!StringUtils.checkObj(master) || !master.checkObj()) {
			return false;
		}

		return true;
	}
}
