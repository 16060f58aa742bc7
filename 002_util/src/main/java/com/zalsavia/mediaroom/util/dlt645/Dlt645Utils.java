/*
 * Builds DLT645 request strings, made of space-separated hex byte groups, for the meter named by a
 * 10- or 12-character id. Each public getter or setter fixes a four-group data identifier and
 * hands it to getDataRead, getDataWrite or getTrippingSwitch. Those methods convert the id with
 * idToAddress, pick a control code, and wrap address, code and payload in a Dlt645SendDto; they
 * return its getFullData string, or null when the address is rejected. Setters first format their
 * decimal text with trim2, trim3 or trim4, while addressToId and reverseOrder undo address and
 * byte ordering. All methods are static and only read the string fields, so calls need no
 * particular order.
 */
package com.zalsavia.mediaroom.util.dlt645;

import com.zalsavia.mediaroom.util.ParseUtils;
import com.zalsavia.mediaroom.util.StringUtils;
import com.zalsavia.mediaroom.util.dlt645.bean.Dlt645SendDto;

/**
 * 电表DLT645工具类
 */
public class Dlt645Utils {

    /**
     * Control codes passed to Dlt645SendDto as its second argument. The read, write and switch
     * paths below use DI_READ_DATA, DI_WRITE_DATA and DI_TRIPPING_SWITCH.
     */
    private static String DI_READ_DATA = "11";              // 读数据
    private static String DI_READ_FOLLOW_DATA = "12";       // 读后续数据
    private static String DI_WRITE_DATA = "14";             // 写数据
    private static String DI_READ_COMMU_ADDR = "13";        // 读通信地址
    private static String DI_WRITE_COMMU_ADDR = "15";       // 写通信地址
    private static String DI_BROADCAST_TIME = "08";         // 广播校时
    private static String DI_FREEZE_ORDER = "16";           // 冻结命令
    private static String DI_MODIFY_COMMU_RATE = "17";      // 更改通信速率
    private static String DI_MODIFY_PASSWORD = "18";        // 修改密码
    private static String DI_MAX_CHARGE_CLEARING = "19";    // 最大需量清零
    private static String DI_METER_ZERO = "1A";             // 电表清零
    private static String DI_TIME_CLEARING = "1B";          // 事件清零
    private static String DI_TRIPPING_SWITCH = "1C";        // 跳合闸
    private static String DI_TERMINAL_OUTPUT = "1D";        // 报警与保电
    private static String DI_SECURITY_AUTH_ORDER = "03";    // 安全认证命令
    /**
     * Space-separated byte groups copied as given into the payload of write and switch frames.
     * ORDER_TIME is added only to switch frames.
     */
    private static String PASSWORD = "10 10 10 02"; // 默认密码
    private static String OPERAT_CODE = "11 11 11 11"; // 默认操作码
    private static String ORDER_TIME = "18 05 29 16 16 20"; // 默认时间


