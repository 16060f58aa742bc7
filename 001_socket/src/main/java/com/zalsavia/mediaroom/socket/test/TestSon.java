/*
 * Running main prints Test's static block, then TestSon's, then Test's constructor, then
 * TestSon's, as Java's initialization order requires.
 */
package com.zalsavia.mediaroom.socket.test;

/**
 *son类
 */
public class TestSon extends Test{
	static {
        System.out.println("Son：静态块被调用");
    }

    public TestSon() {
        System.out.println("Son：实例初始化块被调用");
        System.out.println("Son：构造器被调用");
    }

    public static void main(String[] args) {
        new TestSon();
    }
}
