/*
 * Drives the app by keeping its own stack of Robolectric controllers in step with the screens the
 * app starts. Each tap goes to the top screen. The main looper is then idled, and an explicit
 * started intent is built into a new controller and pushed, while finished screens are popped and
 * torn down. windows() relies on that stack to know which window views belong to the current
 * screen, and both find and show go through it.
 */
package com.ZalreRen.AnyLearnSC;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app from its launcher, MainPage, under Robolectric (the host here; there is no
 * device), then taps in turn each name in -Dtap: a view id, LIST#N for row N of a list, or BACK.
 * Dialogs and started screens are followed. After each step it prints the views on screen and
 * draws them to target/screen-N.png.
 *   mvn -q test -Dtest=AppRunner -Dtap=mainpage_service,customerservice_mail
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

	/**
	 * Index 0 holds MainPage, which is never popped; the last entry is the screen that receives
	 * taps.
	 */
	private final List<ActivityController<? extends Activity>> screens = new ArrayList<ActivityController<? extends Activity>>();

	@Test
	public void run() throws Exception {
		// The host's media: every sound is 0.1 s long
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(100, 0));
		screens.add(Robolectric.buildActivity(MainPage.class).setup());
		show(0);
		// An unset property splits into one empty name, which the loop skips. Steps keep their
		// position numbers, so for "a,,b" only screen-1 and screen-3 are drawn.
		String[] taps = System.getProperty("tap", "").split(",");
		for (int step = 1; step <= taps.length; step++) {
			String tap = taps[step - 1].trim();
			if (tap.isEmpty())
				continue;
			Activity top = screens.get(screens.size() - 1).get();
			System.out.println("== tap " + tap);
			if (tap.equals("BACK")) {
				// Both halves are sent because the screens finish only on key up; key down alone
				// is consumed.
				top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			} else {
				// "courselist_list#2" splits into the list's id name and row 2; a plain id name
				// gives a single part.
				String[] parts = tap.split("#");
				View view = find(top, parts[0]);
				if (view == null)
					throw new AssertionError("no view " + parts[0] + " on screen");
				if (parts.length > 1) {
					AdapterView<?> list = (AdapterView<?>) view;
					int row = Integer.parseInt(parts[1]);
					// The child index subtracts the first visible position, because the list holds
					// views only for rows on screen.
					list.performItemClick(list.getChildAt(row - list.getFirstVisiblePosition()), row, list.getItemIdAtPosition(row));
				} else {
					view.performClick();
				}
			}
			// Runs the work that the tap posted to the main thread, so any start it makes is
			// recorded before the check below.
			ShadowLooper.idleMainLooper();
			// Only one started intent is followed per tap.
			Intent started = shadowOf(top).getNextStartedActivity();
			if (started != null) {
				System.out.println("started " + started);
				// Implicit intents, such as mail or web views, have no component; they are
				// printed, but no screen is pushed.
				if (started.getComponent() != null)
					screens.add(Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup());
			}
			// A finished screen is paused, stopped and destroyed, which runs its onDestroy. The
			// size guard keeps the launcher even if it finishes.
			while (screens.size() > 1 && screens.get(screens.size() - 1).get().isFinishing())
				screens.remove(screens.size() - 1).pause().stop().destroy();
			show(step);
		}
	}

	/** The windows on screen: the top screen's and those opened above it, such as dialogs. */
	private List<View> windows() {
		List<View> all = WindowManagerGlobal.getInstance().getWindowViews();
		int from = all.indexOf(screens.get(screens.size() - 1).get().getWindow().getDecorView());
		// indexOf gives -1 when the screen's decor is not listed; clamping to 0 then returns every
		// window.
		return all.subList(Math.max(from, 0), all.size());
	}

	private View find(Activity top, String name) {
		int id = top.getResources().getIdentifier(name, "id", top.getPackageName());
		if (id == 0)
			id = top.getResources().getIdentifier(name, "id", "android");
		List<View> windows = windows();
		// Searches from the topmost window down, so a dialog's view wins over one with the same id
		// below it. An id of 0 skips the loop and returns null, which run reports.
		for (int i = windows.size() - 1; i >= 0 && id != 0; i--) {
			View view = windows.get(i).findViewById(id);
			if (view != null && view.isShown())
				return view;
		}
		return null;
	}

	private void show(int step) throws Exception {
		Activity top = screens.get(screens.size() - 1).get();
		System.out.println("== screen " + top.getClass().getSimpleName());
		View decor = top.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		for (View window : windows()) {
			print(window, "");
			canvas.save();
			// A dialog is drawn in the middle of the screen
			if (window != decor)
				canvas.translate((decor.getWidth() - window.getWidth()) / 2, (decor.getHeight() - window.getHeight()) / 2);
			window.draw(canvas);
			canvas.restore();
		}
		// Step 0 is the launcher as first shown; each later file follows its tap.
		FileOutputStream out = new FileOutputStream("target/screen-" + step + ".png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("drawn to target/screen-" + step + ".png");
	}

	private void print(View view, String indent) {
		// isShown also checks ancestors, so hidden subtrees are left out entirely.
		if (!view.isShown())
			return;
		String name = "";
		if (view.getId() != View.NO_ID)
			name = view.getResources().getResourceEntryName(view.getId());
		// Buttons and edit fields are TextViews too, so their text is printed.
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + " " + name + text);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
