/*
 * Gathers every device description for one SU: the SU itself, lists of zigebee, PA, stupc, tabSp,
 * bak-device and camera entries, single sp, card, ipPhone, other, rostrumLocker and ipAiring
 * entries, and a map of system parameters. List fields and the map start empty, single-valued
 * fields start null. The main method builds a sample tree, prints it as JSON through JsonUtils,
 * parses that JSON back into a new DeviceDto and prints one nested value, exercising the round
 * trip.
 */
package com.zalsavia.mediaroom.util.bean.device;

import com.zalsavia.mediaroom.util.bean.sp.SpDto;

import com.zalsavia.mediaroom.util.JsonUtils;
import com.zalsavia.mediaroom.util.bean.SuDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.HashedMap;

public class DeviceDto {
	//SU信息
	private SuDto				su;
	/**
	 * Each list field starts as an empty ArrayList so callers can add through the getter; a setter
	 * replaces the whole list reference instead of merging.
	 */
	private List<ZigebeeDto>		zigebees = new ArrayList<ZigebeeDto>();
	private List<PaDto>				pas = new ArrayList<PaDto>();
	private List<StupcDto>			stupcs = new ArrayList<StupcDto>();
	private SpDto					sp;
	private CardDto					card;
	private IpPhoneDto				ipPhone;
	private List<TabSpDto>					tabSps = new ArrayList<TabSpDto>();
	private List<BakDeviceDto>				bakDevices = new ArrayList<BakDeviceDto>();
	/**
	 * Single-valued entries like this one stay null until a setter runs; main never sets it, so
	 * its JSON output leaves it empty.
	 */
	private OtherDeviceDto			other;
	private RostrumLockerDto		rostrumLocker;
	private List<CameraDto>					cameras = new ArrayList<CameraDto>();
	private IpAiringDto				ipAiring;
	/**
	 * Built from the commons-collections HashedMap; callers only see it through the
	 * Map<String,String> interface.
	 */
	private Map<String,String> 	systemParams = new HashedMap();
	
