/*
 * Drives the settings screen against files under AnyLearnSC/System/. Each test writes flag or
 * record files, starts the screen and checks what its labels and toggles show. It then clicks
 * buttons, list items or dialog buttons and checks the files they create, rewrite or delete. Two
 * tests change process-wide state, the security manager and Build.VERSION.SDK_INT, and restore it
 * in finally blocks.
 */
package com.ZalreRen.AnyLearnSC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Build;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class SystemSettingTest extends ScreenTestBase {

	private static String read(File target) throws Exception {
		return new String(Files.readAllBytes(target.toPath()), "UTF-8");
	}

	private static void chooseItem(int which) {
		// Picks a row of the latest dialog's list, then idles the looper so the choice's work is
		// done before the test checks.
		shadowOf(dialog()).clickOnItem(which);
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void switchesShowWriteAndDeleteTheirFlagFiles() throws Exception {
		// Only the WordBookRan flag exists at start, so the first toggle begins unchecked and the
		// second checked.
		write("System/WordBookRan.sys", "AnyLearn");
		SystemSetting setting = start(SystemSetting.class, null);
		ToggleButton pronounce = (ToggleButton) setting.findViewById(R.id.systemsetting_wb_ran_switch);
		ToggleButton random = (ToggleButton) setting.findViewById(R.id.systemsetting_botton_vibrate_switch);
		assertFalse(pronounce.isChecked());
		assertTrue(random.isChecked());
		pronounce.performClick();
		random.performClick();
		assertTrue(file("System/WordBookAutoPNC.sys").exists());
		assertFalse(file("System/WordBookRan.sys").exists());
		// A second instance reads the flags back from disk; the clicks after it go to the first
		// instance's toggles and flip both files back.
		setting = start(SystemSetting.class, null);
		assertTrue(((ToggleButton) setting.findViewById(R.id.systemsetting_wb_ran_switch)).isChecked());
		assertFalse(((ToggleButton) setting.findViewById(R.id.systemsetting_botton_vibrate_switch)).isChecked());
		pronounce.performClick();
		random.performClick();
		assertFalse(file("System/WordBookAutoPNC.sys").exists());
		assertTrue(file("System/WordBookRan.sys").exists());
	}

	@Test
	public void resetEmptiesTheReadingRecordsOnlyWhenConfirmed() throws Exception {
		write("System/DailyReadRecord/2016-05-01.sys", "1");
		write("System/DailyReadRecord/Old/2016-04-30.sys", "1");
		SystemSetting setting = start(SystemSetting.class, null);
		click(setting, R.id.systemsetting_reset_dr_button);
		// Cancelling must keep the records, including those in the Old/ subfolder; confirming
		// empties DailyReadRecord but keeps the folder itself.
		clickDialog(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(file("System/DailyReadRecord/Old/2016-04-30.sys").exists());
		click(setting, R.id.systemsetting_reset_dr_button);
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		assertTrue(file("System/DailyReadRecord").isDirectory());
		assertEquals(0, file("System/DailyReadRecord").list().length);
	}

	@Test
	public void downloadServerShowsAndWritesItsNumber() throws Exception {
		assertEquals("课程下载服务器： 预设", text(start(SystemSetting.class, null), R.id.systemsetting_internet_line_text));
		write("System/ILine.sys", "2");
		SystemSetting setting = start(SystemSetting.class, null);
		assertEquals("课程下载服务器： 2 号", text(setting, R.id.systemsetting_internet_line_text));
		click(setting, R.id.systemsetting_internet_line_button);
		// Item 3 writes "3" to ILine.sys; item 0 deletes the file and brings back the preset
		// label.
		chooseItem(3);
		assertEquals("3", read(file("System/ILine.sys")));
		assertEquals("课程下载服务器： 3号", text(setting, R.id.systemsetting_internet_line_text));
		click(setting, R.id.systemsetting_internet_line_button);
		chooseItem(0);
		assertFalse(file("System/ILine.sys").exists());
		assertEquals("课程下载服务器： 预设", text(setting, R.id.systemsetting_internet_line_text));
	}

	@Test
	public void removeAllDeletesTheWorkFolderWhenConfirmedAndExits() throws Exception {
		write("Course/A1.txt", "a");
		SystemSetting setting = start(SystemSetting.class, null);
		click(setting, R.id.systemsetting_del_AL_Corese_DIR_button);
		clickDialog(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(file("Course/A1.txt").exists());
		click(setting, R.id.systemsetting_del_AL_Corese_DIR_button);
		final CountDownLatch exited = new CountDownLatch(1);
		SecurityManager before = System.getSecurityManager();
		// This manager allows every permission but refuses exit by throwing, so the test JVM
		// survives the app's exit call; the 10-second await covers an exit made on another thread.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission permission) {}
			public void checkExit(int status) {
				exited.countDown();
				throw new SecurityException("exit " + status);
			}
		});
		try {
			clickDialog(AlertDialog.BUTTON_POSITIVE);
			assertTrue(exited.await(10, TimeUnit.SECONDS));
		} finally {
			System.setSecurityManager(before);
		}
		// file("") is the AnyLearnSC folder itself, which must be gone after the confirmed
		// removal.
		assertFalse(file("").exists());
	}

	@Test
	public void fromAndroid44TheStorageCannotChange() {
		SystemSetting setting = start(SystemSetting.class, null);
		click(setting, R.id.systemsetting_change_AL_Corese_DIR_button);
		// At the default SDK level the change button shows only a notice dialog; its text is read
		// from the platform message view.
		String notice = ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
		assertTrue(notice, notice.contains("Android 4.4 版(含以上)规定"));
	}

	@Test
	public void withoutSdCardTheStorageFlagIsDropped() throws Exception {
		write("System/SecondMassStorageEnable.sys", "AnyLearn");
		// Without an SD card the label shows phone storage, and starting the screen deletes the
		// stale flag file.
		assertEquals("    储存位置： 手机存储", text(start(SystemSetting.class, null), R.id.systemsetting_course_position_text));
		assertFalse(file("System/SecondMassStorageEnable.sys").exists());
	}

	@Test
	public void belowAndroid44TheCourseFilesMoveToTheSdCard() throws Exception {
		// Needs the SECONDARY_STORAGE environment variable; if it is unset, new File(null) throws
		// NullPointerException.
		File card = new File(System.getenv("SECONDARY_STORAGE"));
		card.mkdirs();
		int sdk = Build.VERSION.SDK_INT;
		// Level 18 is below Android 4.4 (level 19), which makes the storage choice available; the
		// old value is restored in finally.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 18);
		try {
			write("Course/A1.txt", "a1");
			write("Course/Grammar/B1.txt", "b1");
			SystemSetting setting = start(SystemSetting.class, null);
			assertEquals("    储存位置： 手机存储", text(setting, R.id.systemsetting_course_position_text));
			// Without System/ the flag file cannot be written: nothing moves, nothing is lost
			click(setting, R.id.systemsetting_change_AL_Corese_DIR_button);
			chooseItem(1);
			new ALfunction(null).DeleteRecursive(file("System"));
			clickDialog(AlertDialog.BUTTON_POSITIVE);
			assertEquals("a1", read(file("Course/A1.txt")));
			assertEquals("    储存位置： 手机存储", text(setting, R.id.systemsetting_course_position_text));
			file("System").mkdirs();
			click(setting, R.id.systemsetting_change_AL_Corese_DIR_button);
			chooseItem(1);
			clickDialog(AlertDialog.BUTTON_POSITIVE);
			// Polls up to 500 times at 20 ms, about 10 seconds, because the move can still be
			// running after the click returns.
			for (int i = 0; i < 500 && file("Course").exists(); i++)
				Thread.sleep(20);
			assertFalse(file("Course").exists());
			// Files keep their relative paths under AnyLearnSC/ on the card, subfolders included.
			assertEquals("a1", read(new File(card, "AnyLearnSC/Course/A1.txt")));
			assertEquals("b1", read(new File(card, "AnyLearnSC/Course/Grammar/B1.txt")));
			assertEquals("    储存位置： 外部SD卡", text(setting, R.id.systemsetting_course_position_text));
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
			// The card folder is deleted whatever the outcome, so the next test starts without it.
			new ALfunction(null).DeleteRecursive(card);
		}
	}

	@Test
	public void versionLabels() throws Exception {
		// The trailing newline must not appear in the label.
		write("System/EngDICver.sys", "3.2\n");
		SystemSetting setting = start(SystemSetting.class, null);
		assertEquals("    词典档案版本：  3.2", text(setting, R.id.systemsetting_dic_ver));
		assertEquals("    App 程序版本：  1.0", text(setting, R.id.systemsetting_app_ver));
	}
}
