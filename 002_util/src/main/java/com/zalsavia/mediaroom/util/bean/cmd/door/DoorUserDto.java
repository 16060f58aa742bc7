/*
 * Models one door user entry, either built from fields for an outgoing command or parsed from a
 * comma-separated reply message. The parsing constructor fills deviceLabel, controlType and
 * result, then either sum or the index/userType/num/begin/end group, depending on the control
 * type; checkObj then decides whether a parsed entry is usable. clone merges another entry's
 * non-empty fields into this one and backs the copy constructor, and toString renders the set
 * fields with readable labels for the code values.
 */
package com.zalsavia.mediaroom.util.bean.cmd.door;

import com.zalsavia.mediaroom.util.StringUtils;
import com.zalsavia.mediaroom.util.bean.BaseCmdDto;

public class DoorUserDto extends BaseCmdDto {
    private String msg;
    private String deviceLabel;
    private String controlType;
    private String result;
    private String sum;
    private String index;
    private String userType;
    private String num;
    private String begin;
    private String end;

    public DoorUserDto() {
        
    }

    public DoorUserDto(DoorUserDto dto) {
        clone(dto);
    }

    public DoorUserDto(String deviceLabel, String userType, String num, String begin, String end) {
        this.deviceLabel = deviceLabel;
        this.userType = userType;
        this.num = num;
        this.begin = begin;
        this.end = end;
    }

    /**
     * msg always keeps the raw text. With fewer than three parts nothing else is set, and a result
     * of "02" stops after the first three. Types 21 and 23 need exactly four parts and types 22
     * and 24 exactly eight; any other length leaves the extra fields null. For example
     * "D,22,01,3,02,1234,b,e" gives index "3", userType "02", num "1234", begin "b" and end "e".
     */
    public DoorUserDto(String str){
        msg = str;
        String[] strs = str.split(",");
        if (strs.length >= 3) {
            this.deviceLabel = strs[0];
            this.controlType = strs[1];
            this.result = strs[2];
            if ("02".equals(result)) {
                return;
            }
            if ("01".equals(controlType) || "11".equals(controlType) || "12".equals(controlType) || "13".equals(controlType) || "1F".equals(controlType)) {
                // no further fields for these control types
            } else if ("21".equals(controlType) || "23".equals(controlType)) {
                if (strs.length == 4) {
                    this.sum = strs[3];
                }
            } else if ("22".equals(controlType) || "24".equals(controlType)) {
                if (strs.length == 8) {
                    this.index = strs[3];
                    this.userType = strs[4];
                    this.num = strs[5];
                    this.begin = strs[6];
                    this.end = strs[7];
                }
            }
        }
    }

    /**
     * Collects the characters at indexes 1, 3, 5 and so on, so "a1b2c3" yields "123", while a
     * one-character or empty string yields an empty string.
     */
    private String getEvenStr(String str){
        String newStr=new String();
        int temp=str.length();
        for(int i=1;i<temp;i+=2){
            newStr+=str.charAt(i);
        }
        return newStr;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getDeviceLabel() {
        return deviceLabel;
    }

    public void setDeviceLabel(String deviceLabel) {
        this.deviceLabel = deviceLabel;
    }

    public String getControlType() {
        return controlType;
    }

    public void setControlType(String controlType) {
        this.controlType = controlType;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getBegin() {
        return begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public Boolean checkObj() {
        // Fields are compared only with the empty string, so a null field other than result
        // passes. result must be exactly "01", so a null or "02" result fails. sum and num are not
        // checked.
        if ("".equals(deviceLabel) || "".equals(controlType) || !"01".equals(result) || "".equals(index) || "".equals(userType) || "".equals(begin) || "".equals(end)) {
            return false;
        }
        return true;
    }

    /**
     * Fields that StringUtils.checkStr rejects on the source keep their current values here, so
     * the call overlays rather than replaces. It returns this so calls can be chained.
     */
    public DoorUserDto clone(DoorUserDto dto) {
        if (StringUtils.checkStr(dto.getMsg())) {
            this.msg = dto.getMsg();
        }
        if (StringUtils.checkStr(dto.getDeviceLabel())) {
            this.deviceLabel = dto.getDeviceLabel();
        }
        if (StringUtils.checkStr(dto.getControlType())) {
            this.controlType = dto.getControlType();
        }
        if (StringUtils.checkStr(dto.getResult())) {
            this.result = dto.getResult();
        }
        if (StringUtils.checkStr(dto.getSum())) {
            this.sum = dto.getSum();
        }
        if (StringUtils.checkStr(dto.getIndex())) {
            this.index = dto.getIndex();
        }
        if (StringUtils.checkStr(dto.getUserType())) {
            this.userType = dto.getUserType();
        }
        if (StringUtils.checkStr(dto.getNum())) {
            this.num = dto.getNum();
        }
        if (StringUtils.checkStr(dto.getBegin())) {
            this.begin = dto.getBegin();
        }
        if (StringUtils.checkStr(dto.getEnd())) {
            this.end = dto.getEnd();
        }
        return this;
    }

    @Override
    public String toString() {
        // Each field appears only when StringUtils.checkStr accepts it, followed by a full-width
        // semicolon and a newline.
        final StringBuffer obj = new StringBuffer();
        obj.append("DoorUserDto [");
        if (StringUtils.checkStr(msg)) {
            obj.append("msg-").append(msg).append("；\n");
        }
        if (StringUtils.checkStr(deviceLabel)) {
            obj.append("deviceLabel-").append(deviceLabel).append("；\n");
        }
        if (StringUtils.checkStr(controlType)) {
            // The type code is shown as a Chinese label; a code outside the nine listed prints an
            // empty label.
            obj.append("controlType-").append("01".equals(controlType) ? "添加名单" : "11".equals(controlType) ? "删除名单" : "12".equals(controlType) ? "删除全部管理员" : "13".equals(controlType) ? "删除全部本地用户" : "1F".equals(controlType) ? "全部删除" : "21".equals(controlType) ? "读管理员数量" : "22".equals(controlType) ? "读指定管理员" : "23".equals(controlType) ? "读本地用户数量" : "24".equals(controlType) ? "读指定本地用户" : "").append("；\n");
        }
        if (StringUtils.checkStr(result)) {
            // Any result other than "01", including "02", prints the failure label.
            obj.append("result-").append("01".equals(result) ? "成功" : "失败").append("；\n");
        }
        if (StringUtils.checkStr(sum)) {
            obj.append("sum-").append(sum).append("；\n");
        }
        if (StringUtils.checkStr(index)) {
            obj.append("index-").append(index).append("；\n");
        }
        if (StringUtils.checkStr(userType)) {
            // Codes "01" to "04" map to labels; any other user type prints an empty label.
            obj.append("userType-").append("01".equals(userType) ? "管理员卡" : "02".equals(userType) ? "管理员密码" : "03".equals(userType) ? "本地用户卡" : "04".equals(userType) ? "本地用户密码" : "").append("；\n");
        }
        if (StringUtils.checkStr(num)) {
            obj.append("num-").append(num).append("；\n");
        }
        if (StringUtils.checkStr(begin)) {
            obj.append("begin-").append(begin).append("；\n");
        }
        if (StringUtils.checkStr(end)) {
            obj.append("end-").append(end).append("；\n");
        }
        obj.append("]");
        return obj.toString();
    }
}
