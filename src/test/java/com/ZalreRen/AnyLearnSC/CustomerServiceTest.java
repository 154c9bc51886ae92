/*
 * Checks CustomerService from the outside through the ScreenTestBase helpers: files written under
 * the work folder, taps, dialog buttons and the intents each tap starts. Each test opens a fresh
 * screen after changing a file, because the screen reads its files when it is created.
 * MemberCenter's type is static and shared, so the test that changes it restores it.
 */
package com.ZalreRen.AnyLearnSC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class CustomerServiceTest extends ScreenTestBase {

	/**
	 * Flag "0" keeps the tutorial from opening on its own, so no stray start is queued ahead of
	 * the ones a test checks.
	 */
	private static CustomerService open() {
		return start(CustomerService.class, "CustomerServiceData", "0");
	}

	/** Taps the button and returns the activity it starts. */
	private static Intent tap(CustomerService service, int id) {
		click(service, id);
		// Takes the next started intent off the queue, or null when the tap started nothing.
		return shadowOf(service).getNextStartedActivity();
	}

	private static String view(Intent intent) {
		// Joins the action and the data URI so that a single assertEquals checks both.
		return intent.getAction() + " " + intent.getDataString();
	}

	@Test
	public void membershipTermFromItsFile() throws Exception {
		// Without the term file the field is empty. A written term shows without its trailing
		// newline, and a term set far in the future reads as having no term limit.
		assertEquals("", text(open(), R.id.customerservice_eday));
		write("System/PTED.sys", "2016-05-01\n");
		assertEquals("会籍期限：2016-05-01", text(open(), R.id.customerservice_eday));
		write("System/PTED.sys", "2099-12-31");
		assertEquals("会籍期限：无使用期限", text(open(), R.id.customerservice_eday));
	}

	@Test
	public void accountAndMemberTypeFromTheMemberCenter() throws Exception {
		CustomerService service = open();
		// Without an account file the account shows dashes and the type reads as not logged in.
		assertEquals("---------------------", text(service, R.id.customerservice_account));
		assertEquals("尚  未  登  录", text(service, R.id.customerservice_member_type));
		write("System/AC.sys", "learner01\n");
		service = open();
		assertEquals("learner01", text(service, R.id.customerservice_account));
		// With an account and the member center at its default of 5, the type is ordinary.
		assertEquals("一  般  会  员", text(service, R.id.customerservice_member_type));
		MemberCenter.setMemberShipType(8);
		try {
			assertEquals("白  金  会  员  (1)", text(open(), R.id.customerservice_member_type));
		} finally {
			// Restores the default of 5 even when the assertion fails, so that later tests see
			// ordinary members.
			MemberCenter.setMemberShipType(5);
		}
	}

	@Test
	public void mailDialogSendsToEitherAddress() {
		CustomerService service = open();
		click(service, R.id.customerservice_mail);
		// Each tap opens the dialog anew. The negative button mails one address and the positive
		// button the other.
		clickDialog(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(Intent.ACTION_SENDTO + " mailto:studyapp.cn@mail.example", view(shadowOf(service).getNextStartedActivity()));
		click(service, R.id.customerservice_mail);
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		assertEquals(Intent.ACTION_SENDTO + " mailto:studyapp@mail.example", view(shadowOf(service).getNextStartedActivity()));
	}

	@Test
	public void webButtonOpensTheSite() {
		assertEquals(Intent.ACTION_VIEW + " http://www.studyapp.example/mobile/SC/index.html", view(tap(open(), R.id.customerservice_goweb)));
	}

	@Test
	public void lineDialogShowsTheIdAndOpensLine() {
		CustomerService service = open();
		click(service, R.id.customerservice_lineid);
		assertEquals("studyapp", ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		// The positive button only closes the id dialog; the negative one opens the web page.
		assertNull(shadowOf(service).getNextStartedActivity());
		click(service, R.id.customerservice_lineid);
		clickDialog(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(Intent.ACTION_VIEW + " https://line.naver.jp/ti/p/~studyapp", view(shadowOf(service).getNextStartedActivity()));
	}

	@Test
	public void facebookOpensTheAppWhenInstalledElseTheWebPage() {
		CustomerService service = open();
		assertEquals(Intent.ACTION_VIEW + " https://www.facebook.com/studyapp", view(tap(service, R.id.customerservice_up_facebook)));
		PackageInfo facebook = new PackageInfo();
		facebook.packageName = "com.facebook.katana";
		shadowOf(service.getPackageManager()).installPackage(facebook);
		// Once the app's package is installed, the same button opens the page through the app's
		// own URI instead of the browser.
		assertEquals(Intent.ACTION_VIEW + " fb://facewebmodal/f?href=https://www.facebook.com/studyapp", view(tap(service, R.id.customerservice_up_facebook)));
	}

	@Test
	public void widgetTutorialAndPointsPlanOpenTheirPages() {
		CustomerService service = open();
		click(service, R.id.customerservice_widget);
		// Each button's page shows its own text, and the points page also shows its title in the
		// banner.
		assertEquals(service.getString(R.string.widgethint_text), text(follow(service, WidgetHint.class), R.id.hintpage_text));
		click(service, R.id.customerservice_appteach);
		assertEquals(service.getString(R.string.appteach_text), text(follow(service, AppTeach.class), R.id.hintpage_text));
		click(service, R.id.customerservice_ptplan);
		BuyInfi points = follow(service, BuyInfi.class);
		assertEquals(service.getString(R.string.buyinfi_title), text(points, R.id.page_up_title));
		assertEquals(service.getString(R.string.buyinfi_text), text(points, R.id.hintpage_text));
	}

	@Test
	public void flagOneOpensTheTutorialAfterSixTenthsOfASecond() {
		// Starting the screen moves the clock on; the delay counts from before the start
		long before = SystemClock.uptimeMillis();
		CustomerService service = start(CustomerService.class, "CustomerServiceData", "1");
		// Starting the screen has already moved the clock by some amount d, so idling 599 − d ms
		// leaves it 1 ms short of the 600 ms delay. The next idle passes the delay. A screen
		// opened with flag "0" starts nothing even after a full second.
		ShadowLooper.idleMainLooper(before + 599 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
		assertNull(shadowOf(service).getNextStartedActivity());
		ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
		follow(service, AppTeach.class);
		service = open();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertNull(shadowOf(service).getNextStartedActivity());
	}

	@Test
	public void buttonsPlayTheButtonSoundWhereTheCodeSays() {
		CustomerService service = open();
		// Each of these five buttons adds exactly one to the sound count. The message is the
		// button's id name, so a failure names it.
		int[] sounding = {R.id.customerservice_up_facebook, R.id.customerservice_mail, R.id.customerservice_goweb, R.id.customerservice_lineid, R.id.customerservice_ptplan};
		for (int id : sounding) {
			int before = sounds;
			click(service, id);
			assertEquals(service.getResources().getResourceEntryName(id), before + 1, sounds);
		}
		int before = sounds;
		click(service, R.id.customerservice_widget);
		click(service, R.id.customerservice_appteach);
		click(service, R.id.customerservice_up_return);
		// The widget, tutorial and return buttons play no sound.
		assertEquals(before, sounds);
	}
}
