package com.zalsavia.mediaroom.util.weather;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

/**
 * 天气服务SOAP接口
 */
@WebService(name = "WeatherWebServiceSoap", targetNamespace = WeatherWebService.NAMESPACE)
public interface WeatherWebServiceSoap {

    /**
     * 按城市名查询天气，返回23项；未知城市只返回城市名一项
     */
    @WebMethod(action = WeatherWebService.NAMESPACE + "getWeatherbyCityName")
    @WebResult(name = "getWeatherbyCityNameResult", targetNamespace = WeatherWebService.NAMESPACE)
    ArrayOfString getWeatherbyCityName(@WebParam(name = "theCityName", targetNamespace = WeatherWebService.NAMESPACE) String theCityName);
}
