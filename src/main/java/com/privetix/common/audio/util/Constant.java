/*
 * Holds shared audio settings: pcm and wav suffixes, a 16000 Hz export rate with 2-byte samples on
 * one channel, progress and millisecond units, and a byte-order flag.
 */
package com.privetix.common.audio.util;

public class Constant {
	public static String SUFFIX_PCM = ".pcm";
	public static String SUFFIX_WAV = ".wav";
	public static final int ExportSampleRate = 16000;
	public static final int OneSecond = 1000;
	public static final int NormalMaxProgress = 100;
	public static final boolean Debug = true;
	public static final int ExportByteNumber = 2;
	public static final int ExportChannelNumber = 1;
	public static final String NAME = "AudioEdit";
	public static boolean isBigEnding = false;
}
