/*
 * Builds a weather record from a flat list of strings, given either as JSON text or as an already
 * parsed ArrayOfString. The String constructor parses the JSON and hands the result to the list
 * constructor, which does all the field mapping. A one-entry list sets only the city. A longer
 * list that passes checkObj is read by fixed position: each forecast day takes five consecutive
 * entries, and the live-conditions and life-index strings are passed whole to their own DTOs. The
 * main method exercises both list shapes.
 */
package com.zalsavia.mediaroom.util.bean.cmd.weather;

import com.zalsavia.mediaroom.util.JsonUtils;
import com.zalsavia.mediaroom.util.bean.BaseCmdDto;
import com.zalsavia.mediaroom.util.weather.ArrayOfString;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.util.List;

/**
 * --------------------------------------------------<br>
 * |字段名 |说明 |数据类型 |样例 <br>
 * --------------------------------------------------<br>
 * |ProvinceName|省份名称|string|xx省 <br>
 * --------------------------------------------------<br>
 * |CityName|城市名称|string|xx市<br> --------------------------------------------------<br>
 * |CityCode|城市代码|string|<br>
 * ------------------------------------------------<br>
 * |UpdateTime|更新时间|date|<br>
 * ---------------------------------------------------<br>
 * |Summary|城市概况|string|xxxx<br>
 * --------------------------------------------------<br>
 * |WeatherDetailsInfo|未来三天天气预报天气信息|string|xxxxxxx<br> -------------------------------------<br>
 * |RealWeatherInfo|当天的详细天气情况|string|<br>----------------------------
 * ----------------------<br> |LifeIndexInfo|当天的生活指数|string|<br>
 * ----------------------------------------
 * <p>
 */
@Getter
@Setter
@NoArgsConstructor
public class WeatherWebXmlDto extends BaseCmdDto {

    /**
     * Source data <string>广东</string> <string>广州</string>
     * <string>59287</string> <string>59287.jpg</string>
     * <string>2018/5/31 9:19:42</string> <string>27℃/35℃</string>
     * <string>5月31日 多云</string> <string>无持续风向小于3级</string> <string>1.gif</string>
     * <string>1.gif</string>
     * <string>今日天气实况：气温：30℃；风向/风力：东北风 1级；湿度：66%；紫外线强度：中等。空气质量：中。</string>
     * <string>紫外线指数：中等，涂擦SPF大于15、PA+防晒护肤品。
     * 健臻·血糖指数：易波动，气温高，血糖易波动，注意防暑降温。
     * 穿衣指数：炎热，建议穿短衫、短裤等清凉夏季服装。
     * 洗车指数：较适宜，无雨且风力较小，易保持清洁度。
     * 空气污染指数：中，易感人群应适当减少室外活动。
     * </string>
     * <string>25℃/34℃</string> <string>6月1日 雷阵雨</string>
     * <string>无持续风向小于3级</string> <string>4.gif</string> <string>4.gif</string>
     * <string>25℃/29℃</string> <string>6月2日 中雨转雷阵雨</string>
     * <string>无持续风向小于3级</string> <string>8.gif</string> <string>4.gif</string>
     * <string>广州是广东省的省会,是中国南方最大的海滨城市，广州位于东经113°17`，北纬23°8`，
     * 地处中国大陆南部，广东省南部，珠江三角洲北缘。广州临南海，
     * 邻近香港特别行政区，是中国通往世界的南大门，广州属丘陵地带。中国的第三大河----珠江从广州市中心穿流而过。广州是一座历史文化名城。
     * 相传在远古时候，曾有五位仙人，身穿五色彩服、骑着嘴叼稻穗的五色仙羊降临此地，把稻穗赠给百姓，祝愿这里永无饥荒。
     * 从此，广州便有“羊城”、“穗城”的美称，“五羊”也成为广州的象征。 广州既是中国也是世界名城，
     * 又是一座古城，因历史上有五羊仙子降临献稻穗的故事，广州又称为“羊城”和“穗城”，简称“穗”；
     * 广州一年四季如春、繁花似锦，除夕迎春花市闻名海内外，故又有“花城”的美誉。
     * 广州地处低纬,属南亚热带季风气候区。地表接受太阳辐射量较多，同时受季风的影响,
     * 夏季海洋暖气流形成高温、高湿、多雨的气候；冬季北方大陆冷风形成低温、干燥、少雨的气候。
     * 年平均气温为21.4-21.9度，年降雨量平均为1623.6-1899.8mm，北部多于南部。1982年，
     * 广州被国务院选定为全国首批历史文化名城之一，是我国重点旅游城市。1999年1月，广州被评为优秀旅游城市。
     * 景观：白云山、莲花山、南海神庙、佛山祖庙、广州动物园等。</string>
     */

    /**
     * 省份
     */
    private String province;
    /**
     * 城市名称
     */
    private String city;
    /**
     * 城市代码
     */
    private String cityCode;
    /**
     * 更新时间
     */
    private String updateTime;
    /**
     * 当天的详细天气情况
     */
    private WeatherCurrentDto todayDetail;
    /**
     * 今天的生活指数
     */
    private WeatherLifeDto todayLifeIndex;
    /**
     * 今日天气情况
     */
    private WeatherDaySituationDto today;
    /**
     * 明日天气情况
     */
    private WeatherDaySituationDto tomorrow;
    /**
     * 后天天气情况
     */
    private WeatherDaySituationDto afterTomorrow;
    /**
     * 城市概况
     */
    private String urbanProfile;
    /**
     * 气压
     */
    private String pressure;
    /**
     * 能见度
     */
    private String visibility;
    /**
     * 降水
     */
    private String precipitation;
    /**
     * 日降水量
     */
    private String precipitation24h;
    /**
     * PM2.5
     */
    private String pm25;
    /**
     * 日出时间
     */
    private String sunriseTime;
    /**
     * 日落时间
     */
    private String sunsetTime;

