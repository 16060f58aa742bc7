/*
 * Lists the module names that Url uses to choose a URL prefix, either by explicit choice or by
 * finding "/name/" in a path.
 */
package com.zalsavia.mediaroom.util.fluent;

public enum ApplicationEnum {
    ACTIVITYMGR("acivitymgr"),
    APPMGR("appmgr"),
    CONFIGUREMGR("configuremgr"),
    CTCENTER("ctcenter"),
    MAINTENANCEMGR("maintenancemgr"),
    MULTIMEDIA("multimedia"),
    REPORTMGR("reportmgr"),
    SYSTEMMGR("systemmgr");

    private String name;

    ApplicationEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
