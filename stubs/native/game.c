/* Stand-in for the native game libgame.so (the C++ game and engine are not rebuilt): it binds the
 * JNIUtilities natives and reports each call it gets through android.util.Log, tag "game". */
#include <jni.h>
#include <stdio.h>

static void report(JNIEnv *env, const char *name, jstring out, jint data) {
	const char *s = out ? (*env)->GetStringUTFChars(env, out, NULL) : NULL;
	char text[1024];
	snprintf(text, sizeof text, "%s%s%s %d", name, s ? " " : "", s ? s : "", (int) data);
	if (s) (*env)->ReleaseStringUTFChars(env, out, s);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, text));
}

JNIEXPORT void JNICALL Java_com_dranoto_hxsghd_JNIUtilities_commandAction(JNIEnv *env, jclass c, jstring out, jint data) {
	report(env, "commandAction", out, data);
}

JNIEXPORT void JNICALL Java_com_dranoto_hxsghd_JNIUtilities_nativePause(JNIEnv *env, jclass c, jint data) {
	report(env, "nativePause", NULL, data);
}

JNIEXPORT void JNICALL Java_com_dranoto_hxsghd_JNIUtilities_nativeResume(JNIEnv *env, jclass c, jint data) {
	report(env, "nativeResume", NULL, data);
}

JNIEXPORT void JNICALL Java_com_dranoto_hxsghd_JNIUtilities_UserLogin(JNIEnv *env, jclass c, jint data) {
	report(env, "UserLogin", NULL, data);
}
