/*
 * Builds a tab with three separate tools stacked in rows: a command generator for the IDs typed in
 * the 永继空开 field, a button that opens the mp3-to-wav window, and a range scanner that pings
 * addresses on one subnet. The generator runs on the event thread and writes to mcpYongji. The
 * scanner runs on a worker thread that starts one ping thread per address and writes hits to
 * mcpIpScan. scanFlag is shared by the Scan and Cancel buttons and the worker, and it is volatile
 * because those threads read and write it.
 */
package com.zalsavia.mediaroom.socket.design;

import com.zalsavia.mediaroom.socket.design.awt.MyGridBagConstraints;
import com.zalsavia.mediaroom.socket.design.awt.MyGridBagLayout;
import com.zalsavia.mediaroom.socket.design.log.deal.DateUtils;
import com.zalsavia.mediaroom.socket.design.swing.MyConsolePanel;
import com.zalsavia.mediaroom.socket.design.swing.MyJButton;
import com.zalsavia.mediaroom.socket.design.swing.MyJTextField;
import com.zalsavia.mediaroom.util.RandomUtils;
import com.zalsavia.mediaroom.util.RegExpValidatorUtils;
import com.zalsavia.mediaroom.util.WebToolUtils;
import com.zalsavia.mediaroom.util.test.Mp3ToWavConvert;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

/**
 * 其他板块
 **/
