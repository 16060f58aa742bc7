/*
 * Scans a log file line by line, runs each matcher class found in the log.match package over each
 * line, and prints matcher output to a console panel per category. The static block fills errorMap
 * with six category labels and gives map one matcher list per label. It also gives panelMap a
 * MyConsolePanel for each label that has a matcher. analy reads the file on a background thread.
 * The canAnaly flag lets only one such run go at a time. Each line's timestamp comes from a fixed
 * column range and is passed, with a tag column, to every matcher.
 */
package com.zalsavia.mediaroom.socket.design.log.deal;

import com.zalsavia.mediaroom.socket.design.log.MatchBase;
import com.zalsavia.mediaroom.socket.design.swing.MyConsolePanel;
import com.zalsavia.mediaroom.util.StringUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

/**
 * 日志分析类
 *
 */
public class MatchUtils {

    /**
     * Category label per TypeError, in insertion order.
     */
    static Map<TypeError, String> errorMap = new LinkedHashMap<>();
    /**
     * One matcher list per label. Each analy run replaces the entries in place.
     */
    static Map<String, List<MatchBase>> map = new HashMap<>();
    public static Map<String, MyConsolePanel> panelMap = new LinkedHashMap<>();
    /**
     * True only while no analysis is running.
     */
    private static Boolean canAnaly;

    static {
        errorMap.put(TypeError.ERROR, "异常");
        errorMap.put(TypeError.CONTROL, "控制");
        errorMap.put(TypeError.CONNECT, "连接");
        errorMap.put(TypeError.WARN, "警告");
        errorMap.put(TypeError.STATE, "状态");
        errorMap.put(TypeError.MES, "消息");
        for (TypeError yError : TypeError.values()) {
            map.put(errorMap.get(yError), new ArrayList<>());
        }

        String packageName = "com.zalsavia.mediaroom.socket.design.log.match";
        try {
            List<String> classNames = PackageUtil.getClassName(packageName);
            if (classNames != null) {
                for (String className : classNames) {
                    // Each class in the package is loaded and created through its no-argument
                    // constructor, so every class there must be a MatchBase with an accessible
                    // one.
                    Class<MatchBase> class1 = (Class<MatchBase>) Class.forName(className);
                    MatchBase mb = class1.newInstance();
                    map.get(errorMap.get(mb.getTargetType())).add(mb);
                    // This put repeats for each matcher of a type, so only the panel made for the
                    // last matcher per label remains.
                    panelMap.put(errorMap.get(mb.getTargetType()), new MyConsolePanel());
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        canAnaly = true;
    }


    public static void analy(String fileName) {
        if (canAnaly) {
            // Taken before the thread starts, so a quick second call already sees the run.
            canAnaly = false;
            new Thread() {
                @Override
                public void run() {
                    try {
                        for (String yError : panelMap.keySet()) {
                            panelMap.get(yError).clear();
                        }
                        // Matchers are created anew, so no state carries over from the previous file.
                        for (List<MatchBase> list : map.values()) {
                            for (int i = 0; i < list.size(); i++) {
                                list.set(i, list.get(i).getClass().newInstance());
                            }
                        }


                        BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(fileName), "UTF-8"));
                        String str = null;
                        while ((str = br.readLine()) != null) {
                            int strL = str.length();
                            // The tag is the four characters at columns 54-57, taken only on lines
                            // longer than 60. The timestamp at columns 8-30 needs at least 31
                            // characters, which the length check below covers.
                            String tag = strL > 60 ? str.substring(54, 58) : "";
                            if (strL > 32) {
                                for (String yError : map.keySet()) {
                                    List<MatchBase> list = map.get(yError);
                                    for (int i = 0; i < list.size(); i++) {
                                        // Reparsed once per matcher. A line whose timestamp does
                                        // not parse is skipped by every matcher.
                                        Date date = DateUtils.convertDate(str.substring(8, 31), "yyyy-MM-dd HH:mm:ss.SSS");
                                        if (date != null) {
                                            String matchStr = list.get(i).match(strL, tag, str, date);
                                            if (StringUtils.checkStr(matchStr)) {
                                                // Only results that pass StringUtils.checkStr are
                                                // printed, to the panel of the matcher's category.
                                                panelMap.get(yError).printlnConsole(matchStr);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        br.close();
                    } catch (IOException | InstantiationException | IllegalAccessException e) {
                        e.printStackTrace();
                    } finally {
                        // Runs on success and on any exception, caught or not, so the next analy
                        // call is allowed again.
                        canAnaly = true;
                    }
                }
            }.start();
        } else {
            // A call during a run only shows this dialog; the file is not queued.
            JOptionPane.showMessageDialog(null, "上次日志正在分析中，请稍后再试！");
        }
    }


    /**
     * Runs the same matching loop synchronously and prints to standard output instead of panels.
     * It uses the matchers made by the static block, without recreating them.
     */
    public static void main(String[] args) throws IOException {
        FileReader reader = new FileReader("C:\\Users\\demo\\Desktop\\logs\\run.log");
        BufferedReader br = new BufferedReader(reader);
        String str = null;
        while ((str = br.readLine()) != null) {
            int strL = str.length();
            String tag = strL > 60 ? str.substring(54, 58) : "";

            if (strL > 32) {
                for (String yError : map.keySet()) {
                    List<MatchBase> list = map.get(yError);
                    for (int i = 0; i < list.size(); i++) {
                        Date date = DateUtils.convertDate(str.substring(8, 31), "yyyy-MM-dd HH:mm:ss.SSS");
                        if (date != null) {
                            String matchStr = list.get(i).match(strL, tag, str, date);
                            if (StringUtils.checkStr(matchStr)) {
                                System.out.println(matchStr);
                            }
                        }
                    }
                }
            }
        }
        br.close();
        reader.close();
    }
}
