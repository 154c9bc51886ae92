/*
 * Opens every screen straight from the intent its caller would send and checks the key and button
 * handling they share. The SCREENS table pairs each intent with its return button's id, and both
 * loops run over it. The last test turns vibration on by writing the flag file between two taps on
 * the same open screen, because the file is checked at each tap.
 */
package com.ZalreRen.AnyLearnSC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Vibrator;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

public class KeysTest extends ScreenTestBase {

	/** Every screen and page with the extras its caller gives it, and its return button. */
	private static final Object[][] SCREENS = {
		{intent(GrammarFolderMain.class, null), R.id.grammarfoldermain_up_return},
		{intent(GrammarFolderSub.class, "GrammarFolderMain_SEL", "1", " 1. 时态、被动语态"), R.id.grammarfoldersub_up_return},
		{intent(CustomerService.class, "CustomerServiceData", "0"), R.id.customerservice_up_return},
		{intent(SystemSetting.class, null), R.id.systemsetting_up_return},
		{intent(CourseList.class, "CourseFileName_SQL_LIKE", "A").putStringArrayListExtra("Course_Folder_All_Path_Data_CL",
				new ArrayList<String>(Arrays.asList("", "NULL", "句 子 文 法", "NULL", "SORT:GRAMMAR"))), R.id.page_up_return},
		{intent(WidgetHint.class, null), R.id.page_up_return},
	};

	/**
	 * Builds whichever class the intent names, passing the intent so the screen finds its extras.
	 */
	private static Activity open(Object[] screen) throws Exception {
		Intent intent = (Intent) screen[0];
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	private static void press(Activity activity, int action, int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(action, keyCode));
	}

	@Test
	public void backAndReturnFinishEveryScreen() throws Exception {
		for (Object[] screen : SCREENS) {
			Activity activity = open(screen);
			press(activity, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
			// Key down alone must not finish the screen; only the key up that follows does.
			assertFalse(activity.isFinishing());
			press(activity, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
			assertTrue(activity.getClass().getSimpleName(), activity.isFinishing());
			// A fresh instance, because the first one has already finished.
			activity = open(screen);
			click(activity, (Integer) screen[1]);
			assertTrue(activity.getClass().getSimpleName(), activity.isFinishing());
		}
	}

	@Test
	public void volumeKeysMoveTheMusicStream() throws Exception {
		for (Object[] screen : SCREENS) {
			Activity activity = open(screen);
			AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
			// Starting at 5 leaves room both ways. One press up gives 6, and one press down brings
			// it back to 5, since only key down moves the volume.
			int volume = 5;
			audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
			press(activity, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
			press(activity, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP);
			assertEquals(activity.getClass().getSimpleName(), volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
			press(activity, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN);
			press(activity, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN);
			assertEquals(activity.getClass().getSimpleName(), volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		}
	}

	@Test
	public void buttonsVibrateOnlyWhenVibrationIsSet() throws Exception {
		Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
		SystemSetting setting = start(SystemSetting.class, null);
		// Without BottonVibrate.sys the tap does not vibrate; once the file is written, the same
		// button on the same screen does.
		click(setting, R.id.systemsetting_reset_dr_button);
		assertFalse(shadowOf(vibrator).isVibrating());
		write("System/BottonVibrate.sys", "1");
		click(setting, R.id.systemsetting_reset_dr_button);
		assertTrue(shadowOf(vibrator).isVibrating());
	}
}
