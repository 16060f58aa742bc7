/*
 * Holds the fields parsed from one received DL/T 645 frame: id, control code, data label and data,
 * plus a remark and a name. Every field is kept as text. Remark and name can be set but have no
 * getters here, so readers only see the other four.
 */
package com.zalsavia.mediaroom.util.dlt645.bean;

/**
 * DLT645协议通信-接收数据包解析Dto
 */
public class Dlt645ReceiveDto {

    private String id;
    private String control;
    private String remark;
    private String dataLable;
    private String data;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getControl() {
        return control;
    }

    public void setControl(String control) {
        this.control = control;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDataLable() {
        return dataLable;
    }

    public void setDataLable(String dataLable) {
        this.dataLable = dataLable;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setName(String name) {
        this.name = name;
    }
}