public class JPOthersPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    /**
     * Output area for generate; it is cleared at the start of each run.
     */
    MyConsolePanel mcpYongji;
    /**
     * Output area for scan: a header, then each responding address in the order its ping finishes,
     * then an end or cancel message.
     */
    MyConsolePanel mcpIpScan;
    /**
     * True while a scan runs. The Scan button sets it; Cancel, failed range checks in scan, and
     * starting the last ping thread clear it.
     */
    private volatile boolean scanFlag = false;


    public JPOthersPanel() {
        setLayout(new MyGridBagLayout(6));
        JPanel jpYongji=new JPanel();
        jpYongji.setLayout(new FlowLayout(FlowLayout.LEFT));
        jpYongji.setBorder(new EmptyBorder(5,30,0,0));
        // Prefilled with one 12-character ID and one 10-character ID, the two lengths generate
        // accepts.
        final JTextField jtId=new MyJTextField(20,50,"201804180048,1804180006");
        JButton jbGenerate=new MyJButton("生成指令", new ActionListener() {
            public void actionPerformed(ActionEvent arg0) {
                generate(jtId.getText());
            }
        });
        jpYongji.add(new JLabel("永继空开 ID："));
        jpYongji.add(jtId);
        jpYongji.add(jbGenerate);
        jpYongji.setBackground(new Color(0xF5FFFA));
        add(jpYongji, new MyGridBagConstraints(0));

        mcpYongji= new MyConsolePanel(false, 8);
        add(mcpYongji, new MyGridBagConstraints(1));


        JPanel jpButton = new JPanel();
        JButton convertJb = new MyJButton("mp3 → wav", new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Each click opens a new converter window on the event thread.
                EventQueue.invokeLater(new Runnable() {
                    public void run() {
                        try {
                            Mp3ToWavConvert frame = new Mp3ToWavConvert();
                            // 在工具内打开时，关闭只关此窗口
                            frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
                            frame.setVisible(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        jpButton.add(convertJb);
        jpButton.setLayout(new FlowLayout(FlowLayout.LEFT));
        jpButton.setBackground(new Color(0xFFFFF0));
        add(jpButton, new MyGridBagConstraints(2));

        JPanel jpIp=new JPanel();
        jpIp.setLayout(new FlowLayout(FlowLayout.LEFT));
        jpIp.setBorder(new EmptyBorder(5,30,0,0));
        final JTextField jtIpFrom=new MyJTextField(10,15,"192.168.24.1");
        final JTextField jtIpTo=new MyJTextField(10,15,"192.168.24.255");
        JButton jbScan=new MyJButton("扫描", new ActionListener() {
            public void actionPerformed(ActionEvent arg0) {
                // The checks run in order: running scan, then start address, then end address. The
                // first failure shows its dialog and starts no thread.
                if(scanFlag){
                    JOptionPane.showMessageDialog(null, "正在扫描中，不允许重复扫描！");
                	return;
                } else if(!RegExpValidatorUtils.isIP(jtIpFrom.getText())){
                	JOptionPane.showMessageDialog(null, "开始IP有误！");
                	return;
                } else if(!RegExpValidatorUtils.isIP(jtIpTo.getText())){
                	JOptionPane.showMessageDialog(null, "结束IP有误！");
                	return;
                }        
                // The scan runs on its own thread so the batch sleeps inside scan do not freeze
                // the UI. scanFlag is set here, so a quick second click already sees the scan;
                // scan clears it again when the range checks fail.
                scanFlag = true;
                new Thread(new Runnable() {            
                    @Override
                    public void run() {
                        scan(jtIpFrom.getText(), jtIpTo.getText());  
                    }
                }, "JPOthersPanel-"+RandomUtils.getRandom(100)).start();    
            }
        });

        JButton jbCancleScan=new MyJButton("取消扫描", new ActionListener() {
            public void actionPerformed(ActionEvent arg0) {
                // Only clears the flag. scan sees it before starting the next ping thread, and
                // pings already started still print their results.
                scanFlag = false;
            }
        });
        jpIp.add(new JLabel("IP扫描："));
        jpIp.add(new JLabel("From"));
        jpIp.add(jtIpFrom);
        jpIp.add(new JLabel("To"));
        jpIp.add(jtIpTo);
        jpIp.add(jbScan);
        jpIp.add(jbCancleScan);
        jpIp.setBackground(new Color(0xF5FFFA));
        add(jpIp, new MyGridBagConstraints(3));

        mcpIpScan= new MyConsolePanel(false, 8);
        add(mcpIpScan, new MyGridBagConstraints(4));
    }


    /**
    * 方法描述：IP扫描
    * @param ipFrom 开始IP
    * @param ipTo 结束IP
    * @return void
    */
    public void scan(String ipFrom, String ipTo){
        try {
        	String[] ipFroms = ipFrom.split("[.]");
            String[] ipTos = ipTo.split("[.]");
            int from = Integer.parseInt(ipFroms[3]);
            int to = Integer.parseInt(ipTos[3]);
            if(!(ipFroms[0]+"."+ipFroms[1]+"."+ipFroms[2]).equals(ipTos[0]+"."+ipTos[1]+"."+ipTos[2])){
            	scanFlag = false;
            	JOptionPane.showMessageDialog(null, "开始IP必须与结束IP同网段！");
            	return;
            } else if(from > to){
            	scanFlag = false;
            	JOptionPane.showMessageDialog(null, "开始IP不能大于结束IP！");
            	return;
            } 
            mcpIpScan.clear();
            mcpIpScan.printlnConsole("开始IP扫描 " + ipFrom + " - " + ipTo + "，IP存在如下：");
            this.scanFlag = true;
            final List<String> list = new ArrayList<String>();
            // to+1 makes the range inclusive, so equal start and end give one address.
            for (int i = from; i < to+1; i++) { 
                list.add(ipTos[0] + "." + ipTos[1] + "." + ipTos[2] + "." + i);
            }
            // i counts started pings. Each time it reaches 20 the loop sleeps 5 seconds before
            // starting that ping: indexes 0 to 18 start at once, index 19 waits, and the next
            // sleep comes before index 39.
            int i = 0;
            for (int j = 0; j < list.size(); j++) {
                if(!scanFlag){
                    mcpIpScan.printlnConsole("取消扫描！ ");
                	return;
                }
                i ++;
                if(i==20){
                    i=0;
                    Thread.sleep(5000);
                }
                // k is a final copy of j because the anonymous Runnable can only capture final
                // locals.
                final int k = j;
                Thread t = new Thread(new Runnable() {            
                    @Override
                    public void run() {
                        // Only addresses for which WebToolUtils.ping returns true are printed.
                        if(WebToolUtils.ping(list.get(k))){
                            mcpIpScan.printlnConsole(list.get(k));
                        }
                    }
                }, "JPOthersPanel-ping "+list.get(j));
                t.start();
                // The end message is printed once the last ping thread has started, so hits from
                // running pings can appear below it.
                if(j ==list.size()-1){
                    scanFlag = false;
                    mcpIpScan.printlnConsole("扫描结束！ ");
                }
            }
        } catch (InterruptedException e) {    
            e.printStackTrace();
        }
    }
    
    /**
     * Prints a timestamp before and after each of two WebToolUtils.ping calls, so the gaps show
     * how long each call takes.
     */
    public static void main(String[] args){
        System.out.println(DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss.SSS"));
        System.out.println(WebToolUtils.ping("192.168.24.55"));
        System.out.println(DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss.SSS"));
        System.out.println(WebToolUtils.ping("192.168.24.56"));
        System.out.println(DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss.SSS"));
        
    }
    

    /**
     * Splits on commas and handles each ID in turn. It echoes the ID, pads a 10-character ID with
     * 00 (1804180006 becomes 001804180006), then prints the open and close commands. The first ID
     * that is still not 12 characters prints an error and ends the loop, so later IDs are skipped.
     */
    public void generate(String ids){
        mcpYongji.clear();
        mcpYongji.printlnConsole("永继空开 指令生成器：");
        String[] split = ids.split(",");
        for(String id: split){
            mcpYongji.printlnConsole(id); 
            if(id.length() == 10){
                id="00"+id;
            }
            if(id.length() != 12){
                mcpYongji.printlnConsole("ID 有误！");
                return;
            }
            mcpYongji.printlnConsole("开:"+this.getMsg(id, true));
            mcpYongji.printlnConsole("关:"+this.getMsg(id, false));
        }
    }

    /**
     * Writes the ID's six two-character pairs in reverse order: 201804180048 gives 48 00 18 04 18
     * 20. Fixed bytes follow, differing only in the 4E/4D pair for open or close, then the
     * checksum of everything so far and a closing 16. The id must be 12 characters long.
     */
    public String getMsg(String id, Boolean isOpen){
        StringBuffer sb = new StringBuffer();
        sb.append("68 ").append(id.substring(10, 12)).append(" ").append(id.substring(8, 10));
        sb.append(" ").append(id.substring(6, 8)).append(" ").append(id.substring(4, 6));
        sb.append(" ").append(id.substring(2, 4)).append(" ").append(id.substring(0, 2));
        sb.append(" 68 1C 10 35 43 43 43 44 44 44 44 ");
        sb.append( isOpen ? "4E 33" : "4D 33");
        sb.append(" 53 49 49 5C 38 4B");
        // Spaces are removed so makeChecksum gets an even-length run of hex digits.
        String checksum = makeChecksum(sb.toString().replace(" ", "")).toUpperCase();
        return sb+" "+checksum+" 16" ;
    }

    /**
     * Adds up the input read as two-hex-digit bytes and returns the sum modulo 256 as two
     * lowercase hex digits. For 0102FF the sum is 1+2+255=258, and 258 % 256 = 2 is returned as
     * 02. The length must be even, or the last substring runs past the end.
     */
    public static String makeChecksum(String data) {
        int total = 0;
        int len = data.length();
        int num = 0;
        while (num < len) { String s = data.substring(num, num + 2);
            total += Integer.parseInt(s, 16);
            num = num + 2;
        }
        /**
         * 用256求余最大是255，即16进制的FF
         */
        int mod = total % 256;
        String hex = Integer.toHexString(mod);
        len = hex.length();
        // 如果不够校验位的长度，补0,这里用的是两位校验
        if (len < 2) {
            hex = "0" + hex;
        }
        return hex;
    }
}
