package com.zalsavia.mediaroom.stubs;

import com.zalsavia.mediaroom.util.weather.ArrayOfString;
import com.zalsavia.mediaroom.util.weather.WeatherWebService;
import com.zalsavia.mediaroom.util.weather.WeatherWebServiceSoap;

import java.util.List;

import javax.jws.WebService;

/**
 * STAND-IN for the outside SOAP weather service (getWeatherbyCityName): answers the city's 23
 * entries from stand-in-data.json, or the one-entry list holding just the city when the table
 * lacks it.
 */
@WebService(serviceName = "WeatherWebService", portName = "WeatherWebServiceSoap",
        targetNamespace = WeatherWebService.NAMESPACE,
        endpointInterface = "com.zalsavia.mediaroom.util.weather.WeatherWebServiceSoap")
public class WeatherStandIn implements WeatherWebServiceSoap {

    private final StandInData data;

    WeatherStandIn(StandInData data) {
        this.data = data;
    }

    @Override
    public ArrayOfString getWeatherbyCityName(String theCityName) {
        ArrayOfString answer = new ArrayOfString();
        List<String> entries = data.weather.get(theCityName);
        if (entries == null) {
            return answer.add(theCityName);
        }
        answer.getString().addAll(entries);
        return answer;
    }
}
