/*
 * Shared helpers for the screen tests. Files are written under AnyLearnSC/ on external storage.
 * Screens are started either from intents built here or from the intent an activity just started.
 * Clicks on views and dialog buttons drain the main looper, so their effects are in place when the
 * helper returns.
 */
package com.ZalreRen.AnyLearnSC;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Runs the screens as the app joins them, on a fresh external storage each test. The host's
 * media information is registered here, and counts the sounds that the screens make.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {

	/**
	 * Raised each time the shadow media player asks the provider for a source's info; it starts at
	 * zero in each test because JUnit makes a new instance per test method.
	 */
	protected int sounds;

	@Before
	public void registerMedia() {
		// Every source is given a duration of 100 ms and a preparation delay of 0.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> {
			sounds++;
			return new ShadowMediaPlayer.MediaInfo(100, 0);
		});
	}

	/** A file under the work folder AnyLearnSC/. */
	protected static File file(String path) {
		return new File(Environment.getExternalStorageDirectory(), "AnyLearnSC/" + path);
	}

	protected static void write(String path, String text) throws IOException {
		File target = file(path);
		// mkdirs lets a test write a deep path such as System/DailyReadRecord/Old/ in one call; an
		// existing file is overwritten.
		target.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(target);
		out.write(text.getBytes("UTF-8"));
		out.close();
	}

	protected static Intent intent(Class<? extends Activity> screen, String key, String... values) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		// With a null key the intent carries no extra, which is how the settings screen is
		// started; the values are copied into an ArrayList because that is the type the extra
		// takes.
		if (key != null)
			intent.putStringArrayListExtra(key, new ArrayList<String>(Arrays.asList(values)));
		return intent;
	}

	protected static <T extends Activity> T start(Class<T> screen, String key, String... values) {
		return Robolectric.buildActivity(screen, intent(screen, key, values)).setup().get();
	}

	/** Starts the screen that activity started last, as the app would. */
	protected static <T extends Activity> T follow(Activity activity, Class<T> screen) {
		// getNextStartedActivity removes the intent from the queue, so each started screen can be
		// followed only once; if nothing was started, next is null and the check below throws.
		Intent next = shadowOf(activity).getNextStartedActivity();
		if (!next.getComponent().getClassName().equals(screen.getName()))
			throw new AssertionError("started " + next);
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	protected static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Runs the tasks the click posted to the main looper before the caller checks the result.
		ShadowLooper.idleMainLooper();
	}

	protected static void clickDialog(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		ShadowLooper.idleMainLooper();
	}

	protected static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