    /**
     * Prints the request string for every read and write, using one sample 12-digit id. The set
     * calls pass plain decimal text, which each setter formats itself.
     */
    public static void main(String[] args) {
        String addr = "201804180048";
        System.out.println(addr);

        System.out.println("开");
        System.out.println(getYongjiOpen(addr));
        System.out.println("关");
        System.out.println(getYongjiClose(addr));
        System.out.println("有功功率");
        System.out.println(getPower1(addr));
        System.out.println("无功功率");
        System.out.println(getPower2(addr));
        System.out.println("有功电量");
        System.out.println(getElectric1(addr));
        System.out.println("无功电量");
        System.out.println(getElectric2(addr));
        System.out.println("电流");
        System.out.println(getElectricCurrent(addr));
        System.out.println("电压");
        System.out.println(getVoltage(addr));
        System.out.println("电源");
        System.out.println(getState(addr));
        System.out.println("获取过压阀值");
        System.out.println(getOvervoltageThreshold(addr));
        System.out.println("设置过压阀值");
        System.out.println(setOvervoltageThreshold(addr, "275"));
        System.out.println("获取过压阀值2");
        System.out.println(getOvervoltageThreshold2(addr));
        System.out.println("设置过压阀值2");
        System.out.println(setOvervoltageThreshold2(addr, "300"));
        System.out.println("获取过压阀值3");
        System.out.println(getOvervoltageThreshold3(addr));
        System.out.println("设置过压阀值3");
        System.out.println(setOvervoltageThreshold3(addr, "350"));
        System.out.println("获取过压阀值4");
        System.out.println(getOvervoltageThreshold4(addr));
        System.out.println("设置过压阀值4");
        System.out.println(setOvervoltageThreshold4(addr, "400"));
        System.out.println("获取过压启动延时时间");
        System.out.println(getOvervoltageDelay(addr));
        System.out.println("设置过压启动延时时间");
        System.out.println(setOvervoltageDelay(addr, "20"));
        System.out.println("获取过压启动延时时间2");
        System.out.println(getOvervoltageDelay2(addr));
        System.out.println("设置过压启动延时时间2");
        System.out.println(setOvervoltageDelay2(addr, "5"));
        System.out.println("获取过压启动延时时间3");
        System.out.println(getOvervoltageDelay3(addr));
        System.out.println("设置过压启动延时时间3");
        System.out.println(setOvervoltageDelay3(addr, "500"));
        System.out.println("获取过压启动延时时间4");
        System.out.println(getOvervoltageDelay4(addr));
        System.out.println("设置过压启动延时时间4");
        System.out.println(setOvervoltageDelay4(addr, "100"));
        System.out.println("获取过压恢复时间");
        System.out.println(getOvervoltageRecover(addr));
        System.out.println("设置过压恢复时间");
        System.out.println(setOvervoltageRecover(addr, "20"));
        System.out.println("获取欠压阀值");
        System.out.println(getUndervoltageThreshold(addr));
        System.out.println("设置欠压阀值");
        System.out.println(setUndervoltageThreshold(addr, "160"));
        System.out.println("获取欠压启动延时时间");
        System.out.println(getUndervoltageDelay(addr));
        System.out.println("设置欠压启动延时时间");
        System.out.println(setUndervoltageDelay(addr, "1"));
        System.out.println("获取欠压恢复时间");
        System.out.println(getUndervoltageRecover(addr));
        System.out.println("设置欠压恢复时间");
        System.out.println(setUndervoltageRecover(addr, "30"));
        System.out.println("获取过流阀值");
        System.out.println(getOvercurrentThreshold(addr));
        System.out.println("设置过流阀值");
        System.out.println(setOvercurrentThreshold(addr, "63"));
        System.out.println("获取过流启动延时时间");
        System.out.println(getOvercurrentDelay(addr));
        System.out.println("设置过流启动延时时间");
        System.out.println(setOvercurrentDelay(addr, "1"));
        System.out.println("获取过流恢复时间");
        System.out.println(getOvercurrentRecover(addr));
        System.out.println("设置过流恢复时间");
        System.out.println(setOvercurrentRecover(addr, "10"));
    }

    /**
     * 开
     *
     * @param addr
     * @return
     */
    public static String getYongjiOpen(String addr) {
        // Both switch methods build the same frame except for the control group: 00 1B here and 00
        // 1A in getYongjiClose.
        return getTrippingSwitch(addr, "00 1B");
    }

    /**
     * 关
     *
     * @param addr
     * @return
     */
    public static String getYongjiClose(String addr) {
        return getTrippingSwitch(addr, "00 1A");
    }

    /**
     * 有功功率
     *
     * @return
     */
    public static String getPower1(String addr) {
        // Each reader passes only its four-group identifier. The matching setter, where one
        // exists, writes to the same identifier.
        return getDataRead(addr, "02 03 00 00");
    }

    /**
     * 无功功率
     *
     * @return
     */
    public static String getPower2(String addr) {
        return getDataRead(addr, "02 04 01 00");
    }

    /**
     * 有功电量
     *
     * @return
     */
    public static String getElectric1(String addr) {
        return getDataRead(addr, "00 00 00 00");
    }

