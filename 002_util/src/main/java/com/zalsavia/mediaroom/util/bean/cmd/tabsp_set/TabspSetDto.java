package com.zalsavia.mediaroom.util.bean.cmd.tabsp_set;

import com.zalsavia.mediaroom.util.bean.BaseCmdDto;

/**
 * TABSP设置类
 */
public class TabspSetDto extends BaseCmdDto {

    /**
     * 服务器IP
     */
    private String serverIp;
    
    /**
     * 服务器端口
     */
    private String serverPort;
    
    /**
     * 终端IP
     */
    private String terminalIp;
    
    /**
     * 终端端口
     */
    private String terminalPort;
    
    /**
     * 绑定状态
     */
    private String result;
    
    /**
     * <code>TabspSetDto</code>
     */
    public TabspSetDto() {}

    /**
     * <code>TabspSetDto</code>
     * @param serverIp
     * @param serverPort
     * @param terminalIp
     * @param terminalPort
     * @param result
     */
    public TabspSetDto(String serverIp, String serverPort, String terminalIp, String terminalPort, String result) {
        // All five values are stored as given, with no check. Ports stay strings, and null is
        // accepted for any field.
        this.serverIp = serverIp;
        this.serverPort = serverPort;
        this.terminalIp = terminalIp;
        this.terminalPort = terminalPort;
        this.result = result;
    }

    /**
     * @return the serverIp
     */
    public String getServerIp() {
        return serverIp;
    }

    /**
     * @param serverIp the serverIp to set
     */
    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    /**
     * @return the serverPort
     */
    public String getServerPort() {
        return serverPort;
    }

    /**
     * @param serverPort the serverPort to set
     */
    public void setServerPort(String serverPort) {
        this.serverPort = serverPort;
    }

    /**
     * @return the terminalIp
     */
    public String getTerminalIp() {
        return terminalIp;
    }

    /**
     * @param terminalIp the terminalIp to set
     */
    public void setTerminalIp(String terminalIp) {
        this.terminalIp = terminalIp;
    }

    /**
     * @return the terminalPort
     */
    public String getTerminalPort() {
        return terminalPort;
    }

    /**
     * @param terminalPort the terminalPort to set
     */
    public void setTerminalPort(String terminalPort) {
        this.terminalPort = terminalPort;
    }

    /**
     * @return the result
     */
    public String getResult() {
        return result;
    }

    /**
     * @param result the result to set
     */
    public void setResult(String result) {
        this.result = result;
    }
}
