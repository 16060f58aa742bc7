/*
 * Aggregates one classroom's device configuration. Single-valued parts such as su, sp, card,
 * ipPhone, rostrumLocker and ipAiring sit beside lists of zigbee groups, pas, stupcs, tabSps,
 * backup, other and camera devices, plus a string map of system parameters. Every list and the map
 * start empty, so a getter returns a usable container until a setter replaces it, while
 * single-valued parts stay null until set. The main method builds a sample tree, prints its JSON
 * through JsonUtils, parses that JSON back, and reads a value deep in the result to show the round
 * trip.
 */
package com.zalsavia.mediaroom.util.bean.device.old;

import com.zalsavia.mediaroom.util.JsonUtils;
import com.zalsavia.mediaroom.util.bean.SuDto;
import com.zalsavia.mediaroom.util.bean.device.BakDeviceDto;
import com.zalsavia.mediaroom.util.bean.device.BakDto;
import com.zalsavia.mediaroom.util.bean.device.CameraDto;
import com.zalsavia.mediaroom.util.bean.device.CardDto;
import com.zalsavia.mediaroom.util.bean.device.IpAiringDto;
import com.zalsavia.mediaroom.util.bean.device.IpPhoneDto;
import com.zalsavia.mediaroom.util.bean.device.MasterDeviceDto;
import com.zalsavia.mediaroom.util.bean.device.MasterDto;
import com.zalsavia.mediaroom.util.bean.device.PaDeviceDto;
import com.zalsavia.mediaroom.util.bean.device.PaDto;
import com.zalsavia.mediaroom.util.bean.device.PcDto;
import com.zalsavia.mediaroom.util.bean.device.ProjectorDto;
import com.zalsavia.mediaroom.util.bean.device.RemoteDto;
import com.zalsavia.mediaroom.util.bean.device.RostrumLockerDto;
import com.zalsavia.mediaroom.util.bean.device.SceneDeviceDto;
import com.zalsavia.mediaroom.util.bean.device.SceneDto;
import com.zalsavia.mediaroom.util.bean.device.ScreenDto;
import com.zalsavia.mediaroom.util.bean.sp.SpDto;
import com.zalsavia.mediaroom.util.bean.device.StupcDto;
import com.zalsavia.mediaroom.util.bean.device.TabSpDto;
import com.zalsavia.mediaroom.util.bean.device.ZigebeeDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.HashedMap;

/**
 * 设备实体bean
 */
public class DeviceDto {
	private SuDto su;
	private List<ZigebeeDto> zigebees = new ArrayList<ZigebeeDto>();
	private List<PaDto> pas = new ArrayList<PaDto>();
	private List<StupcDto> stupcs = new ArrayList<StupcDto>();
	private SpDto sp;
	private CardDto card;
	
	private IpPhoneDto ipPhone;
	private List<TabSpDto> tabSps = new ArrayList<TabSpDto>();
	private List<BakDeviceDto> bakDevices = new ArrayList<BakDeviceDto>();
	/**
	 * Holds OtherDeviceDto and its subclasses such as MatrixDeviceDto, each tagged by its
	 * otherDeviceType.
	 */
	private List<OtherDeviceDto> others = new ArrayList<OtherDeviceDto>();
	private RostrumLockerDto rostrumLocker;
	private List<CameraDto> cameras = new ArrayList<CameraDto>();
	private IpAiringDto ipAiring;
    /**
     * HashedMap from commons-collections is raw, so this assignment is unchecked; like the lists,
     * the map starts empty.
     */
    private Map<String, String> systemParams=new HashedMap();

	public List<StupcDto> getStupcs() {
		return stupcs;
	}

	/**
	 * Setters store the caller's list or map as is, so later changes made through the caller's
	 * reference show here, and passing null makes the matching getter return null.
	 */
	public void setStupcs(List<StupcDto> stupcs) {
		this.stupcs = stupcs;
	}

	public SuDto getSu() {
		return su;
	}

	public void setSu(SuDto su) {
		this.su = su;
	}

	public List<ZigebeeDto> getZigebees() {
		return zigebees;
	}

