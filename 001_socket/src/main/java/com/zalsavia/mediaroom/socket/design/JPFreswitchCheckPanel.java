package com.zalsavia.mediaroom.socket.design;

import com.zalsavia.mediaroom.socket.design.awt.MyGridBagConstraints;
import com.zalsavia.mediaroom.socket.design.awt.MyGridBagLayout;
import com.zalsavia.mediaroom.socket.design.freeswitch.FreswitchRewrite;
import com.zalsavia.mediaroom.socket.design.swing.MyConsolePanel;
import com.zalsavia.mediaroom.socket.design.swing.MyJButton;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * freeswitch 控制台面板
 */
public class JPFreswitchCheckPanel extends JPanel {
	/**
	 * Filled in after the clear listener is built. The listener reads this field only when the
	 * button is clicked, so it gets the console panel assigned below.
	 */
	MyConsolePanel mcp;
	
	public JPFreswitchCheckPanel(FreswitchRewrite fr){
		//布局
		setLayout(new MyGridBagLayout(7));

		//清空log按钮
		JPanel jpClear = new JPanel();
		JButton clearJb = new MyJButton("clear",new ActionListener() {
    		@Override
            public void actionPerformed(ActionEvent arg0) {
    			// The clear itself is queued on the AWT event queue rather than run inside the
    			// click handler.
    			EventQueue.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                    	mcp.clear();
                    }
    			});
                
            }
		});
		jpClear.add(clearJb);
		jpClear.setLayout(new FlowLayout(FlowLayout.LEFT));
		jpClear.setBackground(new Color(255,255,240));
		add(jpClear,new MyGridBagConstraints(0));
		
		mcp = new MyConsolePanel(false);
		add(mcp,new MyGridBagConstraints(1));
		// The console is given to fr before loadConfig runs, so fr already holds it during
		// loading.
		fr.setMcp(mcp);
		try {
			// Reads the classpath resource "/broadcast" as UTF-8. An IOException is only printed,
			// and the panel is still built.
			BufferedReader br = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream("/broadcast"), "UTF-8"));
			fr.loadConfig(br);
			br.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
