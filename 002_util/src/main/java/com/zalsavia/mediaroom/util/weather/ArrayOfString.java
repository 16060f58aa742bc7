/*
 * Maps the weather service's string array through JAXB field access. getString creates the list
 * lazily, add appends and returns this for chaining, and checkObj treats 23 or more items as a
 * complete result.
 */
package com.zalsavia.mediaroom.util.weather;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 天气服务返回的字符串数组，JSON形式为{"string":[...]}
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfString", namespace = WeatherWebService.NAMESPACE, propOrder = {"string"})
public class ArrayOfString {

    @XmlElement(namespace = WeatherWebService.NAMESPACE, nillable = true)
    protected List<String> string;

    public List<String> getString() {
        // Because of the lazy creation, getString never returns null, even after an empty result
        // is unmarshalled.
        if (string == null) {
            string = new ArrayList<String>();
        }
        return this.string;
    }

    public ArrayOfString add(String s) {
        getString().add(s);
        return this;
    }

    /**
     * 完整的天气数据至少有23项
     */
    public boolean checkObj() {
        // An unknown city returns fewer items and therefore fails this check.
        return getString().size() >= 23;
    }
}