	public void setZigebees(List<ZigebeeDto> zigebees) {
		this.zigebees = zigebees;
	}

	public List<PaDto> getPas() {
		return pas;
	}

	public void setPas(List<PaDto> pas) {
		this.pas = pas;
	}

	public SpDto getSp() {
		return sp;
	}

	public void setSp(SpDto sp) {
		this.sp = sp;
	}

	public CardDto getCard() {
		return card;
	}

	public void setCard(CardDto card) {
		this.card = card;
	}

	public IpPhoneDto getIpPhone() {
		return ipPhone;
	}

	public void setIpPhone(IpPhoneDto ipPhone) {
		this.ipPhone = ipPhone;
	}

	public List<TabSpDto> getTabSps() {
		return tabSps;
	}

	public void setTabSps(List<TabSpDto> tabSps) {
		this.tabSps = tabSps;
	}

	public RostrumLockerDto getRostrumLocker() {
		return rostrumLocker;
	}

	public void setRostrumLocker(RostrumLockerDto rostrumLocker) {
		this.rostrumLocker = rostrumLocker;
	}

	public List<BakDeviceDto> getBakDevices() {
		return bakDevices;
	}

	public void setBakDevices(List<BakDeviceDto> bakDevices) {
		this.bakDevices = bakDevices;
	}

	public List<OtherDeviceDto> getOthers() {
		return others;
	}

	public void setOthers(List<OtherDeviceDto> others) {
		this.others = others;
	}

	public List<CameraDto> getCameras() {
		return cameras;
	}

	public void setCameras(List<CameraDto> cameras) {
		this.cameras = cameras;
	}


	public IpAiringDto getIpAiring() {
		return ipAiring;
	}

	public void setIpAiring(IpAiringDto ipAiring) {
		this.ipAiring = ipAiring;
	}

	public Map<String, String> getSystemParams() {
		return systemParams;
	}

	public void setSystemParams(Map<String, String> systemParams) {
		this.systemParams = systemParams;
	}

