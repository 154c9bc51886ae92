package com.ZalreRen.AnyLearnSC;

import android.os.Bundle;

/**
 * Help (使用说明) for the home-screen widget, opened from CustomerService.
 */
public class WidgetHint extends BannerPage {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHintPage(R.string.widgethint_title, R.string.widgethint_text);
	}
}
