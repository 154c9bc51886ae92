/*
 * A plain Activity rather than a BannerPage, so it has no banner, no volume-key handling and no
 * work-folder check of its own; those start on the screens it opens. Each click builds a new
 * Intent and starts its screen on top of this one.
 */
package com.ZalreRen.AnyLearnSC;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

/**
 * The launcher. One button each opens the grammar, settings and customer service screens.
 */
public class MainPage extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainpage);
		findViewById(R.id.mainpage_grammar).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(MainPage.this, GrammarFolderMain.class));
			}
		});
		findViewById(R.id.mainpage_setting).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(MainPage.this, SystemSetting.class));
			}
		});
		findViewById(R.id.mainpage_service).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// CustomerService needs its flag; "0" leaves the app tutorial closed
				ArrayList<String> CustomerServiceData = new ArrayList<String>();
				CustomerServiceData.add("0");
				Intent intent = new Intent(MainPage.this, CustomerService.class);
				// The key must match the one CustomerService reads; the tests open that screen
				// with the same name.
				intent.putStringArrayListExtra("CustomerServiceData", CustomerServiceData);
				startActivity(intent);
			}
		});
	}
}