    /**
     * 无功电量
     *
     * @return
     */
    public static String getElectric2(String addr) {
        return getDataRead(addr, "00 03 00 00");
    }

    /**
     * 电流
     *
     * @return
     */
    public static String getElectricCurrent(String addr) {
        return getDataRead(addr, "02 02 01 00");
    }

    /**
     * 电压
     *
     * @return
     */
    public static String getVoltage(String addr) {
        return getDataRead(addr, "02 01 01 00");
    }

    /**
     * 电源
     *
     * @param addr
     * @return
     */
    public static String getState(String addr) {
        // This identifier is read-only here, since no setter in this class writes to it.
        return getDataRead(addr, "04 FF 05 01");
    }


    /**
     * 获取过压阀值
     *
     * @param addr
     * @return
     */
    public static String getOvervoltageThreshold(String addr) {
        return getDataRead(addr, "04 FF 01 01");
    }

    /**
     * 设置过压阀值
     *
     * @param addr
     * @param value
     * @return
     */
    public static String setOvervoltageThreshold(String addr, String value) {
        // Thresholds go through trim2, which treats the value as decimal digits and appends a zero
        // digit, so 275 becomes 27 50.
        return getDataWrite(addr, "04 FF 01 01", trim2(value));
    }

    /**
     * 获取过压阀值2
     *
     * @param addr
     * @return
     */
    public static String getOvervoltageThreshold2(String addr) {
        return getDataRead(addr, "04 FF 01 03");
    }

    /**
     * 设置过压阀值2
     *
     * @param addr
     * @param value
     * @return
     */
    public static String setOvervoltageThreshold2(String addr, String value) {
        return getDataWrite(addr, "04 FF 01 03", trim2(value));
    }

    /**
     * 获取过压阀值3
     *
     * @param addr
     * @return
     */
    public static String getOvervoltageThreshold3(String addr) {
        return getDataRead(addr, "04 FF 01 05");
    }

    /**
     * 设置过压阀值3
     *
     * @param addr
     * @param value
     * @return
     */
    public static String setOvervoltageThreshold3(String addr, String value) {
        return getDataWrite(addr, "04 FF 01 05", trim2(value));
    }

    /**
     * 获取过压阀值4
     *
     * @param addr
     * @return
     */
    public static String getOvervoltageThreshold4(String addr) {
        return getDataRead(addr, "04 FF 01 07");
    }

    /**
     * 设置过压阀值4
     *
     * @param addr
     * @param value
     * @return
     */
    public static String setOvervoltageThreshold4(String addr, String value) {
        return getDataWrite(addr, "04 FF 01 07", trim2(value));
    }

    /**
     * 获取过压启动延时时间
     *
     * @param addr
     * @return
     */
    public static String getOvervoltageDelay(String addr) {
        return getDataRead(addr, "04 FF 01 02");
    }

    /**
     * 设置过压启动延时时间
     *
     * @param addr
     * @param value
     * @return
     */
    public static String setOvervoltageDelay(String addr, String value) {
        // Delays and recovery times are first converted by ParseUtils.intToHexInt. trim3 then pads
        // the result to two byte groups, keeping at most its last four characters.
        return getDataWrite(addr, "04 FF 01 02", trim3(ParseUtils.intToHexInt(value)));
    }

    /**
     * 获取过压启动延时时间2
     *
     * @param addr
     * @return
     */
    public static String getOvervoltageDelay2(String addr) {
        return getDataRead(addr, "04 FF 01 04");
    }

    /**
     * 设置过压启动延时时间2
     *
     * @param addr
     * @param value
     * @return
     */
    public static String setOvervoltageDelay2(String addr, String value) {
        return getDataWrite(addr, "04 FF 01 04", trim3(ParseUtils.intToHexInt(value)));
    }

    /**
     * 获取过压启动延时时间3
     *
     * @param addr
     * @return
     */
    public static String getOvervoltageDelay3(String addr) {
        return getDataRead(addr, "04 FF 01 06");
    }