    /**
     * test
     */
    public static void main(String[] args) {
        // Sample payload whose "string" array holds 23 entries, indices 0 to 22, in the order the
        // list constructor reads them.
        String s = "{\"string\":[\"广东\",\"广州\",\"59287\",\"59287.jpg\",\"2018/5/31 9:19:42\",\"27℃/35℃\",\"5月31日 多云\",\"无持续风向小于3级\",\"1.gif\",\"1.gif\",\"今日天气实况：气温：30℃；风向/风力：东北风 1级；湿度：66%；紫外线强度：中等。空气质量：中。\",\"紫外线指数：中等，涂擦SPF大于15、PA+防晒护肤品。\n" + "健臻·血糖指数：易波动，气温高，血糖易波动，注意防暑降温。\n" + "穿衣指数：炎热，建议穿短衫、短裤等清凉夏季服装。\n" + "洗车指数：较适宜，无雨且风力较小，易保持清洁度。\n"
                + "空气污染指数：中，易感人群应适当减少室外活动。\n" + "\",\"25℃/34℃\",\"6月1日 雷阵雨\",\"无持续风向小于3级\",\"4.gif\",\"4.gif\",\"25℃/29℃\",\"6月2日 中雨转雷阵雨\",\"无持续风向小于3级\",\"8.gif\",\"4.gif\",\"广州是广东省的省会,是中国南方最大的海滨城市，广州位于东经113。17`，北纬23。8`，地处中国大陆南部，"
                + "广东省南部，珠江三角洲北缘。广州临南海，邻近香港特别行政区，是中国通往世界的南大门，广州属丘陵地带。中国的第三大河----珠江从广州市中心穿流而过。广州是一座历史文化名城。" + "相传在远古时候，曾有五位仙人，身穿五色彩服、骑着嘴衔稻穗的五色仙羊降临此地，把稻穗赠给百姓，祝愿这里永无饥荒。"
                + "从此，广州便有“羊城”、“穗城”的美称，“五羊”也成为广州的象征。广州既是中国也是世界名城，又是一座古城，因历史上有五羊仙子降临献稻穗的故事，"
                + "广州又称为“羊城”和“穗城”，简称“穗”；" + "广州一年四季如春、繁花似锦，除夕迎春花市闻名海内外，故又有“花城”的美誉。"
                + "广州地处低纬,属南亚热带季风气候区。地表接受太阳辐射量较多，同时受季风的影响,夏季海洋暖气流形成高温、高湿、多雨的气候；"
                + "冬季北方大陆冷风形成低温、干燥、少雨的气候。年平均气温为21.4-21.9度，年降雨量平均为1623.6-1899.8mm，北部多于南部。"
                + "1982年，广州被国务院选定为全国首批历史文化名城之一，是我国重点旅游城市。1999年1月，广州被评为优秀旅游城市。" + "景观：白云山、莲花山、南海神庙、佛山祖庙、广州动物园等。\"]}";
        System.out.println(s);

        // Goes through the JSON constructor, so this takes the full positional mapping path.
        WeatherWebXmlDto dto = new WeatherWebXmlDto(s);
        System.out.println(dto);

        String s1 = "广州";
        // Builds a one-entry list, so only city is set and every other field stays null.
        WeatherWebXmlDto dto3 = new WeatherWebXmlDto(new ArrayOfString().add(s1));
        System.out.println(dto3);
    }

    /**
     * Parses the text into ArrayOfString and then delegates, so both constructors share one
     * mapping.
     */
    public WeatherWebXmlDto(String s) {
        this(JsonUtils.jsonToBean(s, ArrayOfString.class));
    }

    public WeatherWebXmlDto(ArrayOfString aos) {
        // A single entry is treated as a bare city name and no other positions are read.
        if (aos.getString().size() == 1) {
            this.city = aos.getString().get(0);
        } else if (aos.checkObj()) {
            // Positions are hard-coded, so list.get throws IndexOutOfBoundsException if the list
            // has fewer than 23 entries.
            List<String> list = aos.getString();
            this.province = list.get(0);
            this.city = list.get(1);
            // Index 3, which sits between the code and the update time ("59287.jpg" in the
            // sample), is skipped.
            this.cityCode = list.get(2);
            this.updateTime = list.get(4);
            // Indices 5 to 9 form one day; in the sample these are "27℃/35℃", "5月31日 多云", the wind
            // text and two icon names ("1.gif", "1.gif").
            this.today = new WeatherDaySituationDto(list.get(5), list.get(6), list.get(7), list.get(8), list.get(9));
            // Index 10 is a single free-text sentence of live conditions, which WeatherCurrentDto
            // parses.
            this.todayDetail = new WeatherCurrentDto(list.get(10));
            // Index 11 is the multi-line life-index text, one index per line in the sample.
            this.todayLifeIndex = new WeatherLifeDto(list.get(11));
            // Tomorrow uses the same five-entry layout as today, shifted to indices 12 to 16.
            this.tomorrow = new WeatherDaySituationDto(list.get(12), list.get(13), list.get(14), list.get(15), list.get(16));
            // The day after tomorrow takes indices 17 to 21, so the three forecast blocks are not
            // adjacent: the two descriptive strings at 10 and 11 sit between today and tomorrow.
            this.afterTomorrow = new WeatherDaySituationDto(list.get(17), list.get(18), list.get(19), list.get(20), list.get(21));
            // The last entry, index 22, is the city profile text.
            this.urbanProfile = list.get(22);
        }
    }
}
