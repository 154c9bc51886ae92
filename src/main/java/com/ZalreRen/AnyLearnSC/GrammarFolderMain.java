/*
 * Shows a portrait list of grammar categories under a header bar and opens GrammarFolderSub for
 * the row tapped. onCreate sizes each view it places from the screen width, fills
 * SubCourseItemArray and the parallel TextColorArray, and hands the first list to the inner
 * adapter. The adapter's getView reads both lists and DotImageArray by row position. A tap passes
 * the one-based row number and the row text to GrammarFolderSub through the intent extras. The
 * back key is consumed on press and acted on when released, which releases the MediaPlayer and
 * finishes the activity.
 */
package com.ZalreRen.AnyLearnSC;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class GrammarFolderMain extends Activity {
	
	/**
	 * Row texts. The adapter is given this same list object, so the entries added later in
	 * onCreate are the ones it shows and the ones GoTo_GrammarFolderSub reads by position.
	 */
	private ArrayList<String> SubCourseItemArray = new ArrayList<String>();
	/**
	 * Holds one entry per row in SubCourseItemArray, read by getView at the same position. "1"
	 * selects the colour (173,223,0) and anything else selects (0,146,235). It must be at least as
	 * long as SubCourseItemArray, or getView fails with an index error.
	 */
	private ArrayList<String> TextColorArray = new ArrayList<String>();
	/**
	 * Eight view id names inside the row layout; the row position modulo 8 picks which one is
	 * shown.
	 */
	private ArrayList<String> DotImageArray = new ArrayList<String>();
	private ListView listView_menu;
	/**
	 * Screen size in pixels from getSize. The view and text sizes set here are fractions of
	 * ScreenWidth, while ScreenHeight is used only for the list height.
	 */
	private int ScreenWidth;
	private int ScreenHeight;
	private ALfunction ALF;
	
	private Vibrator vibrator;
	private MediaPlayer mp;
	
	public void onCreate(Bundle savedInstanceState ) {
	
		mp = new MediaPlayer();
		ALF = new ALfunction(this);
		ALF.checkWorkFolderExist();
	
		vibrator = (Vibrator)getSystemService(android.content.Context.VIBRATOR_SERVICE);
		
		setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Point size = new Point();
		getWindowManager().getDefaultDisplay().getSize(size);
		ScreenWidth = size.x; ScreenHeight = size.y;
		super.onCreate(savedInstanceState);
		
        setContentView(R.layout.grammarfoldermain);
        
        {
        	DotImageArray.clear();
        	DotImageArray.add("grammarfoldermain_menu_dot_1");
        	DotImageArray.add("grammarfoldermain_menu_dot_4");
        	DotImageArray.add("grammarfoldermain_menu_dot_7");
        	DotImageArray.add("grammarfoldermain_menu_dot_3");
        	DotImageArray.add("grammarfoldermain_menu_dot_2");
        	DotImageArray.add("grammarfoldermain_menu_dot_6");
        	DotImageArray.add("grammarfoldermain_menu_dot_5");
        	DotImageArray.add("grammarfoldermain_menu_dot_8");
        };
        
        ImageView grammarfoldermain_up_banner = (ImageView) findViewById(R.id.grammarfoldermain_up_banner);
        grammarfoldermain_up_banner.setScaleType(ImageView.ScaleType.FIT_XY);
        // The header height is 15% of the width. The pattern ((int)(x * 10)) / 10 truncates x to a
        // whole pixel: for a 720 px wide screen, 720 * 0.15 = 108.0, times 10 = 1080, / 10 = 108.
        // For a 1080 px screen, 1080 * 0.0625 = 67.5 gives 675 / 10 = 67.
        RelativeLayout.LayoutParams COVparams_UpBanner = new RelativeLayout.LayoutParams(ScreenWidth, ((int)((ScreenWidth * 0.15) * 10)) / 10);
        COVparams_UpBanner.setMargins(0, 0, 0, 0);
        grammarfoldermain_up_banner.setLayoutParams(COVparams_UpBanner);
        ImageButton grammarfoldermain_up_return = (ImageButton) findViewById(R.id.grammarfoldermain_up_return);
        grammarfoldermain_up_return.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams COVparams_GoBack = new RelativeLayout.LayoutParams(((int)((ScreenWidth * 0.20) * 10)) / 10, ((int)((ScreenWidth * 0.15) * 10)) / 10);
        COVparams_GoBack.setMargins(((int)((ScreenWidth * 0.015) * 10)) / 10, 0, 0, 0);
        grammarfoldermain_up_return.setLayoutParams(COVparams_GoBack);
        // The return button and the back key both end in onBackPressed.
        grammarfoldermain_up_return.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {ALF.vibratorIfSeted(); onBackPressed(); }; });
        TextView grammarfoldermain_up_title = (TextView) findViewById(R.id.grammarfoldermain_up_title);
        RelativeLayout.LayoutParams COVparams_CourseTitle = new RelativeLayout.LayoutParams(((int)((ScreenWidth * 0.60) * 10)) / 10, ((int)((ScreenWidth * 0.15) * 10)) / 10);
        COVparams_CourseTitle.setMargins(((int)((ScreenWidth * 0.1875) * 10)) / 10, 0, 0, 0);
        grammarfoldermain_up_title.setLayoutParams(COVparams_CourseTitle);
        grammarfoldermain_up_title.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, ((int)((ScreenWidth * 0.0625) * 10)) / 10);
        grammarfoldermain_up_title.setText("    请 选 择 分 类");
        {
	        listView_menu = (ListView) findViewById(R.id.grammarfoldermain_menu_list);
	        // The list fills what is left below the header: the screen height minus the
	        // ALF.getStatuesBarHeight() value minus the header height. A top margin of the same
	        // header height puts the list just under the banner. For a 720 x 1280 screen and a
	        // returned 50, the list is 1280 - 50 - 108 = 1122 px.
	        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ScreenWidth, ScreenHeight - ALF.getStatuesBarHeight() - ((int)((ScreenWidth * 0.15) * 10)) / 10);
	        layoutParams.setMargins(0, ((int)((ScreenWidth * 0.15) * 10)) / 10, 0, 0);
	        listView_menu.setLayoutParams(layoutParams);
	        // The adapter is bound before any rows exist. The invalidateViews call after filling
	        // redraws the list from the filled arrays.
	        MySimpleArrayAdapter adapter = new MySimpleArrayAdapter(this, SubCourseItemArray);
	        listView_menu.setAdapter(adapter);
	        listView_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView parent, View v, int position, long id) {
					// position is zero-based; GoTo_GrammarFolderSub turns it into the one-based
					// number it sends.
					GoTo_GrammarFolderSub(position);
				};
	        });
	        {
	        	SubCourseItemArray.clear();
	        	TextColorArray.clear();
	     	    // Row order decides the number passed on: the first row sends "1" and the second
	     	    // sends "2", and GrammarFolderSub chooses its topic rows from that number.
	     	    SubCourseItemArray.add(" 1. 时态、被动语态");
	     	    SubCourseItemArray.add(" 2. 助动词、祈使句");
	     	    // Alternate row colours: odd rows "1", even rows "2"
				for(int i = 0; i < SubCourseItemArray.size(); i++) {
					String iString = "";
					if (i % 2 == 1) { iString = "1"; } else { iString = "2"; }; 
					TextColorArray.add(iString);
				};
	        };
	        listView_menu.invalidateViews();
        };
	};
	
	/**
	 * Skips the superclass and instead releases the player and finishes directly; onDestroy then
	 * releases the player once more.
	 */
	public void onBackPressed() {
		
		mp.release();
		
		GrammarFolderMain.this.finish();
	};

	/**
	 * The player is released here too, for a screen that ends without BACK or its return button.
	 * A second release does nothing.
	 */
	protected void onDestroy() {
		mp.release();
		super.onDestroy();
	};
	
	/**
	 * BACK returns true here, so the press is consumed and nothing happens until onKeyUp. The
	 * volume keys change the music stream on press, and every other key is left to the system by
	 * returning false.
	 */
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
	        	return true;
	        default:
	        	return false;
	    }
	};
	
	/**
	 * On release, the volume keys only show the volume panel (ADJUST_SAME), because the change was
	 * already made in onKeyDown; BACK is acted on here.
	 */
	public boolean onKeyUp(int keycode, KeyEvent event) {
		AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		switch(keycode) {
			case KeyEvent.KEYCODE_VOLUME_UP:
				mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
				return true;  
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
				return true;
			case KeyEvent.KEYCODE_BACK:
				onBackPressed();
				return true;
			default:
				return false;
		}  
	};
	
	
	
	
	/**
	 * Sends a two-entry list under "GrammarFolderMain_SEL": entry 0 is the one-based row number as
	 * text and entry 1 is the row text. GrammarFolderSub reads them by these positions, so the
	 * order must stay. Tapping the second row (pos 1) sends ["2", " 2. 助动词、祈使句"].
	 */
	private void GoTo_GrammarFolderSub(int pos) {
		listView_menu.invalidateViews();
		
		String indexString = String.valueOf(pos + 1);
		String selectedTitle = SubCourseItemArray.get(pos);
		
		ArrayList<String> selectedIndexes_ForReturn = new ArrayList<String>();
		selectedIndexes_ForReturn.add(indexString);
		selectedIndexes_ForReturn.add(selectedTitle);

	    Intent intent = new Intent();
        intent.setClass(GrammarFolderMain.this, GrammarFolderSub.class);
        
        Bundle b2 = new Bundle();
        b2.putStringArrayList("GrammarFolderMain_SEL", selectedIndexes_ForReturn);
        intent.putExtras(b2);
        startActivity(intent);
	};
	
	
	
	/**
	 * Non-static inner class, so getView reads the activity's ScreenWidth, TextColorArray and
	 * DotImageArray directly; values is the SubCourseItemArray passed in from onCreate.
	 */
	public class MySimpleArrayAdapter extends ArrayAdapter<String> {
		private final Context context;
		private final ArrayList<String> values;

		public MySimpleArrayAdapter(Context context, ArrayList<String> values) {
			super(context, R.layout.grammarfoldermain_menu, values);
			this.context = context;
			this.values = values;
		};
		/**
		 * Inflates a new row on each call without using convertView, then sizes the title, the dot
		 * and the ">" label from the screen width. On a 720 px wide screen the row title is 130 px
		 * high (720 * 0.18125 = 130.5, truncated).
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View rowView = inflater.inflate(R.layout.grammarfoldermain_menu, parent, false);
			{
				int menuTitleHeight = ((int)((ScreenWidth * 0.18125) * 10)) / 10;
				
				TextView main_page_menu_title = (TextView) rowView.findViewById(R.id.grammarfoldermain_menu_title);
				int titelTextSize = ((int)((ScreenWidth * 0.0625) * 10)) / 10;
				main_page_menu_title.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, titelTextSize);
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(((int)((ScreenWidth * 0.6375) * 10)) / 10,  menuTitleHeight);
				layoutParams.setMargins(((int)((ScreenWidth * 0.2125) * 10)) / 10, 0, 0, 0);
				main_page_menu_title.setLayoutParams(layoutParams);
				main_page_menu_title.setTypeface(null, Typeface.BOLD);
				// Position 0 maps to "2" in TextColorArray and gets (0,146,235); position 1 gets
				// (173,223,0).
				if (TextColorArray.get(position).equals("1")) {
					main_page_menu_title.setTextColor(Color.argb(255, 173, 223, 0));
				} else {
					main_page_menu_title.setTextColor(Color.argb(255, 0, 146, 235));
				};
			    main_page_menu_title.setText(values.get(position));
			};
			{
				// The names repeat every eight rows, so position 9 uses index 1, the second name.
				// The id is looked up by name at run time, and only that one dot view is made
				// visible here.
				int dotIndex = position % 8;
				String dotName = DotImageArray.get(dotIndex);
				
				ImageView grammarfoldermain_menu_dot = (ImageView) rowView.findViewById(getResources().getIdentifier(dotName, "id", getPackageName()));
				int dotSize = ((int)((ScreenWidth * 0.1375) * 10)) / 10;
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dotSize, dotSize);
				layoutParams.setMargins(((int)((ScreenWidth * 0.059375) * 10)) / 10, ((int)((ScreenWidth * 0.01875) * 10)) / 10, 0, 0);
				grammarfoldermain_menu_dot.setLayoutParams(layoutParams);
				grammarfoldermain_menu_dot.setVisibility(View.VISIBLE);
			};
			{
				int next_size = ((int)((ScreenWidth * 0.18125) * 10)) / 10;
				
				TextView main_page_menu_next = (TextView) rowView.findViewById(R.id.grammarfoldermain_menu_next);
				RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(((int)((ScreenWidth * 0.20) * 10)) / 10,  next_size);
				// The ">" label starts at 81.25% of the width and is 20% wide.
				layoutParams2.setMargins(((int)((ScreenWidth * 0.8125) * 10)) / 10, 0, 0, 0);
				main_page_menu_next.setLayoutParams(layoutParams2);
				main_page_menu_next.setTypeface(null, Typeface.BOLD);
				main_page_menu_next.setText(" > ");
				main_page_menu_next.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, ((int)((ScreenWidth * 0.05625) * 10)) / 10);
				main_page_menu_next.setTextColor(Color.argb(255, 0x9F, 0x5B, 0x00));
			};
			
			return rowView;
		};
	};
};
