/*
 * Declares native game-library entry points, and a library providing them must be loaded before
 * any is called.
 */
package com.dranoto.hxsghd;

public class JNIUtilities {
	public static native void commandAction(String out,int data);
	
	public static native void nativePause(int data);
	
	public static native void nativeResume(int data);
	
	public static native void UserLogin(int data);
	
}