    /**
     * 设置过压启动延时时间3
     *
     * @param addr
     * @param value
     * @return
     */
    public static String setOvervoltageDelay3(String addr, String value) {
        return getDataWrite(addr, "04 FF 01 06", trim3(ParseUtils.intToHexInt(value)));
    }

    /**
     * 获取过压启动延时时间4
     *
     * @param addr
     * @return
     */
    public static String getOvervoltageDelay4(String addr) {
        return getDataRead(addr, "04 FF 01 08");
    }

    /**
     * 设置过压启动延时时间4
     *
     * @param addr
     * @param value
     * @return
     */
    public static String setOvervoltageDelay4(String addr, String value) {
        return getDataWrite(addr, "04 FF 01 08", trim3(ParseUtils.intToHexInt(value)));
    }

    /**
     * 获取过压恢复时间
     *
     * @param addr
     * @return
     */
    public static String getOvervoltageRecover(String addr) {
        return getDataRead(addr, "04 FF 01 09");
    }

    /**
     * 设置过压恢复时间
     *
     * @param addr
     * @param value
     * @return
     */
    public static String setOvervoltageRecover(String addr, String value) {
        return getDataWrite(addr, "04 FF 01 09", trim3(ParseUtils.intToHexInt(value)));
    }


    /**
     * 获取欠压阀值
     *
     * @param addr
     * @return
     */
    public static String getUndervoltageThreshold(String addr) {
        return getDataRead(addr, "04 FF 02 01");
    }

    /**
     * 设置欠压阀值
     *
     * @param addr
     * @param value
     * @return
     */
    public static String setUndervoltageThreshold(String addr, String value) {
        return getDataWrite(addr, "04 FF 02 01", trim2(value));
    }

    /**
     * 获取欠压启动延时时间
     *
     * @param addr
     * @return
     */
    public static String getUndervoltageDelay(String addr) {
        return getDataRead(addr, "04 FF 02 02");
    }

    /**
     * 设置欠压启动延时时间
     *
     * @param addr
     * @param value
     * @return
     */
    public static String setUndervoltageDelay(String addr, String value) {
        return getDataWrite(addr, "04 FF 02 02", trim3(ParseUtils.intToHexInt(value)));
    }

    /**
     * 获取欠压恢复时间
     *
     * @param addr
     * @return
     */
    public static String getUndervoltageRecover(String addr) {
        return getDataRead(addr, "04 FF 02 03");
    }

    /**
     * 设置欠压恢复时间
     *
     * @param addr
     * @param value
     * @return
     */
    public static String setUndervoltageRecover(String addr, String value) {
        return getDataWrite(addr, "04 FF 02 03", trim3(ParseUtils.intToHexInt(value)));
    }


    /**
     * 获取过流阀值
     *
     * @param addr
     * @return
     */
    public static String getOvercurrentThreshold(String addr) {
        return getDataRead(addr, "04 FF 05 02");
    }

    /**
     * 设置过流阀值
     *
     * @param addr
     * @param value
     * @return
     */
    public static String setOvercurrentThreshold(String addr, String value) {
        // Unlike the voltage thresholds, the current threshold uses trim4 and so produces four
        // byte groups; 63 becomes 00 06 30 00.
        return getDataWrite(addr, "04 FF 05 02", trim4(value));
    }

    /**
     * 获取过流启动延时时间
     *
     * @param addr
     * @return
     */
    public static String getOvercurrentDelay(String addr) {
        return getDataRead(addr, "04 FF 05 03");
    }

    /**
     * 设置过流启动延时时间
     *
     * @param addr
     * @param value
     * @return
     */
    public static String setOvercurrentDelay(String addr, String value) {
        return getDataWrite(addr, "04 FF 05 03", trim3(ParseUtils.intToHexInt(value)));
    }

    /**
     * 获取过流恢复时间
     *
     * @param addr
     * @return
     */
    public static String getOvercurrentRecover(String addr) {
        return getDataRead(addr, "04 FF 05 04");
    }

