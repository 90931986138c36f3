/*
 * Holds shared string constants for a log tag and an intent extra name.
 */
package my.magic;

public class Utility { 
	public static String LogTag = "magictest";
	public static String EXTRA_MSG = "extra_msg";
	
	}
