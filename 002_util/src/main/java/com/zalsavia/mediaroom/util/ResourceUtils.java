/*
 * Copies a classpath resource onto disk and returns the file or its absolute path. There are two
 * ways to prepare the target. loadBusinessResourceFile makes a fresh empty file in an opt,
 * mediaroom, temp folder chain joined with FileUtils.getSeparator. loadResourceFile makes one
 * beside the resource's location, resolved through getName. getResourceFile(String, File) then
 * fills the prepared file from the resource stream. The class has no fields, and one shared
 * instance is offered through getInstance.
 */
package com.zalsavia.mediaroom.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 资源文件读取类
 *
 */
public class ResourceUtils {
    //---------------------------------------------------------------------------
    //-------------------------------------主要方法--------------------------------
    //---------------------------------------------------------------------------
    /**
     * 获取资源文件路径
     * @param fileName 文件名称
     * @return 路径 只对本工程资源文件生效
     */
    public String getResourceFilePath(String fileName) {
        // Copies into the temp folder first, so each call replaces any earlier copy of the same
        // name.
        File file = getResourceFile(fileName);
        return file.getAbsolutePath();
    }

    /**
     * 加载资源文件
     * @param fileName 文件名称
     * @return 文件
     */
    public File getResourceFile(String fileName) {
        return getResourceFile(fileName, loadBusinessResourceFile(fileName));
    }

    /**
     * 将文件流保存到指定的文件
     * @param fileName 读取的文件名称
     * @param file 输出的文件
     * @return file 返回的指定文件
     */
    public File getResourceFile(String fileName, File file) {
        // When loadResourceFile found no resource, the null target stops here before any stream is
        // opened.
        if(!StringUtils.checkObj(file)) {
            return null;
        }
        // The leading slash makes the name absolute from the classpath root, which matches the
        // ClassLoader lookup in loadResourceFile, where the name is given without it.
        InputStream is = getClass().getResourceAsStream("/" + fileName);
        try {
            ParseUtils.inputstreamToFile(is, file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 加载文件
     * @param fileName 文件名
     * @return 返回文件
     */
    public File loadBusinessResourceFile(String fileName) {
        //拼接临时文件夹路径
        String dirsFilePath = FileUtils.getSeparator() + "opt" + FileUtils.getSeparator() + "mediaroom" + FileUtils.getSeparator() + "temp";
        File tempFile = new File(dirsFilePath);
        if(!tempFile.exists()) {
            tempFile.mkdirs();
        }
        tempFile = null;
        String newFilePath = dirsFilePath + FileUtils.getSeparator() + fileName;
        File file = new File(newFilePath);

        // Deleting before creating leaves an empty file, so content from an earlier copy never
        // carries into the next one.
        if(file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;
    }

    /**
     * 返回父级文件路径
     * @param fileName 文件名称
     * @return 父级路径
     */
    public String getResourceFilePathFromParents(String fileName) {
        File file = getResourceFile(fileName, loadResourceFile(fileName));
        // null when the resource is not on the classpath
        return StringUtils.checkObj(file) ? file.getAbsolutePath() : null;
    }

    /**
     * 加载资源文件
     * @param fileName 文件名
     * @return 返回文件,资源不存在时为null
     */
    public File loadResourceFile(String fileName) {
        URL url = getClass().getClassLoader().getResource(fileName);

        if(!StringUtils.checkObj(url)) {
            return null;
        }

        //获取文件路径
        String resourcePath = url.getFile();

        //拼接文件路径
        String newFilePath = ResourceUtils.getName(resourcePath, fileName).replace("file:", "");
        File file = new File(newFilePath);
        if(file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;
    }

    //---------------------------------------------------------------------------
    //-------------------------------------其他方法--------------------------------
    //---------------------------------------------------------------------------
    //单例模式----------------------------------------------------------------------
    public ResourceUtils() {}
    /**
     * The holder class is loaded on the first getInstance call, so the shared instance is built
     * then, once, under JVM class initialisation; the public constructor still allows separate
     * instances.
     */
    private static class ResourceUtilsHolder {
        private static final ResourceUtils instance = new ResourceUtils();
    }
    public static ResourceUtils getInstance() {
        return ResourceUtilsHolder.instance;
    }

    //get字符串
    public static String getName(String resourcePath, String fileName) {
        //获取到出了'/'之前的字符
        //分割字符串,最后一个带文件名和/振奋分隔符.需要减去2,前面的需要加1
        int index = 0;
        // Example: for "/app/classes/conf.xml" the split gives "", "app", "classes", "conf.xml";
        // the loop adds each of the first two pieces plus one slash, 1 then 1+3, so index is 5 and
        // the prefix "/app/" gets fileName appended, moving the file up past its own folder.
        String[] split = resourcePath.split("/");//  /D:/  classses/  owner/
        for(int i = 0; i < split.length - 2; i++) {
            index += 1;
            index += split[i].length();
        }

        // With fewer than three pieces the loop never runs, index stays 0, and only fileName is
        // returned.
        return resourcePath.substring(0, index) + fileName;
    }
}
