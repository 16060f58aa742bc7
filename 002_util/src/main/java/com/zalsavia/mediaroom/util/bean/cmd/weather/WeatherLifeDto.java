/*
 * Parses a multi-line Chinese life-index weather text into six WeatherLifeIndexDto fields. The
 * constructor cleans the text, splits it into sentences on "。", routes each sentence to a field by
 * the first keyword it contains, and filter turns the part after "：" into an index object. Fields
 * that no sentence fills, or whose sentence has the wrong shape, stay null, and toString prints
 * them as "null".
 */
package com.zalsavia.mediaroom.util.bean.cmd.weather;

import com.zalsavia.mediaroom.util.StringUtils;

/**
 * 天气指数
 * <p>
 * 例如：紫外线指数：弱，辐射较弱，涂擦SPF12-15、PA+护肤品。<br>
 * 健臻·血糖指数：易波动，血糖易波动，注意监测。<br>
 * 感冒指数：较易发，天凉，湿度大，较易感冒。<br>
 * 穿衣指数：热，适合穿T恤、短薄外套等夏季服装。<br>
 * 洗车指数：不宜，有雨，雨水和泥水会弄脏爱车。<br>
 * 空气污染指数：优，气象条件非常有利于空气污染物扩散。<br>
 */
public class WeatherLifeDto {

    /**
     * 紫外线指数
     */
    private WeatherLifeIndexDto ultravioletRays;
    
    /**
     * 血糖指数
     */
    private WeatherLifeIndexDto bloodSugar;
    
    /**
     * 感冒指数
     */
    private WeatherLifeIndexDto cold;
    
    /**
     * 穿衣指数
     */
    private WeatherLifeIndexDto dress;
    
    /**
     * 洗车指数
     */
    private WeatherLifeIndexDto car;
    
    /**
     * 空气污染指数
     */
    private WeatherLifeIndexDto airPollution;
    
    /**
     * <code>WeatherLifeDto</code>
     */
    public WeatherLifeDto() {}
    
    /**
     * <code>WeatherLifeDto</code>
     * @param msg
     */
    public WeatherLifeDto(String msg) {
        // Newlines are removed before splitting, so each sentence ends up as one piece;
        // String.split drops trailing empty strings, so a closing "。" adds no empty element.
        String[] details = StringUtils.removeLastStr(msg, "。").replace("\n", "").split("。");
        for (String life: details) {
            // The keyword tests run in this order and the first hit wins, so a sentence holding
            // both "车" and "空气" goes to car; a later sentence for the same field overwrites the
            // earlier one, and sentences with no keyword are ignored.
            if (life.contains("紫外线")) {
                setUltravioletRays(filter(life));
            } else if (life.contains("血糖")) {
                setBloodSugar(filter(life));
            } else if (life.contains("感冒")) {
                setCold(filter(life));
            } else if (life.contains("穿衣")) {
                setDress(filter(life));
            } else if (life.contains("车")) {
                setCar(filter(life));
            } else if (life.contains("空气")) {
                setAirPollution(filter(life));
            }
        }
    }
    
    /**
     * 将“：”后的内容按第一个“，”拆分为指数对象，格式不符时返回null
     * @param msg
     */
    private WeatherLifeIndexDto filter(String msg) {
        // Example: "紫外线指数：弱，辐射较弱，涂擦SPF12-15、PA+护肤品" splits on "：" into two parts, then the second
        // splits at its first "，" only, into "弱" and "辐射较弱，涂擦SPF12-15、PA+护肤品". Any other count of
        // "：", or no "，", gives null.
        String[] temps = msg.split("：");
        return temps.length == 2 && temps[1].split("，", 2).length == 2 ? 
        new WeatherLifeIndexDto(temps[1].split("，", 2)[0], temps[1].split("，", 2)[1])
        : null;
    }
    
    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Each index is rendered through WeatherLifeIndexDto's own string form; unset fields
        // appear as "null".
        return "紫外线指数：" + this.ultravioletRays + "。\n"
        + "血糖指数：" + this.bloodSugar + "。\n"
        + "感冒指数：" + this.cold + "。\n"
        + "穿衣指数：" + this.dress + "。\n"
        + "洗车指数：" + this.car + "。\n"
        + "空气污染指数：" + this.airPollution + "。";
    }
    
    public static void main(String[] args) {

        // The blood-sugar line starts with an extra prefix and still lands in bloodSugar, since
        // matching uses contains, not a prefix test.
        System.out.println(new WeatherLifeDto("紫外线指数：弱，辐射较弱，涂擦SPF12-15、PA+护肤品。\n"
        + "健臻·血糖指数：易波动，血糖易波动，注意监测。\n"
        + "感冒指数：较易发，天凉，湿度大，较易感冒。\n"
        + "穿衣指数：热，适合穿T恤、短薄外套等夏季服装。\n"
        + "洗车指数：不宜，有雨，雨水和泥水会弄脏爱车。\n"
        + "空气污染指数：优，气象条件非常有利于空气污染物扩散。\n"));
    }

    /**
     * @return the ultravioletRays
     */
    public WeatherLifeIndexDto getUltravioletRays() {
        return ultravioletRays;
    }

    /**
     * @param ultravioletRays the ultravioletRays to set
     */
    public void setUltravioletRays(WeatherLifeIndexDto ultravioletRays) {
        this.ultravioletRays = ultravioletRays;
    }

    /**
     * @return the bloodSugar
     */
    public WeatherLifeIndexDto getBloodSugar() {
        return bloodSugar;
    }

    /**
     * @param bloodSugar the bloodSugar to set
     */
    public void setBloodSugar(WeatherLifeIndexDto bloodSugar) {
        this.bloodSugar = bloodSugar;
    }

    /**
     * @return the cold
     */
    public WeatherLifeIndexDto getCold() {
        return cold;
    }

    /**
     * @param cold the cold to set
     */
    public void setCold(WeatherLifeIndexDto cold) {
        this.cold = cold;
    }

    /**
     * @return the dress
     */
    public WeatherLifeIndexDto getDress() {
        return dress;
    }

    /**
     * @param dress the dress to set
     */
    public void setDress(WeatherLifeIndexDto dress) {
        this.dress = dress;
    }

    /**
     * @return the car
     */
    public WeatherLifeIndexDto getCar() {
        return car;
    }

    /**
     * @param car the car to set
     */
    public void setCar(WeatherLifeIndexDto car) {
        this.car = car;
    }

    /**
     * @return the airPollution
     */
    public WeatherLifeIndexDto getAirPollution() {
        return airPollution;
    }

    /**
     * @param airPollution the airPollution to set
     */
    public void setAirPollution(WeatherLifeIndexDto airPollution) {
        this.airPollution = airPollution;
    }
}
