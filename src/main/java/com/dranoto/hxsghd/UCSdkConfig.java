/*
 * Static identifiers and debug flag passed to the UC SDK initialization in ucSdkInit.
 */
package com.dranoto.hxsghd;

public class UCSdkConfig {
	public static int cpId = 583;
	public static int gameId = 501761;
	public static int serverId = 1583;
	public static boolean debugMode = false;
}