	public List<StupcDto> getStupcs() {
        return stupcs;
    }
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
	public OtherDeviceDto getOther() {
        return other;
    }
    public void setOther(OtherDeviceDto other) {
        this.other = other;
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
	public Map<String,String> getSystemParams() {
		return systemParams;
	}
	public void setSystemParams(Map<String,String> systemParams) {
		this.systemParams = systemParams;
	}
	/**
	 * Builds a sample device tree by hand and round-trips it through JSON; it touches no instance
	 * state and runs on its own.
	 */
	public static void main(String[] args) {
	    //设备管理部分
	    List<BakDto> bakDtos = new ArrayList<BakDto>();
	    BakDto bakDto = new BakDto();
	    bakDto.setDeviceCode("deviceCode");
	    bakDto.setDeviceIndex("1");
	    bakDtos.add(bakDto);
	    // Reassigns the variable to a second object; the first is already in the list, so the list
	    // ends with indexes "1" and "2".
	    bakDto = new BakDto();
	    bakDto.setDeviceCode("deviceCode2");
	    bakDto.setDeviceIndex("2");
	    bakDtos.add(bakDto);
	    ProjectorDto projectorDto = new ProjectorDto();
	    projectorDto.setDeviceBr("19200");
	    projectorDto.setOpenThreshold(19F);
	    ScreenDto screenDto = new ScreenDto();
	    screenDto.setDeviceCode("screen_0001");
	    screenDto.setDeviceIndex("1");
	    PcDto pcDto = new PcDto();
	    pcDto.setDeviceCode("pc_0001");
	    pcDto.setDeviceStartPower(0.2F);
	    pcDto.setDeviceStartupMode(2);
	    PaDeviceDto paDeviceDto = new PaDeviceDto();
	    paDeviceDto.setBaks(bakDtos);
	    paDeviceDto.setProjector(projectorDto);
	    paDeviceDto.setScreen(screenDto);
	    paDeviceDto.setPc(pcDto);
	    List<PaDto> pas = new ArrayList<>();
	    PaDto padto = new PaDto();
	    padto.setPaDevice(paDeviceDto);
	    
	    PaDto padto2 = new PaDto();
	    // Both PaDto objects reference the same PaDeviceDto instance, so a change made through one
	    // is seen through the other.
	    padto2.setPaDevice(paDeviceDto);
	    pas.add(padto);
	    pas.add(padto2);
	    //中控设备
	    RemoteDto remoteDto = new RemoteDto();
	    remoteDto.setDeviceBrand("brand");
	    remoteDto.setDeviceRows("rows");
	    List<MasterDeviceDto> masterDeviceDtos = new ArrayList<>();
	    MasterDeviceDto masterDeviceDto = new MasterDeviceDto();
	    masterDeviceDto.setDeviceTypeCode("LIGHT");
	    masterDeviceDto.setMasterDeviceType("POWERSWITCH");
	    masterDeviceDto.setDeviceCode("LIGHT_0001");
	    masterDeviceDto.setRemote(remoteDto);
	    MasterDeviceDto masterDeviceDto2 = new MasterDeviceDto();
	    masterDeviceDto2.setDeviceTypeCode("FAN");
	    masterDeviceDto2.setMasterDeviceType("POWERSWITCH");
	    masterDeviceDto2.setDeviceCode("FAN_0001");
	    // Added before the LIGHT entry, so the list order is FAN then LIGHT; only the LIGHT entry
	    // has a remote attached.
	    masterDeviceDtos.add(masterDeviceDto2);
	    masterDeviceDtos.add(masterDeviceDto);
	    //场景
	    SceneDeviceDto sceneDeviceDto = new SceneDeviceDto();
	    sceneDeviceDto.setDeviceCode("LIGHT_0002");
	    sceneDeviceDto.setSwitchStatus("1");
	    SceneDeviceDto sceneDeviceDto2 = new SceneDeviceDto();
	    sceneDeviceDto2.setDeviceCode("LIGHT_0001");
	    sceneDeviceDto2.setSwitchStatus("0");
	    List<SceneDeviceDto> sceneDeviceDtos = new ArrayList<>();
	    sceneDeviceDtos.add(sceneDeviceDto);
	    sceneDeviceDtos.add(sceneDeviceDto2);
	    SceneDto sceneDto = new SceneDto();
	    sceneDto.setSceneCode("code");
	    // Scene type "1" is a key of DeviceUtils.sceneTypeMap, the code getSceneType returns for
	    // control type "1" and LIGHT.
	    sceneDto.setSceneType("1");
	    sceneDto.setSceneDevices(sceneDeviceDtos);
	    List<SceneDto> scenes = new ArrayList<>();
	    scenes.add(sceneDto);
	    //mastedto
	    MasterDto masterDto = new MasterDto();
	    masterDto.setMasterIp("192.168.2.2");
	    masterDto.setMasterPort(8124);
	    masterDto.setMasterSn("f1 a0 11 12 d0 7d");
	    
	    ZigebeeDto zigebeeDto = new ZigebeeDto();
	    zigebeeDto.setMaster(masterDto);
	    zigebeeDto.setMasterDevices(masterDeviceDtos);
	    zigebeeDto.setScenes(scenes);
	    
	    SuDto suDto = new SuDto();
	    suDto.setDeviceIp("192.168.2.1");
	    suDto.setDeviceName("SU");
	    suDto.setClassroomCode("T1-0101");
	    suDto.setDevicePort(4001);
		DeviceDto deviceDto = new DeviceDto();
		deviceDto.setSu(suDto);
		// Adds to the list created at field initialization instead of calling setZigebees, whereas
		// pas below replaces the list through its setter.
		deviceDto.getZigebees().add(zigebeeDto);
		deviceDto.setPas(pas);
		
		List<StupcDto> stupcs = new ArrayList<>();
		StupcDto stupc = new StupcDto();
		stupc.setDeviceCode("STUPC_0001");
		stupc.setDeviceIp("192.168.1.1");
		stupc.setDeviceMac("mac");
        stupcs.add(stupc);
        deviceDto.setStupcs(stupcs);
		    
        System.out.println(JsonUtils.objectToJson(deviceDto));
		// Serializes the tree a second time and parses the text into a fresh DeviceDto, so the
		// value printed next comes from the parsed copy, not from the original objects.
		DeviceDto deviceDtoTest = JsonUtils.jsonToBean(JsonUtils.objectToJson(deviceDto), DeviceDto.class);
		// Follows the first PA entry down to its PC; main never set that PC's state, so the print
		// shows whatever value it holds by default after parsing.
		System.out.println(deviceDtoTest.getPas().get(0).getPaDevice().getPc().getDeviceState());
    }

}
