/*
 * Accumulates a door's card and password lists as comma-separated strings, alongside a state
 * (default "1") and a door label. Each add method appends its value followed by a comma, so two
 * calls to addAdminCard with "A" and "B" give "A,B,". clear then hands every list to
 * StringUtils.removeLastStr with that same comma, so it belongs after the last add.
 */
package com.zalsavia.mediaroom.util.bean.cmd.door;

import com.zalsavia.mediaroom.util.StringUtils;

public class DoorAllUserDto {
    String state = "1";
    String doorLabel = "";
    String adminCard = "";
    String adminPassword = "";
    String userCard = "";
    String userPassword = "";
    String interimPassword = "";

    /**
     * Only the five accumulated lists are processed; state and doorLabel are left as they are, and
     * an add made after clear appends to the processed text.
     */
    public void clear() {
        adminCard = StringUtils.removeLastStr(adminCard, ",");
        adminPassword = StringUtils.removeLastStr(adminPassword, ",");
        userCard = StringUtils.removeLastStr(userCard, ",");
        userPassword = StringUtils.removeLastStr(userPassword, ",");
        interimPassword = StringUtils.removeLastStr(interimPassword, ",");
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDoorLabel() {
        return doorLabel;
    }

    public void setDoorLabel(String doorLabel) {
        this.doorLabel = doorLabel;
    }

    public String getAdminCard() {
        return adminCard;
    }

    public void addAdminCard(String adminCard) {
        this.adminCard += adminCard + ",";
    }

    public String getAdminPassword() {
        return adminPassword;
    }

    public void addAdminPassword(String adminPassword) {
        this.adminPassword += adminPassword + ",";
    }

    public String getUserCard() {
        return userCard;
    }

    public void addUserCard(String userCard) {
        this.userCard += userCard + ",";
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void addUserPassword(String userPassword) {
        this.userPassword += userPassword + ",";
    }

    public String getInterimPassword() {
        return interimPassword;
    }

    /**
     * The validity window is kept inside the same entry, so password "9" with begin "b" and end
     * "e" adds "9[b-e],".
     */
    public void addInterimPassword(String interimPassword, String begin, String end) {
        this.interimPassword += interimPassword + "[" + begin + "-" + end + "]" + ",";
    }
}
