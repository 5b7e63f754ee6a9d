/*
 * Robolectric tests that launch hxsg_android_comm_hd under different network states, SDK init
 * results and lifecycle steps, then drive the HxsgJniHelp calls that reach the main-thread
 * handler. Effects on the game side are read back as log lines under the tag "game", after idling
 * the main looper so posted messages have run. The static Level.state would otherwise carry over
 * between tests, so it is reset before each one.
 */
package com.dranoto.hxsghd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.InputType;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dranoto.hxsghd.uc.R;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Before
	public void freshProcess() {
		// Level.state is static and outlives each test in the same JVM, so resetting it makes
		// every launch start like a fresh process.
		Level.state = 0;
	}

	private static ConnectivityManager network() {
		// The application's ConnectivityManager is the one the activity reads, so shadow changes
		// made before launch() are what the activity sees.
		return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	private static ActivityController<hxsg_android_comm_hd> launch() {
		return Robolectric.buildActivity(hxsg_android_comm_hd.class).setup();
	}

	private static List<String> game() {
		// Runs every queued main-looper message, including handler messages, before the log is
		// read, so the returned calls are complete and in order.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> calls = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("game")) calls.add(item.msg);
		return calls;
	}

	private static void quitAndCheckKilled(String message) {
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("幻想三国", dialog.getTitle());
		// startsWith allows the dialog to append more text after the expected prefix.
		assertTrue(dialog.getMessage().toString().startsWith(message));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Lets anything the click posted run before the kill check.
		game();
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void startsWithNetwork() {
		// Removing the mobile network info leaves Wi-Fi as the only, connected, network.
		shadowOf(network()).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(network().getNetworkInfo(ConnectivityManager.TYPE_WIFI)).setConnectionStatus(NetworkInfo.State.CONNECTED);
		hxsg_android_comm_hd activity = launch().get();
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		ProgressDialog init = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("正在初始化", shadowOf(init).getMessage());
		// The progress dialog must already be closed by the time setup() returns, while exactly
		// one dialog has been shown during launch.
		assertFalse(init.isShowing());
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertTrue(activity.findViewById(R.id.game_gl_surfaceview) instanceof Cocos2dxGLSurfaceView);
		assertTrue(activity.findViewById(R.id.textField) instanceof Cocos2dxEditText);
	}

	@Test
	public void noNetworkOffersOnlyQuit() {
		// With both network types disconnected, no GL view must be built and only the quit dialog
		// is offered.
		for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE})
			shadowOf(network().getNetworkInfo(type)).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		hxsg_android_comm_hd activity = launch().get();
		assertNull(activity.findViewById(R.id.game_gl_surfaceview));
		quitAndCheckKilled("您的网络不给力哦");
	}

	@Test
	public void refusedInitShowsFailureOverGame() {
		int cpId = UCSdkConfig.cpId;
		// cpId 0 fails the stub GameParamInfo check cpId > 0, provided the activity passes this id
		// on, so initSDK answers -100. The GL view still exists, so the failure dialog sits over
		// the game.
		UCSdkConfig.cpId = 0;
		try {
			hxsg_android_comm_hd activity = launch().get();
			assertNotNull(activity.findViewById(R.id.game_gl_surfaceview));
			quitAndCheckKilled("UC平台初始化失败");
		} finally {
			// Restores the static id so later tests in the same JVM launch with a valid one.
			UCSdkConfig.cpId = cpId;
		}
	}

	@Test
	public void pauseAndResumeReachTheGame() {
		ActivityController<hxsg_android_comm_hd> controller = launch();
		// Clears the log so game() below sees only calls made from this point on.
		ShadowLog.clear();
		controller.pause();
		assertEquals(2, Level.state);
		controller.resume();
		assertEquals(3, Level.state);
		KeyguardManager km = (KeyguardManager) controller.get().getSystemService(Context.KEYGUARD_SERVICE);
		assertFalse(((ShadowKeyguardManager.ShadowKeyguardLock) Shadow.extract(km.newKeyguardLock("t"))).isEnabled());
		// A second onResume with no pause in between must not reach the game again, since only one
		// nativeResume is expected.
		controller.get().onResume();
		assertEquals(List.of("nativePause 1", "nativeResume 1"), game());
		controller.pause();
		// With Level.state set to 1, the next resume must go to the GL view ("glview onResume")
		// instead of nativeResume, after the usual nativePause.
		Level.setState(1);
		controller.resume();
		assertEquals(List.of("nativePause 1", "nativeResume 1", "nativePause 1", "glview onResume"), game());
	}

	@Test
	public void filePathAndPlatform() {
		hxsg_android_comm_hd activity = launch().get();
		assertEquals(activity.getFilesDir().getAbsolutePath(), HxsgJniHelp.getAndroid_file_path());
		assertEquals("uc", HxsgJniHelp.getAndroid_platform());
	}

	@Test
	public void byteAndStringHelpers() {
		byte[] src = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
		// Copies 3 bytes starting at index 2, giving {2,3,4}. Asking for 4 bytes from index 8 runs
		// past the 10-byte array, and the expected result is null rather than an exception.
		assertArrayEquals(new byte[] {2, 3, 4}, HxsgJniHelp.copyArray(src, 2, 3));
		assertNull(HxsgJniHelp.copyArray(src, 8, 4));
		// Plain ASCII must come back unchanged from both conversions. freeMem only has to not
		// throw.
		assertEquals("abc", HxsgJniHelp.changeCode("abc", "gbk"));
		assertEquals("hello", HxsgJniHelp.changeCodeNew("hello", 1, 2));
		HxsgJniHelp.freeMem();
	}

	@Test
	public void keyboardTakesTheGamesInputType() {
		hxsg_android_comm_hd activity = launch().get();
		// The number input type must reach the text field, and the field must get focus and a
		// visible soft keyboard.
		HxsgJniHelp.showMyAndroidInput(InputType.TYPE_CLASS_NUMBER);
		game();
		EditText text = activity.findViewById(R.id.textField);
		assertEquals(InputType.TYPE_CLASS_NUMBER, text.getInputType());
		assertTrue(text.hasFocus());
		assertTrue(shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
	}

	@Test
	public void loginAnswerReachesTheGame() {
		launch();
		HxsgJniHelp.showUserLogin();
		List<String> calls = game();
		// The session id is the stub login's 36-character UUID. commandAction must come before
		// UserLogin.
		assertTrue(calls.get(0), calls.get(0).matches("commandAction [0-9a-f-]{36} 0"));
		assertEquals("UserLogin 0", calls.get(1));
	}

	@Test
	public void payAnswersUnpaid() {
		launch();
		HxsgJniHelp.showUserPay("o1", "gem", "http://cb", "6", "a9");
		// The stub's payment always answers -500 with "unpaid" and the five arguments. Only
		// commandAction is called, with no UserLogin.
		assertEquals(List.of("commandAction unpaid o1 gem http://cb 6 a9 -500"), game());
	}

	@Test
	public void openUrlStartsView() {
		hxsg_android_comm_hd activity = launch().get();
		HxsgJniHelp.openUrl("http://example.com/a");
		game();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://example.com/a", intent.getDataString());
	}

	@Test
	public void userCenterAnswerIsLogged() {
		launch();
		// Logging in first sets the stub's session id, so the user centre answers 0 "user centre
		// closed" instead of -11 "not logged in".
		HxsgJniHelp.showUserLogin();
		HxsgJniHelp.showUserCenter();
		game();
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("UCGameSDK");
		assertTrue(logs.get(logs.size() - 1).msg.contains("用户中心接口返回数据 msg:user centre closed,code:0"));
	}
}
