package com.zalsavia.mediaroom.util.bean.cmd.weather;

/**
 * 天气情况
 */
public class WeatherDaySituationDto {

    /**
     * 日期
     */
    private String date;
    
    /**
     * 日期气温：气温格式（最低气温/最高气温）例如：22℃/29℃
     */
    private String temp;
    
    /** 最低气温 */
    private String minTemp;

    /** 最高气温 */
    private String maxTemp;
    
    /**
     * 天气情况
     */
    private String state;
    
    /**
     * 风向/风力 无持续风力小于3级
     */
    private String wind;
    
    /**
     * 开始时间的天气情况
     */
    private String beginPicIndex;
    
    /**
     * 结束时间的天气情况
     */
    private String endPicIndex;
    
    /**
     * <code>WeatherDaySituationDto</code>
     */
    public WeatherDaySituationDto() {}
    
    /**
     * <code>WeatherDaySituationDto</code>
     * @param temp
     * @param state
     * @param wind
     * @param beginPicIndex
     * @param endPicIndex
     */
    public WeatherDaySituationDto(String temp, String state, String wind, String beginPicIndex,
            String endPicIndex) {
        // temp, state, beginPicIndex and endPicIndex must be non-null, since each one is split.
        // The raw temp is kept even when it cannot be split.
        this.temp = temp;
        
        // "22℃/29℃" gives min "22℃" and max "29℃". Any other number of "/" parts leaves both null.
        String[] temps = temp.split("/");
        if (temps.length == 2) {
        this.minTemp = temps[0];
        this.maxTemp = temps[1];
        }
        
        // "5月3日 小到中雨转中雨" gives date "5月3日" and state "小到中雨转中雨". With no space or more than one
        // space, both stay null and the raw state text is not kept.
        String[] states = state.split(" ");
        if (states.length == 2) {
        this.date = states[0];
        this.state = states[1];
        }
        this.wind = wind;
        // Keeps the text before the first dot, so "21.gif" gives "21" and ".gif" gives "". A value
        // made only of dots splits to an empty array, and index 0 then throws.
        this.beginPicIndex = beginPicIndex.split("[.]")[0];
        this.endPicIndex = endPicIndex.split("[.]")[0];
    }
    
    public static void main(String[] args) {

        System.out.println(new WeatherDaySituationDto("22℃/29℃", "5月3日 小到中雨转中雨", "无持续风向小于3级", "21.gif", "8.gif"));
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "[date=" + date + ", temp=" + temp + ", minTemp=" + minTemp + ", maxTemp="
                + maxTemp + ", state=" + state + ", wind=" + wind + ", beginPicIndex="
                + beginPicIndex + ", endPicIndex=" + endPicIndex + "]";
    }

    /**
     * @return the date
     */
    public String getDate() {
        return date;
    }

    /**
     * @param date the date to set
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * @return the temp
     */
    public String getTemp() {
        return temp;
    }

    /**
     * @param temp the temp to set
     */
    public void setTemp(String temp) {
        this.temp = temp;
    }

    /**
     * @return the minTemp
     */
    public String getMinTemp() {
        return minTemp;
    }

    /**
     * @param minTemp the minTemp to set
     */
    public void setMinTemp(String minTemp) {
        this.minTemp = minTemp;
    }

    /**
     * @return the maxTemp
     */
    public String getMaxTemp() {
        return maxTemp;
    }

    /**
     * @param maxTemp the maxTemp to set
     */
    public void setMaxTemp(String maxTemp) {
        this.maxTemp = maxTemp;
    }

    /**
     * @return the state
     */
    public String getState() {
        return state;
    }

    /**
     * @param state the state to set
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * @return the wind
     */
    public String getWind() {
        return wind;
    }

    /**
     * @param wind the wind to set
     */
    public void setWind(String wind) {
        this.wind = wind;
    }

    /**
     * @return the beginPicIndex
     */
    public String getBeginPicIndex() {
        return beginPicIndex;
    }

    /**
     * @param beginPicIndex the beginPicIndex to set
     */
    public void setBeginPicIndex(String beginPicIndex) {
        this.beginPicIndex = beginPicIndex;
    }

    /**
     * @return the endPicIndex
     */
    public String getEndPicIndex() {
        return endPicIndex;
    }

    /**
     * @param endPicIndex the endPicIndex to set
     */
    public void setEndPicIndex(String endPicIndex) {
        this.endPicIndex = endPicIndex;
    }
}
