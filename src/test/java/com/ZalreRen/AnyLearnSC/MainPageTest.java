/*
 * Clicks each main page button in turn and checks, through follow, that it started the expected
 * screen.
 */
package com.ZalreRen.AnyLearnSC;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class MainPageTest extends ScreenTestBase {

	@Test
	public void eachButtonStartsItsScreen() {
		MainPage page = Robolectric.setupActivity(MainPage.class);
		click(page, R.id.mainpage_grammar);
		follow(page, GrammarFolderMain.class);
		click(page, R.id.mainpage_setting);
		follow(page, SystemSetting.class);
		click(page, R.id.mainpage_service);
		// peekNextStartedActivity leaves the intent queued, so follow on the next line can still
		// take it; the service screen must receive the one-item list "0".
		assertEquals(Arrays.asList("0"), shadowOf(page).peekNextStartedActivity().getStringArrayListExtra("CustomerServiceData"));
		follow(page, CustomerService.class);
	}
}
