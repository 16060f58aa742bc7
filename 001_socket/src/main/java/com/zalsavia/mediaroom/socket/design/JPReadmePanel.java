/*
 * Fills one console panel with the lines of the classpath resource /readme.txt, read as UTF-8 when
 * the panel is built. An IOException prints its trace and leaves whatever lines were already
 * shown.
 */
package com.zalsavia.mediaroom.socket.design;

import com.zalsavia.mediaroom.socket.design.awt.MyGridBagConstraints;
import com.zalsavia.mediaroom.socket.design.awt.MyGridBagLayout;
import com.zalsavia.mediaroom.socket.design.swing.MyConsolePanel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.swing.JPanel;

/**
 * read me 说明页面
 **/
public class JPReadmePanel extends JPanel {

    JPReadmePanel() {
        this.setLayout(new MyGridBagLayout(1));
        MyConsolePanel mcp = new MyConsolePanel(false);
        this.add(mcp, new MyGridBagConstraints(0));
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(this.getClass()
                    .getResourceAsStream("/readme.txt"), "UTF-8"));
            String str = null;
            // readLine strips the line endings, and printlnConsole adds one line per call.
            while ((str = br.readLine()) != null) {
                mcp.printlnConsole(str);
            }
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
