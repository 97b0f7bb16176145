/*
 * Plays a script: each line of the file named by the commands system property is a command word
 * with up to four numbers. After each command it prints the running scene's node tree, the texts
 * of any shown dialog and the new log lines.
 */
package com.rennodex.extremecarwreck;

import android.app.Dialog;
import android.view.*;
import android.widget.*;

import java.nio.file.*;

import org.cocos2d.nodes.*;
import org.cocos2d.types.CGPoint;
import org.junit.Test;
import org.robolectric.shadows.*;

/** The start: plays the commands of the file -Dcommands names and prints the screen after each. */
public class Launch extends GameTest {
	@Test
	public void play() throws Exception {
		int logged = 0;
		for (String line : Files.readAllLines(Paths.get(System.getProperty("commands")))) {
			// Padding lets missing numbers read as 0, so "wait 2" becomes wait, 2, 0, 0, 0. A
			// blank line gives an empty first word and is skipped.
			String[] w = (line.trim() + " 0 0 0 0").split("\\s+");
			float[] n = new float[4];
			// A button line keeps its text whole; any other word with a non-numeric argument
			// throws.
			for (int i = 0; i < 4 && !w[0].equals("button"); i++)
				n[i] = Float.parseFloat(w[i + 1]);
			// Taken before the command runs, so button clicks in the dialog that was showing when
			// the line was read.
			Dialog dialog = ShadowDialog.getLatestDialog();
			switch (w[0]) {
			case "tap": tap(n[0], n[1]); break;
			case "drag": drag(n[0], n[1], n[2], n[3]); break;
			case "wait": pass(n[0]); break;
			case "back": activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); break;
			// substring(7) drops "button ", leaving the label to click.
			case "button": if (dialog != null) dialog(dialog.getWindow().getDecorView(), line.trim().substring(7)); break;
			case "pause": controller.pause(); break;
			case "resume": controller.resume(); break;
			default: continue;
			}
			// Runs the tasks the command posted before the screen is printed.
			pass(0);
			System.out.println("> " + line.trim());
			if (activity.isFinishing())
				System.out.println("(the activity has finished)");
			else if (CCDirector.sharedDirector().getRunningScene() != null)
				print(CCDirector.sharedDirector().getRunningScene(), "");
			dialog = ShadowDialog.getLatestDialog();
			if (dialog != null && dialog.isShowing())
				dialog(dialog.getWindow().getDecorView(), null);
			// logged counts the lines already printed, so each log line shows once.
			for (; logged < ShadowLog.getLogs().size(); logged++)
				System.out.println("log " + ShadowLog.getLogs().get(logged).tag + ": " + ShadowLog.getLogs().get(logged).msg);
		}
	}

	private static void print(CCNode node, String indent) {
		CGPoint p = onScreen(node);
		System.out.printf("%s%s at (%.0f, %.0f)%s%n", indent, node, p.x, p.y, node.getVisible() ? "" : " hidden");
		for (CCNode child : node.getChildren())
			print(child, indent + "  ");
	}

	/** Prints the dialog's texts, or clicks its button that says click. */
	private static void dialog(View view, String click) {
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
			String text = ((TextView) view).getText().toString();
			if (click == null)
				System.out.println(view instanceof Button ? "dialog button [" + text + "]" : "dialog: " + text);
			else if (view instanceof Button && text.equals(click))
				view.performClick();
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			dialog(((ViewGroup) view).getChildAt(i), click);
	}
}
