/*
 * Collects release details for one version: plain text fields, three text fields that grow line by
 * line, and per-datasource lists of update and rollback script paths. Setters for ver, releaseTime
 * and author replace the value. The content and step setters append instead, so the order of calls
 * sets the order of lines. Nulls become empty strings before they are stored.
 */
package com.zalsavia.mediaroom.util.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 版本信息
 */
public class VersionBean {

    /**
     * Line ends follow the running JVM's platform, so text built here differs between systems.
     */
    private String lineSeparator = System.getProperty("line.separator");
    private String lastModifyContent = "";
    private String ver = "";
    private String releaseTime = "";
    private String author = "";
    private String updateStep = "";
    private String verifyStep = "";
    private double scriptVersion;

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public String getLastModifyContent() {
        return lastModifyContent;
    }

    public void setLastModifyContent(String lastModifyContent) {
        // Each call adds the value and a line end: "a" then "b" gives "a", line end, "b", line
        // end; a null adds a blank line.
        this.lastModifyContent += nullToEmpty(lastModifyContent) + lineSeparator;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = nullToEmpty(ver);
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = nullToEmpty(releaseTime);
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = nullToEmpty(author);
    }

    public String getUpdateStep() {
        return updateStep;
    }

    public void setUpdateStep(String updateStep) {
        this.updateStep += nullToEmpty(updateStep) + lineSeparator;
    }

    public String getVerifyStep() {
        return verifyStep;
    }

    public void setVerifyStep(String verifyStep) {
        this.verifyStep += nullToEmpty(verifyStep) + lineSeparator;
    }

    /**
     * Keys are datasource ids and each value lists script paths in the order added; duplicate
     * paths are kept.
     */
    protected Map<String,List<String>> updates = new HashMap<String,List<String>>();
    protected Map<String,List<String>> rollbacks = new HashMap<String,List<String>>();

    /**
     * Both getters return the live maps, so edits made through them change this bean.
     */
    public Map<String, List<String>> getUpdates() {
        return this.updates;
    }

    public Map<String, List<String>> getRollbacks() {
        return this.rollbacks;
    }

    public void addUpdateScript(String datasourcesId, String scriptPath) {
        List<String> files = null;
        if (this.updates.containsKey(datasourcesId)) {
            files = this.updates.get(datasourcesId);
        } else {
            files = new ArrayList<String>();
        }
        files.add(scriptPath);
        // Putting the list back is needed for a new id; for a known id it stores the same list
        // again.
        this.updates.put(datasourcesId, files);
    }

    public void addRollbackScript(String datasourcesId, String scriptPath) {
        List<String> files = null;
        if (this.rollbacks.containsKey(datasourcesId)) {
            files = this.rollbacks.get(datasourcesId);
        } else {
            files = new ArrayList<String>();
        }
        files.add(scriptPath);
        this.rollbacks.put(datasourcesId, files);
    }

    public boolean checkScript() {
        return true;
    }

    public double getScriptVersion() {
        return scriptVersion;
    }

    public void setScriptVersion(double scriptVersion) {
        this.scriptVersion = scriptVersion;
    }
}
