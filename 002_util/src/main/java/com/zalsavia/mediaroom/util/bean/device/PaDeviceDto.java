/*
 * Holds the devices of one PA: single projector, screen, sound, interactive panel and pc
 * references, plus lists of backups, projectors and interactive panels. The three lists start as
 * empty ArrayLists, so callers can add to them without a null check. Nothing links the single
 * projector or interactive field to its list; each is set and read on its own.
 */
package com.zalsavia.mediaroom.util.bean.device;

import java.util.ArrayList;
import java.util.List;

/**
 *	PA设备属性
 *
 */
public class PaDeviceDto{

    // 投影仪
    private ProjectorDto projector;

    // 滤光板
    private ScreenDto screen;

    // 音频设备
    private SoundDto sound;

    // 交互平板
    private InteractiveDto interactive;

    // pc
    private PcDto pc;

    // 备份设备
    private List<BakDto> baks = new ArrayList<BakDto>();

    //投影仪集合
    private List<ProjectorDto> projectors = new ArrayList<ProjectorDto>();


    //交互平板集合
    private List<InteractiveDto> interactives = new ArrayList<InteractiveDto>();


    public ProjectorDto getProjector() {
        return projector;
    }

    public void setProjector(ProjectorDto projector) {
        this.projector = projector;
    }

    public ScreenDto getScreen() {
        return screen;
    }

    public void setScreen(ScreenDto screen) {
        this.screen = screen;
    }

    public SoundDto getSound() {
        return sound;
    }

    public void setSound(SoundDto sound) {
        this.sound = sound;
    }

    public InteractiveDto getInteractive() {
        return interactive;
    }

    public void setInteractive(InteractiveDto interactive) {
        this.interactive = interactive;
    }

    public PcDto getPc() {
        return pc;
    }

    public void setPc(PcDto pc) {
        this.pc = pc;
    }

    /**
     * Returns the stored list itself, so adding to it changes this object.
     */
    public List<BakDto> getBaks() {
        return baks;
    }

    /**
     * Keeps the given reference; passing null replaces the empty default, and later calls to
     * getBaks().add would then fail.
     */
    public void setBaks(List<BakDto> baks) {
        this.baks = baks;
    }

    /**
     * Independent of the projector field.
     */
    public List<ProjectorDto> getProjectors() {
        return projectors;
    }

    public void setProjectors(List<ProjectorDto> projectors) {
        this.projectors = projectors;
    }

    public List<InteractiveDto> getInteractives() {
        return interactives;
    }

    public void setInteractives(List<InteractiveDto> interactives) {
        this.interactives = interactives;
    }
}
