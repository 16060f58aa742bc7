/*
 * JAX-WS client for the weather SOAP service. The WSDL location comes from system property
 * weather.wsdl.url, read at construction. Each port it hands out gets connect and request timeouts
 * set in its request context.
 */
package com.zalsavia.mediaroom.util.weather;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Service;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;

import com.sun.xml.ws.developer.JAXWSProperties;

/**
 * 天气服务客户端，WSDL地址取系统属性weather.wsdl.url
 */
@WebServiceClient(name = "WeatherWebService", targetNamespace = WeatherWebService.NAMESPACE)
public class WeatherWebService extends Service {

    public static final String NAMESPACE = "http://WebXml.com.cn/";
    public static final String URL_PROPERTY = "weather.wsdl.url";
    public static final String DEFAULT_URL = "http://127.0.0.1:18081/WeatherWebService.asmx?wsdl";
    /**
     * 连接及读取超时（毫秒）
     */
    public static final int TIMEOUT = 5000;

    public WeatherWebService() {
        // Building the Service loads the WSDL, so an unreachable location fails here rather than
        // on the first call.
        super(wsdlLocation(), new QName(NAMESPACE, "WeatherWebService"));
    }

    private static URL wsdlLocation() {
        try {
            return new URL(System.getProperty(URL_PROPERTY, DEFAULT_URL));
        } catch (MalformedURLException e) {
            // A malformed property value surfaces as an unchecked WebServiceException.
            throw new WebServiceException(e);
        }
    }

    public WeatherWebServiceSoap getWeatherWebServiceSoap() {
        // A new port is created on each call, so each caller gets its own request context.
        WeatherWebServiceSoap port = super.getPort(new QName(NAMESPACE, "WeatherWebServiceSoap"), WeatherWebServiceSoap.class);
        Map<String, Object> context = ((BindingProvider) port).getRequestContext();
        // These keys are the JAX-WS reference implementation's timeout properties, both in
        // milliseconds.
        context.put(JAXWSProperties.CONNECT_TIMEOUT, TIMEOUT);
        context.put(JAXWSProperties.REQUEST_TIMEOUT, TIMEOUT);
        return port;
    }
}
