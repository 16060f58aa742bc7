package com.zalsavia.mediaroom.util.bean.cmd.weather;

import com.zalsavia.mediaroom.util.StringUtils;

/**
 * 天气情况
 */
public class WeatherCurrentDto {

    /**
     * 气温
     */
    private String temp;
    
    /**
     * 风力/风向 
     */
    private String wind;
    
    /**
     * 湿度
     */
    private String humidity;
    
    /** 紫外线强度 */
    private String ultravioletRays;
    
    /**
     * 空气质量
     */
    private String airQuality;
    
    /**
     * 其他
     */
    private String others;
    
    /**
     * <code>WeatherCurrentDto</code>
     */
    public WeatherCurrentDto() {}
    
    /**
     * <code>WeatherCurrentDto</code>
     * @param msg
     */
    public WeatherCurrentDto(String msg) {
        // The last "。" is removed, every other "。" becomes "；", the prefix is dropped, and the
        // text is split into at most 6 parts. The sample in main becomes "气温：28℃；风向/风力：东北风
        // 2级；湿度：66%；紫外线强度：弱；空气质量：优", which has 5 parts, so others stays null. With fewer than 5
        // parts every field stays null.
        if (StringUtils.removeLastStr(msg, "。").replace("。", "；").replace("今日天气实况：", "").split("；", 6).length >= 5) {
            // The same chain is run again to get the parts it just counted.
            String[] details = StringUtils.removeLastStr(msg, "。").replace("。", "；").replace("今日天气实况：", "").split("；", 6);
            // Parts are read by position, not by label, so the order must be temperature, wind,
            // humidity, UV, then air quality.
            this.setTemp(filter(details[0]));
            this.setWind(filter(details[1]));
            this.setHumidity(filter(details[2]));
            this.setUltravioletRays(filter(details[3]));
            this.setAirQuality(filter(details[4]));
            if (details.length == 6) {
            // The limit of 6 keeps any further "；" inside this last part.
            this.setOthers(filter(details[5]));;
            }
        }
    }
    
    /**
     * 取“：”后的值，格式不符时返回空串
     * @param msg
     */
    private String filter(String msg) {
        // "气温：28℃" gives "28℃". "气温：" gives "", because String.split drops the trailing empty
        // part. A part with no "：" or with two of them also gives "".
        return msg.split("：").length == 2? msg.split("：")[1]: "";
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Fields that were never set print as "null".
        return "今日天气实况："
        + "气温：" + this.temp +"；风向/风力：" + this.wind +"；湿度：" + this.humidity +"；紫外线强度：" + ultravioletRays
        + "；空气质量：" + this.airQuality + "；其他：" + this.others + "。";
    }

    /**
     * @return the temp
     */
    public String getTemp() {
        return temp;
    }
    
    public static void main(String[] args) {
        System.out.println(new WeatherCurrentDto("今日天气实况：气温：28℃；风向/风力：东北风 2级；湿度：66%；紫外线强度：弱。空气质量：优。"));
    }

    /**
     * @param temp the temp to set
     */
    public void setTemp(String temp) {
        this.temp = temp;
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
     * @return the humidity
     */
    public String getHumidity() {
        return humidity;
    }

    /**
     * @param humidity the humidity to set
     */
    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    /**
     * @return the ultravioletRays
     */
    public String getUltravioletRays() {
        return ultravioletRays;
    }

    /**
     * @param ultravioletRays the ultravioletRays to set
     */
    public void setUltravioletRays(String ultravioletRays) {
        this.ultravioletRays = ultravioletRays;
    }

    /**
     * @return the airQuality
     */
    public String getAirQuality() {
        return airQuality;
    }

    /**
     * @param airQuality the airQuality to set
     */
    public void setAirQuality(String airQuality) {
        this.airQuality = airQuality;
    }

    /**
     * @return the others
     */
    public String getOthers() {
        return others;
    }

    /**
     * @param others the others to set
     */
    public void setOthers(String others) {
        this.others = others;
    }
}
