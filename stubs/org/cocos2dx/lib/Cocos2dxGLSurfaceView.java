// Stand-in for the Cocos2d-x engine's GL view (the renderer is not rebuilt): it logs its onResume.
package org.cocos2dx.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceView;

public class Cocos2dxGLSurfaceView extends SurfaceView {
	private Cocos2dxEditText textField;

	public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTextField(Cocos2dxEditText view) {
		textField = view;
	}

	/**
	 * The engine's onResume also resumes the GL render thread; this stub only logs.
	 */
	public void onResume() {
		Log.d("game", "glview onResume");
	}
}
