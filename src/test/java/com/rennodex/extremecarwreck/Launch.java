package com.rennodex.extremecarwreck;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays BoxGame from the file of commands named by -Dcommands, one a line (tap X Y,
 * drag X1 Y1 X2 Y2, wait SECONDS, back, button TEXT, pause, resume), and prints the screen after each.
 */
public class Launch extends GameTest {
	private int logged;

	@Test
	public void play() throws Exception {
		for (String line : Files.readAllLines(Paths.get(System.getProperty("commands")))) {
			String[] w = line.trim().split("\\s+", 2);
			float[] n = new float[4];
			String[] args = w.length > 1 ? w[1].split("\\s+") : new String[0];
			for (int i = 0; i < args.length && i < 4 && !w[0].equals("button"); i++)
				n[i] = Float.parseFloat(args[i]);
			switch (w[0]) {
			case "tap": tap(n[0], n[1]); break;
			case "drag": drag(n[0], n[1], n[2], n[3]); break;
			case "wait": pass(n[0]); break;
			case "back": activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); break;
			case "button": click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), w[1]); break;
			case "pause": controller.pause(); break;
			case "resume": controller.resume(); break;
			default: continue;
			}
			pass(0);
			System.out.println("> " + line.trim());
			if (activity.isFinishing())
				System.out.println("(the activity has finished)");
			else if (CCDirector.sharedDirector().getRunningScene() != null)
				print(CCDirector.sharedDirector().getRunningScene(), "");
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog != null && dialog.isShowing())
				printDialog(dialog.getWindow().getDecorView());
			List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
			for (; logged < logs.size(); logged++)
				System.out.println("log " + logs.get(logged).tag + ": " + logs.get(logged).msg);
		}
	}

	private static void print(CCNode node, String indent) {
		CGPoint p = onScreen(node);
		System.out.printf("%s%s at (%.0f, %.0f)%s%n", indent, node, p.x, p.y, node.getVisible() ? "" : " hidden");
		for (CCNode child : node.getChildren())
			print(child, indent + "  ");
	}

	private static void printDialog(View view) {
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0)
			System.out.println(view instanceof Button ? "dialog button [" + ((Button) view).getText() + "]"
					: "dialog: " + ((TextView) view).getText());
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			printDialog(((ViewGroup) view).getChildAt(i));
	}

	private static void click(View view, String text) {
		if (view instanceof Button && ((Button) view).getText().toString().equals(text))
			view.performClick();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			click(((ViewGroup) view).getChildAt(i), text);
	}
}