	/**
	 * Builds a sample configuration, serializes it and parses it back. Backup devices, projector,
	 * screen and pc nest under a PaDeviceDto, and master devices and scenes nest under a
	 * ZigebeeDto.
	 */
	public static void main(String[] args) {
		DeviceDto device = new DeviceDto();
		
		// These BakDto entries go to PaDeviceDto.setBaks, not to this class's bakDevices list,
		// which stays empty in the sample.
		List<BakDto> bakDevices = new ArrayList<BakDto>();
		
		BakDto bakDto1 = new BakDto();
		bakDto1.setDeviceCode("deviceCode");
		bakDto1.setDeviceIndex("1");
		
		BakDto bakDto2 = new BakDto();
		bakDto2.setDeviceCode("deviceCode2");
		bakDto2.setDeviceIndex("2");
		
		bakDevices.add(bakDto1);
		bakDevices.add(bakDto2);
		
		
		ProjectorDto proTest = new ProjectorDto();
		proTest.setDeviceBr("19200");
		proTest.setOpenThreshold( 19F);
		
		ScreenDto screen = new ScreenDto();
		screen.setDeviceCode("screen_0001");
		screen.setDeviceIndex("1");
		
		PcDto pc = new PcDto();
		pc.setDeviceCode("pc_0001");
		pc.setDeviceStartPower(0.2F);
		pc.setDeviceStartupMode(2);
		
		PaDeviceDto padeDto = new PaDeviceDto();
		padeDto.setBaks(bakDevices);
		padeDto.setProjector(proTest);
		padeDto.setScreen(screen);
		padeDto.setPc(pc);
		
		
		List<PaDto> pas = new ArrayList<PaDto>();
		PaDto paTest1 = new PaDto();
		paTest1.setPaDevice(padeDto);
		
		// The same padeDto instance is attached to both PaDto entries, so a change to that one
		// object shows under both.
		PaDto paTest2 = new PaDto();
		paTest2.setPaDevice(padeDto);
		
		pas.add(paTest1);
		pas.add(paTest2);
		
		
		
		RemoteDto remote = new RemoteDto();
		remote.setDeviceBrand("brand");
		remote.setDeviceRows("rows");
		
		List<MasterDeviceDto> masterDeviceDtos = new ArrayList<MasterDeviceDto>();
		
		MasterDeviceDto masterTest1 = new MasterDeviceDto();
		masterTest1.setDeviceTypeCode("LIGHT");
		masterTest1.setMasterDeviceType("POWERSWITCH");
		masterTest1.setDeviceCode("LIGHT_0001");
		masterTest1.setRemote(remote);
		
		
		MasterDeviceDto masterTest2 = new MasterDeviceDto();
		masterTest2.setDeviceTypeCode("FAN");
		masterTest2.setMasterDeviceType("POWERSWITCH");
		masterTest2.setDeviceCode("FAN_0001");
		
		// FAN_0001 is added first, so it comes before LIGHT_0001 in the list; only the LIGHT
		// device carries a remote.
		masterDeviceDtos.add(masterTest2);
		masterDeviceDtos.add(masterTest1);
		
		
		SceneDeviceDto sceneTest1 = new SceneDeviceDto();
		sceneTest1.setDeviceCode("LIGHT_0002");
		sceneTest1.setSwitchStatus("1");
		
		SceneDeviceDto sceneTest2 = new SceneDeviceDto();
		sceneTest2.setDeviceCode("LIGHT_0001");
		sceneTest2.setSwitchStatus("0");
		
		List<SceneDeviceDto> sceneDevices = new ArrayList<SceneDeviceDto>();
		
		sceneDevices.add(sceneTest1);
		sceneDevices.add(sceneTest2);
		
		// One scene setting LIGHT_0002 to status "1" and LIGHT_0001 to status "0"; the codes are
		// plain strings, and nothing here checks them against the master devices above.
		SceneDto sceneTest = new SceneDto();
		sceneTest.setSceneCode("code");
		sceneTest.setSceneType("1");
		sceneTest.setSceneDevices(sceneDevices);
		
		List<SceneDto> scenes = new ArrayList<SceneDto>();
		
		scenes.add(sceneTest);
		
		MasterDto masterTest = new MasterDto();
		masterTest.setMasterIp("192.168.2.2");
		masterTest.setMasterPort(8124);
		masterTest.setMasterSn("f1 a0 11 12 d0 7d");
		
		// ZigebeeDto.checkObj looks only at the master set here, so the group's validity rests on
		// it.
		ZigebeeDto zigebeeTest = new ZigebeeDto();
		zigebeeTest.setMaster(masterTest);
		zigebeeTest.setMasterDevices(masterDeviceDtos);
		zigebeeTest.setScenes(scenes);
		
		SuDto su = new SuDto();
		su.setDeviceIp("192.168.2.1");
		su.setDeviceName("SU");
		su.setClassroomCode("T1-0101");
		su.setDevicePort(4001);
		
		device.setSu(su);
		// Added through the getter because the zigebees list exists from construction; pas and
		// stupcs instead replace their lists through setters.
		device.getZigebees().add(zigebeeTest);
		device.setPas(pas);
		
		
		List<StupcDto> stupcs = new ArrayList<StupcDto>();
		StupcDto stupc = new StupcDto();
		stupc.setDeviceCode("STUPC_0001");
		stupc.setDeviceIp("192.168.1.1");
		stupc.setDeviceMac("mac");
		stupcs.add(stupc);
		device.setStupcs(stupcs);
		
		
		
		System.out.println(JsonUtils.objectToJson(device));
		

		// The JSON text is parsed into a new DeviceDto, so the next printout shows what survives
		// serialization.
		DeviceDto dtoTest = JsonUtils.jsonToBean(JsonUtils.objectToJson(device), DeviceDto.class) ;
		
		// Reaches through the first PaDto to its pc; deviceState was never set in main, so the
		// printed value is whatever PcDto and the parser leave there.
		System.out.println(dtoTest.getPas().get(0).getPaDevice().getPc().getDeviceState());
	}
}
