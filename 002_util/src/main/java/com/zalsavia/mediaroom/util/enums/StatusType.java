/*
 * A yes/no status stored as the strings "1" and "0", with a reverse lookup from string to
 * constant.
 */
package com.zalsavia.mediaroom.util.enums;

import com.google.common.collect.Maps;

import java.util.Map;

public enum StatusType {

    /**
     * 通用状态
     */
    YES("1"), NO("0");

    private final String status;

    public String status() {
        return status;
    }

    StatusType(String status) {
        this.status = status;
    }

    /**
     * Filled by the static block below, which runs after every constant has been created.
     */
    private static Map<String, StatusType> stringToEnum = Maps.newHashMapWithExpectedSize(values().length);

    /**
     * Any string other than "1" or "0", including null, yields null.
     */
    public static StatusType fromStatus(String status) {
        return stringToEnum.get(status);
    }

    // Populate the lookup map from the status values
    static {
        for (StatusType statusType : values()) {
            stringToEnum.put(statusType.status(), statusType);
        }
    }
}
