/*
 * Game activity that loads the native libraries and checks for a Wi-Fi or mobile connection at
 * startup. Without one it shows an exit-only dialog; with one it initializes the UC SDK and
 * installs the GL layout. A UC SDK failure shows the same kind of exit dialog. On pause and resume
 * it drives a shared Level state and the native pause and resume calls. It disables the keyguard
 * when returning from a pause and re-enables it on the next pause.
 */
package com.dranoto.hxsghd;

import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.info.GameParamInfo;

import com.dranoto.hxsghd.uc.R;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class hxsg_android_comm_hd extends Cocos2dxActivity {
	private Cocos2dxGLSurfaceView mGLView;
	/**
	 * Created in onResume after a pause and re-enabled in onPause, and null until the first such
	 * resume.
	 */
	private KeyguardManager.KeyguardLock kl;


	static {
		// Loaded once when the class initializes, before onCreate, so the native methods can be
		// resolved.
		System.loadLibrary("cocosdenshion");
		System.loadLibrary("game");//连接so文件库
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        String pkgName=getApplication().getPackageName();
        super.setPackageName(pkgName);
		// 设置屏幕永不暗掉
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		String log = "";
		boolean inter = false;
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo.State state = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
		if (NetworkInfo.State.CONNECTED == state) {// 判断wifi是否连接
			inter = true;
			log = "wifi true";
		} else {
			inter = false;
			log = "net false";
		}

		NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// The mobile entry may be null on devices without that network type, in which case state
		// becomes null and the check fails.
		state = mobile == null ? null : mobile.getState();
		// Either network being connected sets inter to true, and if both are up the log reports
		// the mobile result.
		if (NetworkInfo.State.CONNECTED == state) { // 判断移动网络是否连接
			inter = true;
			log = "gprs true";
		}
		Log.e("hxsg", log);
		// Without a connection the SDK and layout are skipped, and the only way out is the exit
		// button, which kills the process.
		if (!inter) {
			new AlertDialog.Builder(this).setTitle("幻想三国")
					.setMessage("您的网络不给力哦,确认网络畅通再来吧！")
					.setPositiveButton("退出", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							android.os.Process.killProcess(android.os.Process.myPid());
						}
					}).show();
		} else {
			// 渠道SDK初始化
			ucSdkInit();
			setContentView(R.layout.game_demo);
			mGLView = findViewById(R.id.game_gl_surfaceview);
			mGLView.setTextField(findViewById(R.id.textField));//初始化一个输入框
		}

	}
	
	/**
	 * UC SDK 初始化
	 */
	private void ucSdkInit() {
		// The progress dialog is not cancelable and is dismissed only by the SDK callback.
		final ProgressDialog dialog = ProgressDialog.show(this, "", "正在初始化",true);
		dialog.setCancelable(false);
		try {
			GameParamInfo gpi = new GameParamInfo();
			gpi.setCpId(UCSdkConfig.cpId);
			gpi.setGameId(UCSdkConfig.gameId);
			gpi.setServerId(UCSdkConfig.serverId);
			
			UCGameSDK.defaultSDK().initSDK(getApplicationContext(),UCLogLevel.DEBUG, UCSdkConfig.debugMode, gpi,new UCCallbackListener<String>() {
						@Override
						public void callback(int code, String msg) {
							dialog.dismiss();
							Log.e("UCGameSDK",
									"UCGameSDK初始化接口返回数据 msg:" + msg + ",code:"
											+ code + ",debug:" + UCSdkConfig.debugMode + "\n");
							// Only code 0 counts as success, and -100 and every other code lead to
							// the exit dialog.
							switch (code) {
							case 0:
								// SDK初始化成功，不需要任何操作
								break;
							case -100:
								ucSdkInitFAIL();
								break;
							default:
								ucSdkInitFAIL();
								break;
							}
						}
					});
		} catch (UCCallbackListenerNullException e) {
			ucSdkInitFAIL();
			e.printStackTrace();
		} catch (Exception e) {
			ucSdkInitFAIL();
			e.printStackTrace();
		}
	}
	private void ucSdkInitFAIL() {
		new AlertDialog.Builder(this).setTitle("幻想三国")
				.setMessage("UC平台初始化失败,请确认网络已经打开，或者稍后再试！")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						android.os.Process.killProcess(android.os.Process.myPid());
					}
				}).show();
	}

	public void pauseGame() {
		JNIUtilities.nativePause(1);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// State 2 marks the pause so that the next onResume takes the unlock-and-resume path.
		Level.setState(2);
		if (kl != null) kl.reenableKeyguard();
		pauseGame();
		Log.d("tag", "=============onPause=====");
	}

	public void resumeGame() {
		JNIUtilities.nativeResume(1);
	}

	/**
	 * 唤醒应用后，必须解锁屏幕
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// State 1 only resumes the GL view, while state 2 disables the keyguard, advances to state
		// 3 and resumes native code; any other state does nothing here.
		if (Level.state == 1) {
			mGLView.onResume();
		} else if (Level.state == 2) {
			KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
			kl = km.newKeyguardLock("MY_LOCK_TAG");
			// 禁用显示键盘锁定
			kl.disableKeyguard();
			Level.setState(3);
			resumeGame();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
