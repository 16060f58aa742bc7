package com.zalsavia.mediaroom.stubs;

import com.zalsavia.mediaroom.util.JsonUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/**
 * STAND-IN DATA: the table behind the stand-ins of the IP-lookup web service and the SOAP weather
 * service, read from stand-in-data.json (province, city and ISP per caller address, "*" for any
 * other address; the 23 weather entries per city).
 */
public class StandInData {

    Map<String, Map<String, String>> ip;
    Map<String, List<String>> weather;

    static StandInData load() {
        try (InputStream in = StandInData.class.getResourceAsStream("/stand-in-data.json");
             Scanner scanner = new Scanner(in, "UTF-8")) {
            return JsonUtils.jsonToBean(scanner.useDelimiter("\\A").next(), StandInData.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
