/*
 * Runs DownloadUtils.download once with a fixed URL, target name "aa.mp3", folder "F:/temp" and 5.
 */
package com.zalsavia.mediaroom.socket.common.urlDownload;

/**
 * 执行测试
 *
 */
public class TestDownloadMain {
	public static void main(String[] args) {
		DownloadUtils.download("https://pm.myapp.com/invc/xfspeed/qqpcmgr/download/QQPCDownload1600.exe",
				"aa.mp3",
				"F:/temp",
				5);
	}
}
