/*
 * Sends log output to stdout, then prints whether the latest dialog is showing and lists each
 * child of the first view under the content root.
 */
package com.dranoto.hxsghd;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The README's start command: launches the activity and prints its screen. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() {
		ShadowLog.stream = System.out;
		ViewGroup content = Robolectric.buildActivity(hxsg_android_comm_hd.class).setup().get().findViewById(android.R.id.content);
		// getLatestDialog is null when launch shows no dialog, so this line requires the activity
		// to show one.
		System.out.println("progress dialog showing: " + ShadowDialog.getLatestDialog().isShowing());
		// Assumes the content root's first child is a ViewGroup; any other view makes the cast
		// throw.
		ViewGroup game = (ViewGroup) content.getChildAt(0);
		for (int i = 0; i < game.getChildCount(); i++) System.out.println("view: " + game.getChildAt(i));
	}
}
