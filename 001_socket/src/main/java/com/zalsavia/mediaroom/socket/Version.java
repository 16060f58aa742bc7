package com.zalsavia.mediaroom.socket;

import com.zalsavia.mediaroom.util.bean.VersionBean;
import com.zalsavia.mediaroom.util.version.BaseVersion;

public class Version extends BaseVersion {

	static {

		// 项目名称
		procName = "mediaroom_core";
		// 项目描述
		projectNote = "智慧课室项目";
		// 团队名称
		teamName = "socket 通信包";
		// 脚本字符集
		scriptCharset = "UTF-8";
		
		// 版本信息
		VersionBean vb = null;

		// Each entry gets a new VersionBean assigned to vb. Entries are added in release order,
		// oldest first.
		vb = new VersionBean();
		vb.setAuthor("王小明");
		vb.setVer("V1.0.0.0-beta1");
		vb.setReleaseTime("2017-02-14 16:00:00");
		vb.setLastModifyContent("新建");
		vb.setScriptVersion(1.0);
		addVersion(vb);

		vb = new VersionBean();
		vb.setAuthor("王小明");
		vb.setVer("V1.0.0.0-beta2");
		vb.setReleaseTime("2017-02-14 16:30:00");
		vb.setLastModifyContent("1、第一版本发布\r\n2、测试版本；");
		vb.setScriptVersion(1.0);
		addVersion(vb);
		
		vb = new VersionBean();
		vb.setAuthor("王小明");
		vb.setVer("170627001");
		vb.setReleaseTime("2017-06-27 11:55:55");
		vb.setLastModifyContent("1、第一版本发布\r\n2、测试版本；");
		vb.setScriptVersion(1.0);
		addVersion(vb);
	}

	/**
	 * 主函数
	 */
	public static void main(String[] args) {

		// With no arguments, falls back to the single flag -U, so show always gets at least one
		// argument.
		if(args == null || args.length <= 0){
			args = new String[] { "-U" };
		}

		new Version().show(args);
	}
}
