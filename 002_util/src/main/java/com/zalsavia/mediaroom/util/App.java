/*
 * Prints "Hello World!" to standard output when run, and does nothing else.
 */
package com.zalsavia.mediaroom.util;

public class App 
{
    public static void main( String[] args )
    {
        System.out.println( "Hello World!" );
    }
}
