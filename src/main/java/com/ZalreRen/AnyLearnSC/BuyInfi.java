package com.ZalreRen.AnyLearnSC;

import android.os.Bundle;

/**
 * 点数交易说明, the points plan, opened from CustomerService.
 */
public class BuyInfi extends BannerPage {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHintPage(R.string.buyinfi_title, R.string.buyinfi_text);
	}
}
