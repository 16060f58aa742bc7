/*
 * Carries a door user command, extending BaseCmdDto: the target device labels, a type code and an
 * optional list of DoorUserDto entries. initOnlines builds a per-device status map with every
 * label at 0 and shortens four-digit begin/end values on each user; setOnline later flips one
 * label to 1. The onlines map is created only by initOnlines or setOnlines, and setOnline reads it
 * directly, so one of them must run first. main prints one command per type code with sample
 * users.
 */
package com.zalsavia.mediaroom.util.bean.cmd.door;

import com.zalsavia.mediaroom.util.StringUtils;
import com.zalsavia.mediaroom.util.bean.BaseCmdDto;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoorUserCmdDto extends BaseCmdDto {
    private List<String> deviceLabels;
    private String type;
    private List<DoorUserDto> users;
    /**
     * Keyed by device label; the value stays 0 until setOnline stores 1 for that device.
     */
    private Map<String, Integer> onlines;

    public DoorUserCmdDto() {
        
    }

    public DoorUserCmdDto(List<String> deviceLabels, String type) {
        this.deviceLabels = deviceLabels;
        this.type = type;
    }

    public DoorUserCmdDto(List<String> deviceLabels, String type, List<DoorUserDto> users) {
        this.deviceLabels = deviceLabels;
        this.type = type;
        this.users = users;
    }

    /**
     * Builds sample commands of types 1, 6, 3, 4 and 5, the last three with users of types "02"
     * and "04" sharing one begin/end window, and prints each to standard error through its
     * toString.
     */
    public static void main(String[] args) {

        String deviceLabel = "00124B0012BEC55100";
        String begin = "180412150300";
        String end = "180812181400";



        List<String> deviceLabels = Arrays.asList(deviceLabel);
        System.err.println("查询");
        System.err.println(new DoorUserCmdDto(deviceLabels, "1"));
        System.err.println("清空");
        System.err.println(new DoorUserCmdDto(deviceLabels, "6"));
        System.err.println("全部更新");
        System.err.println(new DoorUserCmdDto(deviceLabels, "3", Arrays.asList(
                new DoorUserDto(deviceLabel, "02", "21111111", begin, end),
                new DoorUserDto(deviceLabel, "02", "22222222", begin, end),
                new DoorUserDto(deviceLabel, "02", "23333333", begin, end),
                new DoorUserDto(deviceLabel, "02", "24444444", begin, end),
                new DoorUserDto(deviceLabel, "04", "41111111", begin, end),
                new DoorUserDto(deviceLabel, "04", "42222222", begin, end),
                new DoorUserDto(deviceLabel, "04", "43333333", begin, end),
                new DoorUserDto(deviceLabel, "04", "44444444", begin, end)
        )));
        System.err.println("插入");
        System.err.println(new DoorUserCmdDto(deviceLabels, "4", Arrays.asList(
                new DoorUserDto(deviceLabel, "02", "71111111", begin, end),
                new DoorUserDto(deviceLabel, "04", "81111111", begin, end)
        )));
        System.err.println("删除");
        System.err.println(new DoorUserCmdDto(deviceLabels, "5", Arrays.asList(
                new DoorUserDto(deviceLabel, "02", "22222222", begin, end),
                new DoorUserDto(deviceLabel, "04", "44444444", begin, end)
        )));
    }

    public void initOnlines() {
        // Without device labels no map is built and onlines keeps its previous value; duplicate
        // labels collapse to one key.
        if (deviceLabels != null) {
            onlines = new HashMap<String, Integer>();
            int size = deviceLabels.size();
            for (int i = 0; i < size; i++) {
                onlines.put(deviceLabels.get(i), 0);
            }
        }
        if (users != null) {
            for (DoorUserDto userDto : users) {
                // strip the leading "20" of a four-digit year
                if (StringUtils.checkStr(userDto.getBegin())) {
                    if (userDto.getBegin().startsWith("20")) {
                        // Because startsWith is checked first, replaceFirst removes exactly the
                        // leading pair, so "201804" becomes "1804". Users are changed in place, so
                        // any value still starting with "20" after one call loses those two digits
                        // again on a later call.
                        userDto.setBegin(userDto.getBegin().replaceFirst("20", "")); 
                    }
                }
                if (StringUtils.checkStr(userDto.getEnd())) {
                    if (userDto.getEnd().startsWith("20")) {
                        userDto.setEnd(userDto.getEnd().replaceFirst("20", "")); 
                    }
                }
            }
        }
    }

    public List<String> getDeviceLabels() {
        return deviceLabels;
    }

    public void setDeviceLabels(List<String> deviceLabels) {
        this.deviceLabels = deviceLabels;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<DoorUserDto> getUsers() {
        return users;
    }

    public Map<String, Integer> getOnlines() {
        return onlines;
    }

    public void setOnline(String deviceLabel) {
        // Only labels already present in the map, with a value accepted by StringUtils.checkObj,
        // are updated; an unknown label is never added.
        if (StringUtils.checkObj(onlines.get(deviceLabel))) {
            if (onlines.get(deviceLabel)!=1) {
                onlines.put(deviceLabel, 1);
            }
        }
    }

    public void setOnlines(Map<String, Integer> onlines) {
        this.onlines = onlines;
    }

    public void setUsers(List<DoorUserDto> users) {
        this.users = users;
    }

    /**
     * The previous list is emptied in place before the swap, so any other holder of that same list
     * sees it empty afterwards.
     */
    public void replaceUsers(List<DoorUserDto> users) {
        if (this.users != null) {
            this.users.clear();
            this.users = null;
        }
        this.users = users;
    }
}
