package com.zalsavia.mediaroom.socket.design;

import com.zalsavia.mediaroom.socket.design.awt.MyGridBagConstraints;
import com.zalsavia.mediaroom.socket.design.awt.MyGridBagLayout;
import com.zalsavia.mediaroom.socket.design.hostMsg.HostMsgClient;
import com.zalsavia.mediaroom.socket.design.swing.MyAbstractJRadioButton;
import com.zalsavia.mediaroom.socket.design.swing.MyJButton;
import com.zalsavia.mediaroom.socket.design.swing.MyJTextField;
import com.zalsavia.mediaroom.socket.design.swing.TcpAppUtils;
import com.zalsavia.mediaroom.util.MacUtils;
import com.zalsavia.mediaroom.util.RegExpValidatorUtils;
import com.zalsavia.mediaroom.util.StringUtils;
import com.zalsavia.mediaroom.util.WebToolUtils;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import org.apache.commons.collections.MapUtils;

public class JPHostMsgPanel extends JPanel{
	
	private static final long serialVersionUID = 1L;

	JTextField jtIp;
	JTextField jtMac;
	JLabel jlRemark;
	String shotType;
	/**
	 * Shared by the screenshot and password-update buttons, so only one of the two requests is
	 * started at a time. Only connectBreak sets it back to true.
	 */
	Boolean canShot = true;
	
	JTextField jtPass;
	JLabel jlModefyRemark;
	
	JLabel jlMac;
	/**
	 * Guards the MAC lookup. The click sets it to false before the worker thread starts, and the
	 * worker sets it back to true at its end.
	 */
	Boolean canMac = true;
	
	/**
	 * The same remote port is used for screenshot, password update and shutdown.
	 */
	public static final int REMOTE_PORT = 9001;
	
