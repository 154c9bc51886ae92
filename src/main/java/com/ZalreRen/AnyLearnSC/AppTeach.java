package com.ZalreRen.AnyLearnSC;

import android.os.Bundle;

/**
 * The app tutorial, opened from CustomerService.
 */
public class AppTeach extends BannerPage {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHintPage(R.string.appteach_title, R.string.appteach_text);
	}
}