    /**
     * 设置过流恢复时间
     *
     * @param addr
     * @param value
     * @return
     */
    public static String setOvercurrentRecover(String addr, String value) {
        return getDataWrite(addr, "04 FF 05 04", trim3(ParseUtils.intToHexInt(value)));
    }


    /**
     * 跳合闸
     *
     * @param addr
     * @param control
     * @return
     */
    private static String getTrippingSwitch(String addr, String control) {
        // The id is turned into the space-separated, byte-reversed address before the frame is
        // built. The payload order is fixed by the array below: PASSWORD, OPERAT_CODE, control,
        // ORDER_TIME.
        addr = Dlt645Utils.idToAddress(addr);
        if (StringUtils.checkStr(addr)) {
            return new Dlt645SendDto(addr, Dlt645Utils.DI_TRIPPING_SWITCH, new String[]{
                    PASSWORD, OPERAT_CODE, control, ORDER_TIME
            }).getFullData();
        }
        // Returned when StringUtils.checkStr rejects the converted address, so callers must expect
        // null instead of a frame.
        return null;
    }

    /**
     * 数据读取
     *
     * @param addr
     * @param data
     * @return
     */
    private static String getDataRead(String addr, String data) {
        addr = Dlt645Utils.idToAddress(addr);
        if (StringUtils.checkStr(addr)) {
            // Read frames carry a single data element, which is the identifier string as given.
            return new Dlt645SendDto(addr, Dlt645Utils.DI_READ_DATA,
                    new String[]{data}).getFullData();
        }
        return null;
    }

    /**
     * 数据写入
     *
     * @param addr
     * @param data
     * @return
     */
    private static String getDataWrite(String addr, String data, String value) {
        addr = Dlt645Utils.idToAddress(addr);
        if (StringUtils.checkStr(addr)) {
            // Write frames put the identifier first, then PASSWORD and OPERAT_CODE, then the
            // value. The setters finish all value formatting before this call.
            return new Dlt645SendDto(addr, Dlt645Utils.DI_WRITE_DATA,
                    new String[]{data, PASSWORD, OPERAT_CODE, value}).getFullData();
        }
        return null;
    }

    /**
     * Id转地址
     *
     * @param addr
     * @return
     */
    public static String idToAddress(String addr) {
        // A 10-character id is left-padded with 00 to the 12 characters of an address. A null addr
        // throws NullPointerException here.
        if (addr.length() == 10) {
            addr = "00" + addr;
        }
        // Any other length, such as 11 or 13, gives null, which the frame builders then turn into
        // a null result.
        if (addr.length() != 12) {
            return null;
        }
        // Splits the 12 characters into six pairs and lists them last pair first, separated by
        // spaces: 201804180048 becomes 48 00 18 04 18 20.
        return addr.substring(10, 12) + " " + addr.substring(8, 10) + " " + addr.substring(6, 8) + " " +
                addr.substring(4, 6) + " " + addr.substring(2, 4) + " " + addr.substring(0, 2);
    }

    /**
     * 地址转Id
     *
     * @param addr
     * @return
     */
    public static String addressToId(String addr) {
        // Reverses idToAddress. It expects at least 17 characters laid out as six pairs at
        // positions 0, 3, 6, 9, 12 and 15, and throws StringIndexOutOfBoundsException for anything
        // shorter. For example, 48 00 18 04 18 20 becomes 201804180048.
        addr = addr.substring(15, 17) + addr.substring(12, 14) + addr.substring(9, 11) + addr.substring(6, 8)
                + addr.substring(3, 5) + addr.substring(0, 2);
        // Drops one leading 00 so that padded 10-character ids round-trip: 1804180048 becomes 48
        // 00 18 04 18 00 and comes back as 1804180048. A 12-character id that really starts with
        // 00 also loses those two digits.
        if (addr.startsWith("00")) {
            return addr.substring(2);
        } else {
            return addr;
        }
    }

