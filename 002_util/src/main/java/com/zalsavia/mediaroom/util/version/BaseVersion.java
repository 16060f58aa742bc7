/*
 * Holds an application's version details in static fields and writes them out as a console banner
 * and as a plain-text history file, update.txt by default. Callers register releases oldest first
 * with addVersion, so the last one registered becomes the current version. They then pass
 * command-line arguments to show: -u merges new releases into the existing file, -v only prints
 * the banner, and any other dash option rewrites the file. All state is static, so every instance
 * shares it.
 */
package com.zalsavia.mediaroom.util.version;

import com.zalsavia.mediaroom.util.bean.VersionBean;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 版本基类
 */
public class BaseVersion {               
	public static String appName;                                                            	//应用名称
	public static String appDomain;                                                         	//应用域名
	public static String appSpec;																//版本描述
	public static String  appManufacturer;														//软件厂商

	protected final static String LINE_SEP     = System.getProperty("line.separator");   // 获取当前操作系统的换行标志                      
	                                                                                                       
	protected static String author = "";                                                    // 更新人
	public static String cmd = "start.sh/start.bat";                                   		// 启动服务的命令行 
	public static String company = "";
	                                                                                                         
	/**
	 * getProjectInfo replaces each #name# token with the static field of the same name. update
	 * puts this head at the top of the file in place of whatever came before the history.
	 */
	protected final static String HEAD_MODEL ="#company#"+LINE_SEP+                       // 版本信息头MODEL
		                                      "程序名称："+"#procName#"+LINE_SEP+
		                                      "功能描述："+"#projectNote#"+LINE_SEP+
		                                      "当前版本："+"#version#"+LINE_SEP+
		                                      "更新时间："+"#releaseTime#"+LINE_SEP+
		                                      "修 改 人："+"#author#";
	                                                                                                       
	/**
	 * Keys run from 1 to versionCnt in the order releases were registered, so a higher key is a
	 * newer release. create and update both walk the keys downward.
	 */
	public static Map<Integer, VersionBean> historyVer = new HashMap<Integer, VersionBean>();       // 历史版本集合
	public static String processObjName = "";                                               // 进程对象名称
	public static String procName = "";
	public static String projectNote = "";                                                  // 功能描述                                
	protected static String releaseTime = "";                                               // 发布时间                            
	public static String teamName = "";                                                     // 开发团队名称
	public static String defDataSourceId = "";												// 缺省的数据源ID
	public static String supportScriptName = "";											// 脚本文件名称
	public static String scriptCharset = "UTF-8";                                           // 脚本文件的编码
	public static String ver = "";                                                          // 当前版本号          
                                                                                                       
	/**
	 * Each block starts with two line separators and a row of '#'. update treats the first line
	 * containing '#' as the start of the history, and this row is what lets it drop the old head
	 * and keep the history blocks.
	 */
	protected final static String VERSION_MODEL =LINE_SEP+LINE_SEP+                          // 历史版本信息MODEL
		                                      "############################################################"+LINE_SEP+ 
		                                      "更新版本："+"#version#"+LINE_SEP+
		                                      "更新时间："+"#releaseTime#"+LINE_SEP+
		                                      "修 改 人："+"#author#"+LINE_SEP+
		                                      "一、升级功能："+LINE_SEP+"#lastModifyContent#"+LINE_SEP+
		                                      "二、升级步骤："+LINE_SEP+"#updateStep#"+LINE_SEP+
		                                      "三、验证步骤："+LINE_SEP+"#verifyStep#";

	public static int versionCnt = 0;                                                       // 历史版本个数
	public static String versionFile = "update.txt";                                        // 版本信息记录文件                           
	public final static String AUTO_DATA = "script"+File.separator+"autodata.sql";          // 自动数据SQL脚本路径

	public static boolean install = false;                                                  // 是否安装
	public static String proPath = "";                                                      // 项目运行的路径
                                                                                                       
