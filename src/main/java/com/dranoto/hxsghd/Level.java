/*
 * Holds one process-wide int that any code may read or overwrite.
 */
package com.dranoto.hxsghd;

public class Level {
	public static int state = 0;

	public static void setState(int s) {
		state = s;
	}
}
