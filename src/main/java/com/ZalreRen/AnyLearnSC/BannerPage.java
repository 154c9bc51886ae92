/*
 * Frames each page under a banner whose sizes are taken from the screen width in whole pixels.
 * onCreate measures the display and stores ScreenWidth, ScreenHeight and BannerHeight in fields
 * that setBannerPage, setHintPage and subclasses read, so a subclass must call super.onCreate
 * before it calls either setter. setHintPage goes through setBannerPage first, because that call
 * runs setContentView and the views it looks up exist only afterwards. BACK is consumed on key
 * down and acted on at key up through onBackPressed, the same path the return button takes.
 */
package com.ZalreRen.AnyLearnSC;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Frame of the pages that the screens open: the banner of page_banner with its return button and
 * title, sized from the screen width as on the screens. The return button and BACK finish the
 * page, and the volume keys move the music stream.
 */
public abstract class BannerPage extends Activity {
	
	/**
	 * Created for every page and released in onDestroy; subclasses reach it directly as a
	 * protected field.
	 */
	protected MediaPlayer mp;
	protected ALfunction ALF;
	protected int ScreenWidth;
	protected int ScreenHeight;
	protected int BannerHeight;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		mp = new MediaPlayer();
		ALF = new ALfunction(this);
		// Makes sure System/ exists so the flag files that the helper reads and the switches write
		// have a folder to live in.
		ALF.checkWorkFolderExist();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Point size = new Point();
		getWindowManager().getDefaultDisplay().getSize(size);
		ScreenWidth = size.x;
		ScreenHeight = size.y;
		// Every size here is a share of the width cut to whole pixels: the cast applies to the
		// product times ten, and the division by ten is integer division. For width 1081, 1081 ×
		// 0.15 ≈ 162.15, times ten 1621.5, cast 1621, divided by ten 162.
		BannerHeight = (int)((ScreenWidth * 0.15) * 10) / 10;
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * Shows the layout, which includes page_banner, and sizes the banner, return button and title
	 * as the screens do.
	 */
	protected void setBannerPage(int layoutResID, String title) {
		setContentView(layoutResID);
		ImageView imageView_Up_Banner = (ImageView)findViewById(R.id.page_up_banner);
		imageView_Up_Banner.setScaleType(ScaleType.FIT_XY);
		imageView_Up_Banner.setLayoutParams(new RelativeLayout.LayoutParams(ScreenWidth, BannerHeight));
		ImageButton imageButton_Up_return = (ImageButton)findViewById(R.id.page_up_return);
		imageButton_Up_return.setScaleType(ScaleType.FIT_XY);
		// The return button spans 20% of the width with a 1.5% left margin. At width 1080 it is
		// 216 px wide and starts at x 16.
		RelativeLayout.LayoutParams Up_return_size = new RelativeLayout.LayoutParams((int)((ScreenWidth * 0.2) * 10) / 10, BannerHeight);
		Up_return_size.setMargins((int)((ScreenWidth * 0.015) * 10) / 10, 0, 0, 0);
		imageButton_Up_return.setLayoutParams(Up_return_size);
		imageButton_Up_return.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ALF.vibratorIfSeted();
				// Going through onBackPressed means the button and the BACK key end the page the
				// same way.
				onBackPressed();
			}
		});
		TextView textView_title = (TextView)findViewById(R.id.page_up_title);
		// The title starts at 20% of the width and spans 60%, with text 6.25% of the width in
		// pixels. At width 1080 it is 648 px wide at x 216, with 67 px text.
		RelativeLayout.LayoutParams title_size = new RelativeLayout.LayoutParams((int)((ScreenWidth * 0.6) * 10) / 10, BannerHeight);
		title_size.setMargins((int)((ScreenWidth * 0.2) * 10) / 10, 0, 0, 0);
		textView_title.setLayoutParams(title_size);
		textView_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)((ScreenWidth * 0.0625) * 10) / 10);
		textView_title.setText(title);
	}
	
	/**
	 * A page of hintpage: its title in the banner and its text below.
	 */
	protected void setHintPage(int titleResID, int textResID) {
		setBannerPage(R.layout.hintpage, getString(titleResID));
		TextView textView_text = (TextView)findViewById(R.id.hintpage_text);
		// The text takes 90% of the width and sits 5% in from the left and 5% below the banner, in
		// a font 5% of the width. At width 1080 that is 972 px wide at x 54 and y 216, with 54 px
		// text.
		RelativeLayout.LayoutParams text_size = new RelativeLayout.LayoutParams((int)((ScreenWidth * 0.9) * 10) / 10, RelativeLayout.LayoutParams.WRAP_CONTENT);
		text_size.setMargins((int)((ScreenWidth * 0.05) * 10) / 10, BannerHeight + (int)((ScreenWidth * 0.05) * 10) / 10, 0, 0);
		textView_text.setLayoutParams(text_size);
		textView_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)((ScreenWidth * 0.05) * 10) / 10);
		textView_text.setText(getString(textResID));
	}
	
	@Override
	public void onBackPressed() {
		finish();
	}
	
	/**
	 * The player is released when the page ends, by BACK, its return button or otherwise.
	 */
	@Override
	protected void onDestroy() {
		mp.release();
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		switch (keyCode) {
			case KeyEvent.KEYCODE_VOLUME_UP:
				mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
				return true;
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
				return true;
			case KeyEvent.KEYCODE_BACK:
				// BACK is consumed on key down so nothing happens yet; the page finishes on the
				// matching key up.
				return true;
		}
		// Every other key is reported as not handled here.
		return false;
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		switch (keyCode) {
			case KeyEvent.KEYCODE_VOLUME_UP:
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				// ADJUST_SAME only shows the volume panel. The step was already made on key down,
				// so one press moves the volume exactly one step.
				mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
				return true;
			case KeyEvent.KEYCODE_BACK:
				onBackPressed();
				return true;
		}
		return false;
	}
}