	public JPHostMsgPanel(){
		setLayout(new MyGridBagLayout(5));
		
		JPanel jpControl = new JPanel();
		jpControl.setLayout(new FlowLayout(FlowLayout.LEFT));
		jpControl.setBorder(new EmptyBorder(5, 30, 0, 0));
		jpControl.setSize(200,50);
		jtIp = new MyJTextField(12, 15, "192.168.24.26");
		jtMac = new MyJTextField(13, 17);
		JButton jbOpen = new MyJButton("开机", new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				open();
			}
		});
		JButton jbClose = new MyJButton("关机", new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				close();
			}
		});
		JButton jbClear = new MyJButton("清空", new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				clear();
			}
		});
		jpControl.add(new JLabel("IP：")); jpControl.add(jtIp);
		jpControl.add(new JLabel("MAC：")); jpControl.add(jtMac);
		jpControl.add(jbOpen);
		jpControl.add(jbClose);
		jpControl.add(jbClear);
		jpControl.setBackground(new Color(245,255,250));
		add(jpControl, new MyGridBagConstraints(0));
		
		JPanel jpShot = new JPanel();
		jpShot.setLayout(new FlowLayout(FlowLayout.LEFT));
		jpShot.setBorder(new EmptyBorder(5, 30, 0, 0));
		jpShot.setSize(200,50);
		MyAbstractJRadioButton ajrbDataRadix = new MyAbstractJRadioButton(1,"大图","小图"){

			@Override
			public void seleted(String selectedRadix) {
				// Any choice other than "大图" maps to picType "2", and "大图" maps to "1".
				if("大图".equals(selectedRadix)){
					shotType = "1";
				}else{
					shotType = "2";
				}
			}
		};
		JButton jbShot = new MyJButton("开始截图", new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Both checks must pass before a request thread starts. Otherwise only a dialog is
				// shown.
				if(StringUtils.checkStr(jtIp.getText())&&RegExpValidatorUtils.isIP(jtIp.getText())){
					if(canShot){
						canShot = false;
						new Thread(new Runnable() {
							@Override
							public void run() {
								jlRemark.setText("提示：正在截图中………");
								// msgType 1 carries picType. The panel goes in under "hmPanel";
								// echo1, echo2 and connectBreak are the methods that write results
								// back to it.
								new HostMsgClient(jtIp.getText(), REMOTE_PORT, MapUtils.putAll(new HashMap<Object, Object>(), 
										new Object[]{"hmPanel", getInstance(), "picType", shotType, "msgType",1}));
							}
						},"截图线程").start();
					}else{
						JOptionPane.showMessageDialog(null, "上次正在截图中，请稍后再试!");
					}
				}else{
					JOptionPane.showMessageDialog(null, "IP 地址有误！");
				}
			}
		});
		jlRemark = new JLabel();
		jpShot.add(new JLabel("截图类型："));jpShot.add(ajrbDataRadix);jpShot.add(jbShot);jpShot.add(jlRemark);
		jpShot.setBackground(new Color(255,255,240));
		add(jpShot, new MyGridBagConstraints(1));
		
		JPanel jpModify = new JPanel();
		jpModify.setLayout(new FlowLayout(FlowLayout.LEFT));
		jpModify.setBorder(new EmptyBorder(5, 30, 0, 0));
		jpModify.setSize(200,50);
		jpModify.add(new JLabel("更新密码："));
		jtPass = new MyJTextField(12, 15, "123456");
		jpModify.add(jtPass);
		JButton jbUpdate = new MyJButton("更新", new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if(StringUtils.checkStr(jtPass.getText())){
					if(StringUtils.checkStr(jtIp.getText())&&RegExpValidatorUtils.isIP(jtIp.getText())){
						// Reuses canShot, so a screenshot still pending blocks an update, and the
						// reverse.
						if(canShot){
							canShot = false;
							new Thread(new Runnable() {
								@Override
								public void run() {
									jlModefyRemark.setText("提示：正在修改中………");
									// msgType 2 carries the new password as "passMsg".
									new HostMsgClient(jtIp.getText(), REMOTE_PORT, MapUtils.putAll(new HashMap<Object, Object>(), 
											new Object[]{"hmPanel", getInstance(), "msgType", 2, "passMsg", jtPass.getText()}));
								}
							},"修改线程").start();
						}else{
							JOptionPane.showMessageDialog(null, "上次正在修改中，请稍后再试!");
						}
					}else{
						JOptionPane.showMessageDialog(null, "IP 地址有误！");
					}
				}else{
					JOptionPane.showMessageDialog(null, "修改密码不能为空！");
				}
				
			}
		});
		jpModify.add(jbUpdate);
		jlModefyRemark = new JLabel();
		jpModify.add(jlModefyRemark);
		jpModify.setBackground(new Color(255,240,245));
		add(jpModify, new MyGridBagConstraints(2));
		
		JPanel jpMac = new JPanel();
		jpMac.setLayout(new FlowLayout(FlowLayout.LEFT));
		jpMac.setBorder(new EmptyBorder(5, 30, 0, 0));
		jpMac.setSize(200,50);
		JButton jbMac = new MyJButton("获取 MAC 地址", new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				String ip = jtIp.getText();
				if(StringUtils.checkStr(ip)&&RegExpValidatorUtils.isIP(ip)){
					if(canMac){
						canMac = false;
						new Thread(new Runnable() {
							@Override
							public void run() {
								jlMac.setText("提示：正在获取中………");
								// An unreachable host is reported as a connection problem. An
								// exception from getMacAddress leaves mac empty and is reported as
								// a firewall problem.
								if(WebToolUtils.ping(ip)){
									String mac = "";
									try{
										mac = MacUtils.getMacAddress(ip);
									}catch(Exception e){
									}
									if(StringUtils.checkStr(mac)){
										jlMac.setText("提示：MAC 地址为 "+mac);
									}else{
										jlMac.setText("提示：获取失败，请检查电脑防火墙信息！");
									}
								}else{
									jlMac.setText("提示：获取失败，请检查电脑连接情况！");
								}
								canMac = true;
							}
						},"获取 MAC 线程").start();
					}else{
						JOptionPane.showMessageDialog(null, "上次正在获取中，请稍后再试!");
					}
				}else{
					JOptionPane.showMessageDialog(null, "IP 地址有误！");
				}
			}
		});
		jpMac.add(jbMac);
		jlMac = new JLabel();
		jpMac.add(jlMac);
		jpMac.setBackground(new Color(245,255,250));
		add(jpMac, new MyGridBagConstraints(3));
		
	}
	
	/**
	 * Shutdown command, encoded with the platform default charset.
	 */
	public static final byte[] MSG_PC_SHUTDOWN = "PCSHUTDOWN".getBytes();
	public static String ipString = "";
	public static String macString = "";
	public void open(){
    	macString = jtMac.getText();
    	if(StringUtils.checkStr(macString)){
    		// Only the MAC text is checked here, with checkStr. No format check is done.
    		TcpAppUtils.wakeUpPC("", macString);
    	}else{
    		JOptionPane.showMessageDialog(null, "MAC 地址有误", "开机失败", JOptionPane.WARNING_MESSAGE);
    	}
	}
	public void close(){
		ipString = jtIp.getText();
    	if(StringUtils.checkStr(ipString)&&RegExpValidatorUtils.isIP(ipString)){
			if("NO".equals(TcpAppUtils.shorConnectSend(ipString, REMOTE_PORT, MSG_PC_SHUTDOWN))){
				JOptionPane.showMessageDialog(null, "连接不上，关机命令没有发出", "关机失败", JOptionPane.WARNING_MESSAGE);
			}
    	}else{
    		JOptionPane.showMessageDialog(null, "IP 地址有误", "关机失败", JOptionPane.WARNING_MESSAGE);
    	}
	}
	public void clear(){
		jtIp.setText("");
		jtMac.setText("");
	}
	
	/**
	 * Called from inside the anonymous Runnables, where "this" would be the Runnable and not the
	 * panel.
	 */
	public JPanel getInstance(){
		return this;
	}
	
	/**
	 * msgType must not be null, because comparing it to 1 unboxes it. canShot is reset for every
	 * msgType, but labels change only for 1.
	 */
	public void connectBreak(Integer msgType){
		if(msgType == 1){
			// These strings must match exactly the progress texts set when a request starts. A
			// label that already shows a result is left alone.
			if("提示：正在截图中………".equals(jlRemark.getText())){
				jlRemark.setText("提示：连接不上，截图失败！");
			}else if("提示：正在修改中………".equals(jlModefyRemark.getText())){
				jlModefyRemark.setText("提示：连接不上，修改失败！");
			}
		}
		canShot = true;
	}
	
	public void echo1(String msg){
		jlRemark.setText(msg);
	}
	
	public void echo2(String msg){
		jlModefyRemark.setText(msg);
	}
	
}
