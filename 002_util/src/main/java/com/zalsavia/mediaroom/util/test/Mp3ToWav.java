package com.zalsavia.mediaroom.util.test;

import javazoom.jl.converter.Converter;
import javazoom.jl.decoder.JavaLayerException;

public class Mp3ToWav {
	public static void main(String[] args) throws JavaLayerException {
        System.out.println("-----------");
        // Converts the MP3 at the first path into a WAV file at the second path, or throws
        // JavaLayerException.
        Converter myConverter = new Converter(); 
       myConverter.convert("C:\\Users\\someuser\\Desktop\\消憂.mp3", "C:\\Users\\someuser\\Desktop\\消憂.wav");
        System.out.println("-----------");
    }
}
