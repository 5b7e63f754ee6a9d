// Stand-in for the UC game SDK (sign-in and billing service, not rebuilt): the listener its calls answer.
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {
	void callback(int code, T msg);
}
