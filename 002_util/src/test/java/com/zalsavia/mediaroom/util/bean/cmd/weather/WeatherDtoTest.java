package com.zalsavia.mediaroom.util.bean.cmd.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.zalsavia.mediaroom.util.JsonUtils;
import com.zalsavia.mediaroom.util.weather.ArrayOfString;

public class WeatherDtoTest {

    static final List<String> FULL = Arrays.asList("广东", "广州", "59287", "59287.jpg", "2018/5/31 9:19:42",
            "27℃/35℃", "5月31日 多云", "无持续风向小于3级", "1.gif", "1.gif",
            "今日天气实况：气温：30℃；风向/风力：东北风 1级；湿度：66%；紫外线强度：中等。空气质量：中。",
            "紫外线指数：中等，涂擦SPF大于15、PA+防晒护肤品。\n穿衣指数：炎热，建议穿短衫、短裤等清凉夏季服装。\n",
            "25℃/34℃", "6月1日 雷阵雨", "无持续风向小于3级", "4.gif", "4.gif",
            "25℃/29℃", "6月2日 中雨转雷阵雨", "无持续风向小于3级", "8.gif", "4.gif", "广州是广东省的省会。");

    private static ArrayOfString list(List<String> entries) {
        ArrayOfString aos = new ArrayOfString();
        aos.getString().addAll(entries);
        return aos;
    }

    @Test
    public void fullListMapsEachPosition() {
        WeatherWebXmlDto dto = new WeatherWebXmlDto(JsonUtils.objectToJson(list(FULL)));
        assertEquals("广东", dto.getProvince());
        assertEquals("广州", dto.getCity());
        assertEquals("59287", dto.getCityCode());
        assertEquals("2018/5/31 9:19:42", dto.getUpdateTime());
        assertEquals("[date=5月31日, temp=27℃/35℃, minTemp=27℃, maxTemp=35℃, state=多云, wind=无持续风向小于3级, "
                + "beginPicIndex=1, endPicIndex=1]", dto.getToday().toString());
        assertEquals("6月1日", dto.getTomorrow().getDate());
        assertEquals("8", dto.getAfterTomorrow().getBeginPicIndex());
        assertEquals("30℃", dto.getTodayDetail().getTemp());
        assertEquals("中等，涂擦SPF大于15、PA+防晒护肤品", dto.getTodayLifeIndex().getUltravioletRays().toString());
        assertEquals("广州是广东省的省会。", dto.getUrbanProfile());
        // its JSON (toString) reads back as the same JSON
        assertEquals(dto.toString(), JsonUtils.objectToJson(JsonUtils.jsonToBean(dto.toString(), WeatherWebXmlDto.class)));
    }

    @Test
    public void oneEntryListSetsOnlyTheCityAndShortListNothing() {
        WeatherWebXmlDto one = new WeatherWebXmlDto(new ArrayOfString().add("北京"));
        assertEquals("北京", one.getCity());
        assertNull(one.getProvince());
        assertNull(one.getToday());
        WeatherWebXmlDto shortList = new WeatherWebXmlDto(list(FULL.subList(0, 22)));
        assertNull(shortList.getCity());
        assertNull(shortList.getToday());
    }

    @Test
    public void currentDetailIsReadByPosition() {
        WeatherCurrentDto five = new WeatherCurrentDto(FULL.get(10));
        assertEquals("东北风 1级", five.getWind());
        assertEquals("66%", five.getHumidity());
        assertEquals("中等", five.getUltravioletRays());
        assertEquals("中", five.getAirQuality());
        assertNull(five.getOthers());
        WeatherCurrentDto six = new WeatherCurrentDto("今日天气实况：气温：1℃；风向/风力：北风；湿度：5%；紫外线强度：弱；空气质量：优；其他：雾；霾。");
        assertEquals("雾；霾", six.getOthers());
        assertNull(new WeatherCurrentDto("今日天气实况：气温：1℃；湿度：5%。").getTemp());
    }

    @Test
    public void lifeIndexGoesToTheFirstMatchingName() {
        WeatherLifeDto life = new WeatherLifeDto("紫外线指数：弱，辐射较弱，涂擦SPF12-15、PA+护肤品。\n"
                + "健臻·血糖指数：易波动，血糖易波动，注意监测。\n"
                + "感冒指数：较易发，天凉，湿度大，较易感冒。\n"
                + "洗车指数：不宜，有雨。\n"
                + "空气污染指数：优\n");
        assertEquals("弱，辐射较弱，涂擦SPF12-15、PA+护肤品", life.getUltravioletRays().toString());
        assertEquals("易波动，血糖易波动，注意监测", life.getBloodSugar().toString());
        assertEquals("较易发，天凉，湿度大，较易感冒", life.getCold().toString());
        assertEquals("不宜，有雨", life.getCar().toString());
        assertNull(life.getDress());
        // no "，" after the level: not an index
        assertNull(life.getAirPollution());
    }
}
