/*
 * Pairs a life-index level with its explanatory text.
 */
package com.zalsavia.mediaroom.util.bean.cmd.weather;

/**
 * 生活指数：等级及说明
 */
public class WeatherLifeIndexDto {

    /**
     * 等级
     */
    private String level;

    /**
     * 说明
     */
    private String text;

    public WeatherLifeIndexDto(String level, String text) {
        this.level = level;
        this.text = text;
    }

    @Override
    public String toString() {
        // Joined with a full-width comma, so level "3" and text "x" give "3，x".
        return this.level + "，" + this.text;
    }
}
