/*
 * Names the data storage modules, each carrying a string name that getName returns unchanged.
 */
package com.zalsavia.mediaroom.util.enums;

/**
 * 数据存储模块枚举
 *
 */
public enum ApplicationEnum {

    PL("pl"),
    ENVIR("envir"),
    TX("tx"),
    AIRING("airing"),
    SU("su"),
    DC("dc"),
    /**
     * From here on the stored names are uppercase, unlike the lowercase entries above.
     */
    KERNEL("KERNEL"),
    PLAT("PLAT"),
    KP("KP"),
    IO("IO"),
    CORE("CORE"),
    LINPHONE("LINPHONE"),
    TABSP("TABSP"),
    BRAND("BRAND"),
    SENGW("SENGW");

    private final String name;

    ApplicationEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
