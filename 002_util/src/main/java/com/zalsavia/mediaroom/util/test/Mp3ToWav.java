package com.zalsavia.mediaroom.util.test;

import javazoom.jl.converter.Converter;
import javazoom.jl.decoder.JavaLayerException;

public class Mp3ToWav {
	public static void main(String[] args) throws JavaLayerException {
        System.out.println("-----------");
        // Converts the MP3 at the first path into a WAV file at the second path, or throws
        // JavaLayerException. Two arguments take the place of the two paths below.
        Converter myConverter = new Converter(); 
       myConverter.convert(args.length == 2 ? args[0] : "C:\\Users\\someuser\\Desktop\\消憂.mp3",
               args.length == 2 ? args[1] : "C:\\Users\\someuser\\Desktop\\消憂.wav");
        System.out.println("-----------");
    }
}
