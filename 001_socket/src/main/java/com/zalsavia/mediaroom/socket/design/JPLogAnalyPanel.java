package com.zalsavia.mediaroom.socket.design;

import com.zalsavia.mediaroom.socket.design.awt.MyGridBagConstraints;
import com.zalsavia.mediaroom.socket.design.awt.MyGridBagLayout;
import com.zalsavia.mediaroom.socket.design.log.deal.MatchUtils;
import com.zalsavia.mediaroom.socket.design.swing.MyBlankJFrame;
import com.zalsavia.mediaroom.socket.design.swing.MySnapTipTabbedPane;
import com.zalsavia.mediaroom.socket.design.swing.MyTabbedPaneUI;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.border.EmptyBorder;
import javax.swing.filechooser.FileNameExtensionFilter;

public class JPLogAnalyPanel extends JPanel{
	
	JLabel jlAddress;
	
	JPLogAnalyPanel(){
		setLayout(new MyGridBagLayout(2));
		
		JPanel jpUpload = new JPanel();
		jpUpload.setLayout(new FlowLayout(FlowLayout.LEFT));
		jpUpload.setBorder(new EmptyBorder(4, 30, 0, 0));
		jpUpload.setSize(200,50);
		jpUpload.add(new JButton(new AbstractAction("分析") {

			@Override
			public void actionPerformed(ActionEvent ae) {
				// The label holds the "文件地址：" prefix plus the path. Empty or prefix-only means no
				// file was chosen, and the prefix is stripped before analysing.
				if(!"文件地址：".equals(jlAddress.getText())&&!"".equals(jlAddress.getText())){
					MatchUtils.analy(jlAddress.getText().replace("文件地址：", ""));
				}else{
					JOptionPane.showMessageDialog(null, "请选择需分析日志!");
				}
			
			}
		}));
		jpUpload.add(new JLabel("请选择：", JLabel.LEFT));
		JToolBar jtbUpload = new JToolBar();
		JButton jbUpload = new JButton("上传文件：");
		jbUpload.setHorizontalAlignment(JButton.CENTER);
		jbUpload.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseClicked(MouseEvent me){
				// The argument is not read by eventOnImport.
				eventOnImport(new JButton());
			}
		});
		jtbUpload.add(jbUpload);
		jpUpload.add(jtbUpload);
		jlAddress = new JLabel();
		jlAddress.setHorizontalAlignment(JLabel.LEFT);
		jpUpload.add(jlAddress);
		jpUpload.setBackground(new Color(255,240,245));
		add(jpUpload, new MyGridBagConstraints(0));
		
		MySnapTipTabbedPane jpResult = new MySnapTipTabbedPane(2);
		jpResult.setUI(new MyTabbedPaneUI());
		// One tab per key of MatchUtils.panelMap, in that map's iteration order.
		for(String type : MatchUtils.panelMap.keySet()){
			jpResult.add(type, MatchUtils.panelMap.get(type));
		}
		add(jpResult, new MyGridBagConstraints(1));
	}
	
	private void eventOnImport(JButton developer) {
   	 final JFileChooser chooser = new JFileChooser();
        chooser.setMultiSelectionEnabled(false);
        // "zip" is only the filter's description. The accepted extensions are log, war, xml, txt,
        // doc and docx.
        FileNameExtensionFilter filter = new FileNameExtensionFilter("zip", "log","war","xml","txt","doc","docx");//定义文件类型
        chooser.setFileFilter(filter);
        // Modal dialog owned by the MyBlankJFrame instance.
        int returnVal = chooser.showOpenDialog(MyBlankJFrame.getInstance());//参数为父容器，打开文件对话框
        // Cancelling keeps the previously chosen path in the label.
        if (returnVal == JFileChooser.APPROVE_OPTION) {
	        final File selectedFile = chooser.getSelectedFile();
	        jlAddress.setText("文件地址："+selectedFile.getAbsolutePath());
        }
	}
}
