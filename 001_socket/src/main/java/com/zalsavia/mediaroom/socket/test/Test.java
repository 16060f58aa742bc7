/*
 * Prints output from Test's static block and constructor so the order of class and instance
 * initialization can be seen. Its main prints ParseUtils hex-to-text conversions of fixed inputs.
 */
package com.zalsavia.mediaroom.socket.test;

import com.zalsavia.mediaroom.util.ParseUtils;

import java.io.UnsupportedEncodingException;

/**
 *parent类
 */
public class Test{
	int ii = 9;
	static int aa = 1;

	 static {
         // Runs once, when the class is first initialized and before any constructor, and aa
         // already holds 1 at this point.
         System.out.println(aa);
         System.out.println("Static block called：静态块被调用");
     }
	
	 public Test(){
        System.out.println(ii);
        System.out.println(aa);
        System.out.println("Instance initializer called：实例初始化块被调用");
        System.out.println(ii);
        System.out.println(aa);
        System.out.println("Constructor called：构造器被调用");
    }
	
	/**
	 * Returns 2 / i by integer division, so 2 gives 1 and 5 gives 0. An input of 0 throws
	 * ArithmeticException, which is caught, printed and turned into 1111.
	 */
	public static int get(int i) {
		try {
			i = 2/i;
			return i;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 1111;
	}
	
	public static void main(String[] args) throws UnsupportedEncodingException {
		System.out.println(ParseUtils.hexStringToString("69 64 65 61 49 55 2d 32 30 31 37 2e 31 2e 35 2e 65 78 65"));
		System.out.println(ParseUtils.hexStringToString("00 13 69 64 65 61 49 55 2d 32 30 31 37 2e 31 2e 35 2e 65 78 65"));
		System.out.println(ParseUtils.hexStringToString("00 00 00 00 1f 29 8c 10"));
		
		System.out.println(ParseUtils.hexStringToUtf8String("61 61 61 e7 8e b0 e5 9c a8 e5 bc 80 e5 a7 8b 62 62 62 2d 2d"));

	}
}