    /**
     * 反序
     *
     * @param add 常加
     */
    public static String reverseOrder(String[] datas, String add) {
        // Reverses byte order only inside each element, keeps the elements in their given order,
        // and joins the results with spaces. For example, {01 02, 03} with add 00 gives 02 01 03.
        String ret = "";
        for (String data : datas) {
            ret += reverseOrder(data, add) + " ";
        }
        return StringUtils.removeLastStr(ret, " ");
    }

    /**
     * 反序
     *
     * @param add 常加
     */
    public static String reverseOrder(String data, String add) {
        String[] datas = data.split(" ");
        data = "";
        for (int i = datas.length - 1; i >= 0; i--) {
            // Each group and add are parsed as hex, and the groups are walked last to first. add
            // is added to each group and trim keeps the low two hex digits, so sums wrap modulo
            // 256: 12 34 with add 01 gives 35 13, and FF plus 01 gives 00.
            data += trim(Integer.toHexString(Integer.parseInt(datas[i], 16) + Integer.parseInt(add, 16))) + " ";
        }
        // Integer.toHexString yields lower-case digits, so the joined result is upper-cased at the
        // end.
        return StringUtils.removeLastStr(data, " ").toUpperCase();
    }

    //去前面多余位数 保留两位 并补零
    public static String trim(String data) {
        // A single character is zero-padded to two, and longer strings keep only their last two
        // characters, so 132 becomes 32. An empty string throws StringIndexOutOfBoundsException.
        if (data.length() == 1) {
            return "0" + data;
        }
        return data.substring(data.length() - 2);
    }

    //电压去除1位小数 该接口1位调小数用2位表示
    public static String trim2(String data) {
        // Treats data as decimal digits, keeps at most the last three, and appends a zero digit to
        // fill two groups. So 5 gives 00 50, 16 gives 01 60, 275 gives 27 50, and 1234 drops its
        // leading digit to give 23 40. Empty input reaches the default branch and throws.
        switch (data.length()) {
            case 1:
                return "00 " + data + "0";
            case 2:
                return "0" + data.substring(0, 1) + " " + data.substring(1) + "0";
            case 3:
                return data.substring(0, 2) + " " + data.substring(2) + "0";
            default:
                return data.substring(data.length() - 3, data.length() - 1) + " " + data.substring(data.length() - 1) + "0";
        }
    }

    //倒计时去除2位小数 该接口3位调小数用4位表示
    public static String trim3(String data) {
        // Left-pads to four characters split into two groups, and keeps only the last four
        // characters of longer input. So 7 gives 00 07, 14 gives 00 14, 123 gives 01 23, and 12345
        // gives 23 45. Empty input reaches the default branch and throws.
        switch (data.length()) {
            case 1:
                return "00 0" + data;
            case 2:
                return "00 " + data;
            case 3:
                return "0" + data.substring(0, 1) + " " + data.substring(1);
            default:
                return data.substring(data.length() - 4, data.length() - 2) + " " + data.substring(data.length() - 2);
        }
    }

    //电流去除2位小数 该接口3位调小数用5位表示
    public static String trim4(String data) {
        // Takes up to five digits, appends a zero digit and a trailing 00 group, and pads the
        // result to four groups. So 5 gives 00 00 50 00, 1234 gives 01 23 40 00, and 12345 gives
        // 12 34 50 00.
        switch (data.length()) {
            case 1:
                return "00 00 " + data + "0 00";
            case 2:
                return "00 0" + data.substring(0, 1) + " " + data.substring(1) + "0 00";
            case 3:
                return "00 " + data.substring(0, 2) + " " + data.substring(2) + "0 00";
            case 4:
                return "0" + data.substring(0, 1) + " " + data.substring(1, 3) + " " + data.substring(3) + "0 00";
            case 5:
                return data.substring(0, 2) + " " + data.substring(2, 4) + " " + data.substring(4) + "0 00";
            default:
                // Empty input, or input longer than five characters, falls through to all zeros
                // instead of being truncated as trim2 and trim3 do.
                return "00 00 00 00";

        }
    }
}
