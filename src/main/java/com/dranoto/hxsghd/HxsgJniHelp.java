/*
 * Static helpers for the native game layer. Two getters read platform values from
 * Cocos2dxActivity, falling back to "0" if the call throws. Two helpers copy bytes or re-encode
 * text. The show and open methods put their arguments in a Bundle and post a Message with a fixed
 * what code to Cocos2dxActivity.handler, so the UI work runs on that handler's thread. Each post
 * is fire-and-forget, and nothing comes back to the caller.
 */
package com.dranoto.hxsghd;

import android.os.Bundle;
import android.os.Message;

import java.io.UnsupportedEncodingException;

import org.cocos2dx.lib.Cocos2dxActivity;

public class HxsgJniHelp {
	public HxsgJniHelp() {
	}
	
	//获得android文件路径
	public static String getAndroid_file_path() {
		// The string "0" is returned if the lookup throws.
		String path="0";
		try {
			path=Cocos2dxActivity.getAndroid_file_path();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return	path;
	}
	
	public static String getAndroid_platform() {
		String platform="0";
		try {
			platform=Cocos2dxActivity.getAndroid_platform();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return	platform;
	}
	
	public static byte[] copyArray(byte[] src,
			int srcPos, int length) {
		byte[] des=null;
		// Any failure is caught and yields null rather than a partial array: a null src, a
		// negative length, or srcPos+length past the end of src (for example srcPos 8 and length 4
		// on a 10-byte array).
		try {
			des=new byte[length];
			System.arraycopy(src, srcPos, des, 0, length);	
		} catch (Exception e) {
			e.printStackTrace();
			des=null;
		}
		return des;
	}
	
	//转换编码
	public static String changeCode(String str,String code) {
		String new_str = "?";
		try {
			// The text is encoded in code and read back; what code can't hold, or an unsupported code, gives "?".
			new_str = new String(str.getBytes(code), code);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return new_str;
	}
	
	//复制字符串
	public static String changeCodeNew(String str,int start,int lenth) {
		return new String(str);
	}
	
	//这里展示了android自身的输入法
	public static void showMyAndroidInput(int type) {
		// The what value selects the handler's action, and the input type travels in the Bundle
		// under "type".
		Message message = new Message();
		Bundle b = new Bundle();
		message.what = 99;
		b.putInt("type", type);
		message.setData(b);
		Cocos2dxActivity.handler.sendMessage(message);
	}
	
	//进入用户登陆界面(指UC sdk)
	public static void showUserLogin() {
		Message message = new Message();
		Bundle b = new Bundle();
		message.what = 98;
		message.setData(b);
		Cocos2dxActivity.handler.sendMessage(message);
	}
	
	//UC sdk
	public static void showUserPay(String orderid,String productname,String callbackurl,String rmb,String appid) {
		System.out.println("devlog 00000  showUserPay");
	    Message message = new Message();
	    Bundle b = new Bundle();
	    message.what = 97;
	    b.putString("orderid", orderid);
	    b.putString("productname", productname);
	    b.putString("callbackurl", callbackurl);
	    // The amount is stored under the key "money", not "rmb", so the receiving side must read
	    // that key.
	    b.putString("money", rmb);
	    b.putString("appid", appid);
	    message.setData(b);
	    Cocos2dxActivity.handler.sendMessage(message);
	}
	
	public static void openUrl(String str) {
		Message message = new Message();
		Bundle b = new Bundle();
		message.what = 95;
		b.putString("url", str);
		message.setData(b);
		Cocos2dxActivity.handler.sendMessage(message);
	}

	// 用户中心(UC sdk)
	public static void showUserCenter() {
		Message message = new Message();
		Bundle b = new Bundle();
		message.what = 93;
		message.setData(b);
		Cocos2dxActivity.handler.sendMessage(message);
	}
	
	public static void freeMem() {
		System.gc();
	}
}
