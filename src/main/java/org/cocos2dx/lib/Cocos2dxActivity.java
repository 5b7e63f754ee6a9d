/*
 * Carries out requests on the main thread: showing the soft keyboard for the game's text field, UC
 * sign-in, payment, opening a URL in another app, and the UC user centre. Answers to sign-in and
 * payment go back through JNIUtilities, while the user-centre answer is only logged. The handler
 * and the static getters all use the activity stored in onCreate, so one activity must be created
 * before any message is sent or getter called. getAndroid_platform also needs setPackageName to
 * have run first.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;

import com.dranoto.hxsghd.JNIUtilities;
import com.dranoto.hxsghd.uc.R;

public class Cocos2dxActivity extends Activity {
	private static Cocos2dxActivity activity;
	private static String packageName;

	// HxsgJniHelp的消息在主线程处理
	public static Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message message) {
			Bundle b = message.getData();
			UCGameSDK sdk = UCGameSDK.defaultSDK();
			// Any exception is printed and that message is dropped, so the handler keeps serving
			// later messages.
			try {
				switch (message.what) {
				case 99: // android自身的输入法
					EditText text = activity.findViewById(R.id.textField);
					// The Bundle key "type" carries an InputType value that is applied before
					// focus is taken and the keyboard is shown.
					text.setInputType(b.getInt("type"));
					text.requestFocus();
					((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(text, 0);
					break;
				case 98: // UC登录
					sdk.login(activity, new UCCallbackListener<String>() {
						@Override
						public void callback(int code, String msg) {
							// commandAction always runs before UserLogin, so the game receives the
							// session message before the login result code.
							JNIUtilities.commandAction(msg, code);
							JNIUtilities.UserLogin(code);
						}
					});
					break;
				case 97: // UC支付
					// Bundle strings are passed in the SDK's order: order id, product name,
					// callback URL, money, app id. Only commandAction receives the answer.
					sdk.pay(activity, b.getString("orderid"), b.getString("productname"), b.getString("callbackurl"),
							b.getString("money"), b.getString("appid"), new UCCallbackListener<String>() {
						@Override
						public void callback(int code, String msg) {
							JNIUtilities.commandAction(msg, code);
						}
					});
					break;
				case 95:
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(b.getString("url"))));
					break;
				case 93: // 用户中心
					sdk.enterUserCenter(activity, new UCCallbackListener<String>() {
						@Override
						public void callback(int code, String msg) {
							// The user-centre answer is written to the log at error level under
							// the "UCGameSDK" tag and goes no further.
							Log.e("UCGameSDK", "UCGameSDK用户中心接口返回数据 msg:" + msg + ",code:" + code + "\n");
						}
					});
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
	}

	public void setPackageName(String name) {
		// Static, so the last value set is shared by every instance and by getAndroid_platform.
		packageName = name;
	}

	public static String getAndroid_file_path() {
		return activity.getFilesDir().getAbsolutePath();
	}

	// 平台名: 包名的最后一段, 如 com.dranoto.hxsghd.uc 为 "uc"
	public static String getAndroid_platform() {
		// A name without a dot gives lastIndexOf -1 + 1 = 0, which returns the whole name.
		return packageName.substring(packageName.lastIndexOf('.') + 1);
	}
}
