// Stand-in for the UC game SDK (sign-in and billing service, not rebuilt): each call answers at once;
// pay is never paid.
package cn.uc.gamesdk;

import android.content.Context;

import cn.uc.gamesdk.info.GameParamInfo;

import java.util.UUID;

public class UCGameSDK {
	private static final UCGameSDK sdk = new UCGameSDK();
	private String sid;

	public static UCGameSDK defaultSDK() {
		return sdk;
	}

	private static <T> UCCallbackListener<T> check(UCCallbackListener<T> listener) throws UCCallbackListenerNullException {
		if (listener == null) throw new UCCallbackListenerNullException();
		return listener;
	}

	public void initSDK(Context context, UCLogLevel level, boolean debug, GameParamInfo info,
			UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		boolean ok = info.isValid();
		check(listener).callback(ok ? 0 : -100, ok ? "init ok" : "invalid game ids");
	}

	/**
	 * The SDK's login shows UC's sign-in screen first; this stub answers at once with code 0 and a
	 * random UUID as the message.
	 */
	public void login(Context context, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		sid = UUID.randomUUID().toString();
		check(listener).callback(0, sid);
	}

	public void enterUserCenter(Context context, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener).callback(sid == null ? -11 : 0, sid == null ? "not logged in" : "user centre closed");
	}

	public void pay(Context context, String orderId, String productName, String callbackUrl, String amount,
			String appId, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener).callback(-500, "unpaid " + String.join(" ", orderId, productName, callbackUrl, amount, appId));
	}
}
