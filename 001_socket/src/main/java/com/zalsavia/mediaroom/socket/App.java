package com.zalsavia.mediaroom.socket;

/**
 * Hello world!
 *
 */
public class App {
	/**
	 * Prints a fixed greeting and never reads args.
	 */
	public static void main( String[] args ) {
        System.out.println( "Hello World!" );
    }
}
