/*
 * Builds a DLT645 send frame as a space-separated hex string. The constructor fills every field in
 * one pass, and the getters only read them back.
 */
package com.zalsavia.mediaroom.util.dlt645.bean;

import com.zalsavia.mediaroom.util.ParseUtils;
import com.zalsavia.mediaroom.util.dlt645.Dlt645Utils;

/**
 * DLT645协议通信-发送数据包组装Dto
 */
public class Dlt645SendDto {

    private String address;
    private String control;
    private String dataLength;
    private String data;
    private String datapre;
    private String checkCS;
    private String fullData;

    public Dlt645SendDto() {

    }

    /**
     * The order of steps matters. dataLength counts the tokens of the processed data, datapre is
     * built from both, and the checksum and fullData come from datapre. The no-arg constructor
     * leaves every field null.
     */
    public Dlt645SendDto(String address, String control, String[] datas) {
        this.address = address;
        this.control = control;
        this.data = Dlt645Utils.reverseOrder(datas, "33");
        // Counts the space-separated tokens of data before hex conversion; for example, four bytes
        // give 4.
        this.dataLength = Dlt645Utils.trim(ParseUtils.intToHexIntString(this.data.split(" ").length));

        this.datapre = ("68 " + address + " " + "68 " + this.control + " " + this.dataLength + " " + this.data).toUpperCase();
        // The checksum is taken over datapre with its spaces removed, so it covers both 68
        // markers, the address, control, length and data.
        this.checkCS = ParseUtils.makeChecksum(this.datapre.replace(" ", "")).toUpperCase();
        this.fullData = this.datapre + " " + this.checkCS + " " + "16";
    }

    /**
     * Pads to two characters: "5" becomes "05", and "1A3" keeps only its last two, "A3".
     */
    private String trim(String data) {
        if (data.length() == 1) {
            return "0" + data;
        } else if (data.length() > 2) {
            return data.substring(data.length() - 2);
        } else {
            return data;
        }
    }

    public String getAddress() {
        return address;
    }

    public String getControl() {
        return control;
    }

    public String getDataLength() {
        return dataLength;
    }

    public String getData() {
        return data;
    }

    public String getCheckCS() {
        return checkCS;
    }

    public String getFullData() {
        return fullData;
    }

    @Override
    public String toString() {
        return "Dlt645Dto [address=" + address + ", control=" + control + ", dataLength=" + dataLength + ", data=" + data
                + ", checkCS=" + checkCS + ", fullData=" + fullData + "]";
    }
}