	/** 
	 * 添加历史版本信息，并将其设为当前版本
	 * @param version 版本信息
	 * @return 历史版本个数
	 */
	public static int addVersion( VersionBean version )
	{
		versionCnt++;
		historyVer.put( versionCnt, version);
		
		// Each call overwrites these fields, which feed the banner and the head, so releases must
		// be added oldest first.
		ver         = version.getVer();
		releaseTime = version.getReleaseTime();
		author      = version.getAuthor();
		return versionCnt;
	}
	private  static void close(BufferedReader fr)
	{
		if ( fr != null )
		{
			try
			{
				fr.close();
			}
			catch ( IOException e )
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Both close helpers skip null and print a close failure instead of rethrowing it, so they
	 * never throw from a finally block.
	 */
	private static void close(FileWriter fw) {
		if (fw != null) {
			try {
				fw.close();
			} catch ( IOException e ) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Moves any existing file to a backup first, then writes the banner and the history blocks.
	 * cnt counts down, so with three releases the blocks are written in the order 3, 2, 1, newest
	 * on top.
	 */
	private boolean create()
	{
		StringBuffer sb = new StringBuffer();
		
		int cnt = versionCnt;
		BaseVersion.fileRename( versionFile, versionFile+".bak" );
		sb.append(this.getPrint());
		
		while (cnt > 0 )
		{
			sb.append(getVersionInfo( historyVer.get(cnt--) ));
		}
		return BaseVersion.writerToFile(versionFile, sb.toString());
	}
	/**
	 * Returns false when either name is null or the old file does not exist. Otherwise it picks a
	 * free name: if "update.txt.bak" exists it tries "update.txt.bak(1)", then "(2)", and so on.
	 */
	private static boolean fileRename(String oldFileName,String newFileName)
	{
		if ( oldFileName == null || newFileName == null )
		{
			return false;
		}
		else
		{
			File oldFile = new File( oldFileName );
			if ( !oldFile.exists() )
			{
				return false;
			}
			else
			{
				File newFile = new File(newFileName);
				int i = 1;
				while ( newFile.exists() )
				{
					newFile = new File(newFileName+"("+ (i++) +")");
				}
				oldFile.renameTo(newFile);
				return true;
			}
		}
	}
	private static String getProjectInfo()
	{
		return HEAD_MODEL
			.replace( "#company#", company )
			.replace( "#procName#", procName)
			.replace( "#projectNote#", projectNote )
			.replace( "#version#", ver )
			.replace( "#releaseTime#", releaseTime )
			.replace( "#author#", author );
	}
	/**
	 * Every getter must return a non-null value, because String.replace throws
	 * NullPointerException when the replacement is null.
	 */
	private static String getVersionInfo(VersionBean vb)
	{
		return VERSION_MODEL
				.replace( "#version#", vb.getVer() )
				.replace( "#releaseTime#", vb.getReleaseTime() )
				.replace( "#author#", vb.getAuthor() )
				.replace( "#lastModifyContent#", vb.getLastModifyContent() )
				.replace( "#updateStep#", vb.getUpdateStep() )
				.replace( "#verifyStep#", vb.getVerifyStep() );
	}
	public void print()
	{
		System.out.println( this.getPrint() );
	}
	
	
	
	/**
	 * Integer division by 1,048,576 truncates, so 1,572,864 free bytes show as 1M.
	 */
	public static String toMemoryInfo() 
	{
		Runtime currRuntime = Runtime.getRuntime();
		int mb       = 1024 * 1024;
		int nFreeMem = (int) (currRuntime.freeMemory() /mb);
		int nTotalMem = (int) (currRuntime.totalMemory() /mb);
		int nMaxMem  = (int) (currRuntime.maxMemory() /mb);
		return ( nFreeMem +"M/"+ nTotalMem +"M/"+ nMaxMem + "M(free/total/max)" );
	}
	public String getPrint()
	{
		String result = "";
		result += "   内存信息 :" +BaseVersion.toMemoryInfo() + BaseVersion.LINE_SEP;
	   	result += "**************************************************"+BaseVersion.LINE_SEP;
	   	result += "*                                                *" + BaseVersion.LINE_SEP;
	   	String tmpStr = "*  模块名称   ："+ BaseVersion.procName.trim() ;
	   	result += tmpStr;
	   	// Each boxed row is padded with spaces up to 49 bytes before the closing '*'. getBytes
	   	// counts bytes in the platform default charset, so a 40-byte row gets 9 spaces and a row
	   	// of 49 bytes or more gets none. The border lines up only where the byte count matches the
	   	// display width.
	   	for ( int i = 0; i < 49 - tmpStr.getBytes().length; i++ )
	   	{
	   		result += " ";
	   	}
	   	result += "*" + BaseVersion.LINE_SEP;
	   	result += "*                                                *" + BaseVersion.LINE_SEP;   	
	   	tmpStr = "*  版本号     ："+ BaseVersion.ver;
	   	result += tmpStr;
	   	for ( int i = 0; i < 49 - tmpStr.getBytes().length; i++ )
	   	{
	   		result += " ";
	   	}
	   	result += "*" + BaseVersion.LINE_SEP;
	   	result += "*                                                *" + BaseVersion.LINE_SEP; 
	   	tmpStr = "*  定版时间   ："+ BaseVersion.releaseTime;
	   	result += tmpStr;
	   	for ( int i = 0; i < 49 - tmpStr.getBytes().length; i++ )
	   	{
	   		result += " ";
	   	}
	   	result += "*" + BaseVersion.LINE_SEP;
	   	result += "*                                                *" + BaseVersion.LINE_SEP; 
	   	tmpStr = "*  最后修改人 ："+ BaseVersion.author ;
	   	result += tmpStr;
	   	for ( int i = 0; i < 49 - tmpStr.getBytes().length; i++ )
	   	{
	   		result += " ";
	   	}
	   	result += "*" + BaseVersion.LINE_SEP;
	   	result += "*                                                *" + BaseVersion.LINE_SEP; 
	   	tmpStr = "*  程序说明 ："+ BaseVersion.projectNote ;
	   	result += tmpStr;
	   	for ( int i = 0; i < 49 - tmpStr.getBytes().length; i++ )
	   	{
	   		result += " ";
	   	}
	   	result += "*" + BaseVersion.LINE_SEP;
	   	result += "*                                                *" + BaseVersion.LINE_SEP;
	   	result += "**************************************************"+BaseVersion.LINE_SEP;
	   	
	   	return result;
	}
	/**
	 * Arguments that do not start with '-' are ignored. Only the lowercased second character is
	 * read, so "-U" and "-update" both update. Every dash argument runs its own action, so "-v -u"
	 * prints the banner twice and then updates.
	 */
	public void show(String[] args) 
	{
		if ( args == null || args.length <= 0 )
			return;
		else
		{
			String result = null;
			for ( String argument : args)
			{
				if ( argument.startsWith("-") )
				{
					result = null;
					switch (argument.toLowerCase().charAt(1))
					{
						case 'u': // 升级版本记录信息
							this.print();
							result = "更新版本信息";
							result += (update() ? "成功" : "失败或不需要更新");
							System.out.println( result );
							break;
						case 'v':
							this.print();
							break;
						default:
							this.print();
							result = "生成版本信息";
							result = result + (create() ? "成功":"失败");
							System.out.println( result);
							break;
					}
				}
			}
		}
	}

	/**
	 * If the file is missing, this falls back to create. Otherwise it builds the new content in
	 * memory, deletes the old file, writes "temp_" plus versionFile, and renames that file into
	 * place. It returns false on IOException.
	 */
	private boolean update()
	{
		boolean isSuccess = true;
		File fileOld = new File( BaseVersion.versionFile );
		boolean isExists = fileOld.exists();
		boolean isNeedAppend = false;
		File fileNew = new File("temp_"+ BaseVersion.versionFile);
		FileWriter fw        = null;
		BufferedReader reader = null;
		StringBuffer oldSB = new StringBuffer();
		String lastVersion = null;
		String head = null;
		StringBuffer appendSB = new StringBuffer();
		int cnt = versionCnt;
		if ( !isExists )
		{
			return create();
		}

		try {
			reader = new BufferedReader(new FileReader(fileOld));
			String line = null;
			head = getProjectInfo();
			
			while ((line = reader.readLine()) != null) {
				// Lines before the first one containing '#' belong to the old banner or head and
				// are dropped, because a fresh head replaces them.
				if (!isNeedAppend && line.contains("#")) {
					isNeedAppend = true;
				}

				// The first "更新版本" line after that point is the newest release already in the
				// file. Releases are added from newest down until one whose version string appears
				// in that line. With 1.0 to 1.3 registered and 1.1 on top, 1.3 and 1.2 are added.
				// If no release matches, all of them are added.
				if (isNeedAppend && lastVersion == null && line.contains("更新版本")) {
					lastVersion = line;
					VersionBean vBean;
					// 追加文件中最新记录之后的版本信息
					while (cnt > 0) {
						vBean = historyVer.get(cnt--);
						if (line.contains(vBean.getVer()))
							break;
						appendSB.append(getVersionInfo(vBean));
					}
				}
				// If the file has no line containing '#', nothing is kept or appended, and only
				// the new head is written.
				if (isNeedAppend)
					oldSB.append(line).append(BaseVersion.LINE_SEP);
			}

			reader.close();
			// Setting reader to null after closing it stops the finally block from closing it a
			// second time.
			reader = null;
			fileOld.delete();

			fw = new FileWriter(fileNew);
			fw.write(head);
			fw.write(appendSB.toString());
			// The two separators leave a gap between the new blocks and the kept history, which
			// begins with its '#' row.
			fw.write(BaseVersion.LINE_SEP + BaseVersion.LINE_SEP + oldSB.toString());
			fw.flush();
			fw.close();
			fileNew.renameTo(new File( BaseVersion.versionFile ));

		} catch ( IOException e ) {
			e.printStackTrace();
			isSuccess = false;
		}
		finally
		{
			BaseVersion.close(reader);
			BaseVersion.close(fw);
		}
		return isSuccess;
	}
	
	/**
	 * FileWriter opens the file without append, so any existing content of fileName is replaced.
	 * Returns false if opening or writing throws IOException.
	 */
	private static boolean writerToFile( String fileName, String content )
	{
		boolean success = true;
		File file = null;
		FileWriter fw = null;
		
		try
		{
			file = new File( fileName );
			fw = new FileWriter( file );
			fw.write(content);
			fw.flush();
		}
		catch( IOException e )
		{
			e.printStackTrace();
			success = false;
		}
		finally
		{
			close(fw);
		}
		return success;
	}
}
